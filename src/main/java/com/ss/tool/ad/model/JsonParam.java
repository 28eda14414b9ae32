package com.ss.tool.ad.model;

/**
 * One top-level field of a request's JSON object.
 */
public interface JsonParam {

	public String getKey();

	public Object getValue() throws Exception;
}
