/*
 * Holds static state shared by the activity, the canvas loop and the game screens, such as the ad
 * count and the looping shake sound.
 */
package com.ss.gongzuoshi.dabianyaoyiyao.data;

import org.loon.framework.android.game.media.sound.AssetsSound;

/**
 * 这个放当前状态的一些数据，包括加载基础的数据。
 */
public class GameData {

	final int MENU = 0, GAME = 1, SET = 2, HELP = 3, ABOUT = 4,EXIT=5;
	
	public static boolean bol_ad_oc=true;

	public static AssetsSound as;
	
	public static int int_show_fps=0;    //FPS 上面的数字
	
	public static boolean bol_exit=false;
	
	public static int ad=0;
	
}
