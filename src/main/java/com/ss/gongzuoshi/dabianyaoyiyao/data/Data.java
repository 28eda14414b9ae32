package com.ss.gongzuoshi.dabianyaoyiyao.data;

/**
 * 这个用来放些基本的参数
 */
public interface Data {
	/**
	 * AD is the record key of the ad count. MySuperGameCanvas and MyGame take pingw, pingh and FPS
	 * from here.
	 */
	public final static String AD = "ad";
	/**
	 * 游戏界面宽度
	 */
	public final static int pingw = 480;
	/**
	 * 游戏界面高度
	 */
	public final static int pingh = 800;

	/**
	 * 帧数是多少
	 */
	public final static int FPS = 20;

	/**
	 * 背景颜色
	 */
	public final static int backColor = 0;

	/**
	 * 这个是用来显示FPS的 调好后改为false
	 */
	public final static boolean bol_show_fps = false;

	/**
	 * 这个是用来设置屏幕宽和高的，true 设屏 宽小于800 false 宽大于等于800
	 */
	public final static boolean WH_ = false;

}
