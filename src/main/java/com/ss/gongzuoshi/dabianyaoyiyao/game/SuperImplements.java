/*
 * Lists the calls a game screen answers: init, gc, per-frame logic and paint, and touch down, up
 * and move in game space.
 */
package com.ss.gongzuoshi.dabianyaoyiyao.game;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public interface SuperImplements {
	public void init();
	public void gc();
	public void logic();
	public void paint(LGraphics g);
	public void getDownMouse(int x,int y);
	public void getUpMouse(int x,int y);
	public void getMoveMouse(int x,int y);
}
