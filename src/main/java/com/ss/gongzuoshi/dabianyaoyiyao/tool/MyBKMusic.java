package com.ss.gongzuoshi.dabianyaoyiyao.tool;

import org.loon.framework.android.game.media.sound.AssetsSound;

/**
 * 背景音乐. getStatus() is null while none plays; this game starts none.
 */
public class MyBKMusic {

	private static AssetsSound music;

	public static AssetsSound getStatus() {
		return music;
	}

	public static void play() {
		music.play();
	}

	public static void stop() {
		music.stop();
	}
}
