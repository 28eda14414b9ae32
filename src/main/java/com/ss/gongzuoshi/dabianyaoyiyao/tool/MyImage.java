package com.ss.gongzuoshi.dabianyaoyiyao.tool;

import org.loon.framework.android.game.core.graphics.LImage;

/**
 * 游戏图片，从 assets 载入
 */
public class MyImage {

	public static LImage image_mainbk, image_yaobk, image_s1, image_s2;

	/** The nine animation frames, then one result image per index of Util.getRandomNumber(0, 20). */
	public static LImage[] image_dong = new LImage[9], image_jieguo = new LImage[21];

	public static void init() {
		image_mainbk = new LImage("mainbk.png");
		image_yaobk = new LImage("yaobk.png");
		image_s1 = new LImage("s1.png");
		image_s2 = new LImage("s2.png");
		for (int i = 0; i < image_dong.length; i++)
			image_dong[i] = new LImage("dong" + i + ".png");
		for (int i = 0; i < image_jieguo.length; i++)
			image_jieguo[i] = new LImage("jieguo" + i + ".png");
	}
}
