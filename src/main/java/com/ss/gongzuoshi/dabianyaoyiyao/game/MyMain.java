/*
 * Drives the game's screens as a small state machine on the static select field: the menu, the
 * shake screen and the result screen, each with its own logic, drawing and touch handling. MyGame
 * calls logic and paint every frame and moves to the result screen through setSelect. Coordinates
 * are in the 480 by 800 game space that MySuperGameCanvas scales input into.
 */
package com.ss.gongzuoshi.dabianyaoyiyao.game;

import com.ss.gongzuoshi.dabianyaoyiyao.MainActivity;
import com.ss.gongzuoshi.dabianyaoyiyao.data.GameData;
import com.ss.gongzuoshi.dabianyaoyiyao.tool.MyImage;
import com.ss.gongzuoshi.dabianyaoyiyao.tool.Util;

import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

/**
 * 这是主游戏界面
 */
public class MyMain implements SuperImplements {
	private int ran_index = 0;// 结果的图片
	/**
	 * Static, so the current screen is shared by every instance and read by MyGame.onDirection.
	 */
	public static int select = 0;
	public static final int MENU = 0;
	public static final int START = 1;
	public static final int OFF = 2;
	public static final int EXIT = 3;
	public static final int JIEGUO = 4;

	private int dong_cont = 0;

	private int Start_button_x = 97;
	private int Start_button_y = 451;
	private int Start_button_w = 315;
	private int Start_button_h = 90;

	private int Off_button_x = 97;
	private int Off_button_y = 552;
	
	private int Exit_button_x = 97;
	private int Exit_button_y = 655;

	private int Yao1_x = 0;
	private int Yao1_y = 378;

	private int Yao2_x = 6;
	private int Yao2_y = 291;

	/**
	 * Nine positions, one for each animation frame image_dong[dong_cont / 3] as dong_cont runs
	 * from 0 to 26.
	 */
	private int[] ZuoBiao_x = { 328, 212 , 100, 0, 0, 139, 4, 0, 0 };
	private int[] ZuoBiao_y = { 499, 212, 116, 172, 367, 231, 105, 52, 0 };

	public MyMain() {
		init();
	}

	@Override
	public void gc() {

	}

	@Override
	public void init() {
		switch (select) {
		case MENU:
			break;
		}
	}

	private int yao_cont = 0;

	@Override
	public void logic() {
		switch (select) {
		case MENU:
			// bol_ad_oc is cleared in onMain when the stored ad count is 1 or more, which skips
			// the menu.
			if (!GameData.bol_ad_oc) {
				select = START;
			}
			break;

		case START:
			yao_cont++;
			if (yao_cont > 2000000) {
			}

			break;

		case JIEGUO:
			// Stops at 27, where paint switches from the animation to the result image.
			if (dong_cont < 27)

				dong_cont++;
			break;
		}
	}

	@Override
	public void paint(LGraphics g) {
		switch (select) {
		case MENU:
			g.drawImage(MyImage.image_mainbk, 0, 0, LGraphics.TOP
					| LGraphics.LEFT);
			break;
		case START:
			g.drawImage(MyImage.image_yaobk, 0, 0, LGraphics.TOP
					| LGraphics.LEFT);

			// yao_cont grows on each unpaused tick, so the two shake images alternate every frame.
			if (yao_cont % 2 == 0)
				g.drawImage(MyImage.image_s1, Yao1_x, Yao1_y, LGraphics.TOP
						| LGraphics.LEFT);
			else
				g.drawImage(MyImage.image_s2, Yao2_x, Yao2_y, LGraphics.TOP
						| LGraphics.LEFT);
			break;

		case JIEGUO:
			g.drawImage(MyImage.image_yaobk, 0, 0, LGraphics.TOP
					| LGraphics.LEFT);
			if (dong_cont >= 27)
				g.drawImage(MyImage.image_jieguo[ran_index], 0, 0,
						LGraphics.TOP | LGraphics.LEFT);
			else
				g.drawImage(MyImage.image_dong[dong_cont / 3],
						ZuoBiao_x[dong_cont / 3], ZuoBiao_y[dong_cont / 3],
						LGraphics.TOP | LGraphics.LEFT);
			break;
		}
	}

	@Override
	public void getDownMouse(int x, int y) {
		switch (select) {
		case MENU:
			// All three menu buttons share the start button's width and height and differ only in
			// position.
			if (Util.hitPoint(x, y, Start_button_x, Start_button_y,
					Start_button_w, Start_button_h)) {
				select = START;
			} else if (Util.hitPoint(x, y, Off_button_x, Off_button_y,
					Start_button_w, Start_button_h)) {
				
			}
			else if (Util.hitPoint(x, y, Exit_button_x, Exit_button_y,
					Start_button_w, Start_button_h)) {
				
				MainActivity.am.exit();
			}
			break;
		case START:

			// A tap in this area counts as a shake, just like a sensor reading.
			if (Util.hitPoint(x, y, 141, 480, 159, 148)) {
				MyGame.shu_cont++;
				MyGame.cont = 0;

				if (GameData.as == null) {
					GameData.as = new AssetsSound("shake_sound_male.mp3");
					GameData.as.loop(); // 循环播放数据
					GameData.as.play("shake_sound_male.mp3");
				}
			}
			break;

		case JIEGUO:
			// Tapping here returns to the shake screen for another try.
			if (Util.hitPoint(x, y, 203, 710, 249, 85)) {
				select = START;
			}
			break;
		}
	}

	@Override
	public void getUpMouse(int x, int y) {
		switch (select) {
		case MENU:
			break;
		}
	}

	@Override
	public void getMoveMouse(int x, int y) {
		switch (select) {
		case MENU:
			break;
		}
	}

	/**
	 * Writes the static select and resets dong_cont, so the result animation replays from its
	 * first frame.
	 */
	public void setSelect(int select, int index) {
		this.select = select;
		ran_index = index;
		this.dong_cont = 0;
	}
}
