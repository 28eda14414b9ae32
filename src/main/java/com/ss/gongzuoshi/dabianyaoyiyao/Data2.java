/*
 * Declares an empty public class with no fields or methods.
 */
package com.ss.gongzuoshi.dabianyaoyiyao;

public class Data2 {
}
