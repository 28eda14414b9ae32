package com.ss.gongzuoshi.dabianyaoyiyao.tool;

import java.util.Random;

public class Util {

	private static final Random random = new Random();

	/** A number from min to max, both included. */
	public static int getRandomNumber(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/** Whether the point lies in the rectangle. */
	public static boolean hitPoint(int x, int y, int rx, int ry, int rw, int rh) {
		return x >= rx && x < rx + rw && y >= ry && y < ry + rh;
	}
}
