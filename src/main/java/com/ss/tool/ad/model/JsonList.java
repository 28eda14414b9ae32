package com.ss.tool.ad.model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list of items, each a JSON object of its public fields. Parsed from a reply, or sent whole as
 * one param; empty slots are not sent.
 */
public class JsonList<T> implements JsonParam {

	private Class<T> type;
	private List<T> items;

	public JsonList(Class<T> type) {
		this.type = type;
		this.items = new ArrayList<T>();
	}

	public JsonList(List<T> items) {
		this.items = items;
	}

	public void parse(JSONArray array) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			T item = type.newInstance();
			for (Field field : type.getFields()) {
				if (object.has(field.getName())) {
					field.set(item, object.get(field.getName()));
				}
			}
			items.add(item);
		}
	}

	public List<T> getItems() {
		return items;
	}

	@Override
	public String getKey() {
		return "list";
	}

	@Override
	public Object getValue() throws Exception {
		JSONArray array = new JSONArray();
		for (T item : items) {
			if (item != null) {
				JSONObject object = new JSONObject();
				for (Field field : item.getClass().getFields()) {
					object.put(field.getName(), field.get(item));
				}
				array.put(object);
			}
		}
		return array;
	}
}
