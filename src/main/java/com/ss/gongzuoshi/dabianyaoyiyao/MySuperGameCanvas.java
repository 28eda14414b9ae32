/*
 * Runs a fixed-rate game loop on its own thread and turns framework pointer calls into game-space
 * coordinates for a subclass. The constructor starts the thread at once. Each frame calls logic
 * unless paused, then repaint, then sleeps out the rest of the frame budget. Pointer positions are
 * scaled from screen pixels to the fixed Data.pingw by Data.pingh space. A second finger recorded
 * by MainActivity is forwarded through the calls ending in 2. The loop also counts down the
 * back-key lock held in MainActivity.am.
 */
package com.ss.gongzuoshi.dabianyaoyiyao;

import com.ss.gongzuoshi.dabianyaoyiyao.data.Data;
import com.ss.gongzuoshi.dabianyaoyiyao.data.GameData;

import org.loon.framework.android.game.core.graphics.CanvasScreen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 这个类就是快速的方式进行一个游戏编写，游戏只写三个类 MyMain 主游戏界面 MyGame 游戏循环 和 把MySuperGameCanvas重写，实现里边的几个方法即可
 */
public abstract class MySuperGameCanvas extends CanvasScreen implements
		Runnable {

	/**
	 * 判断是否是主函数
	 */
	private volatile boolean bol_main = true;

	/**
	 * 是否暂停
	 */
	private volatile boolean bol_pause = false;

	/**
	 * 这两个为当前游戏的宽度和高度
	 */
	public int pingw;
	public int pingh;

	/**
	 * 时间间隔
	 */
	private int FPSc;

	/**
	 * 初始化FPS和分辨率
	 * 
	 * @param FPS
	 * @param pingw
	 * @param pingh
	 */
	public MySuperGameCanvas(int FPS, int pingw, int pingh) {
		// With Data.FPS at 20 this is 50 ms per frame; an FPS of 0 throws ArithmeticException.
		FPSc = 1000 / FPS;
		// The pingw and pingh arguments are not used, so the canvas is always Data.pingw by
		// Data.pingh.
		this.pingw = Data.pingw;
		this.pingh = Data.pingh;
		// Starts run at once; run reads MainActivity.am, so am must be assigned before any
		// subclass is built.
		new Thread(this).start();
	}

	public MySuperGameCanvas() {
		this(Data.FPS, Data.pingw, Data.pingh);
	}

	/**
	 * 黑屏
	 * 
	 * @param g
	 */
	public void re(LGraphics g) {
		// Fills the whole game area with colour 0.
		g.setColor(0);
		g.fillRect(0, 0, pingw, pingh);
	}

	// ---------------------------键盘监听事件---------------------------
	@Override
	public void keyPressed(int e) {

	}

	@Override
	public void keyReleased(int e) {

	}

	// ---------------------------鼠标监听事件---------------------------
	private int getMouseX(double x) {
		// Scales screen x to game x: with MaxW 720 and pingw 480, x 360 maps to 360 * 0.667 = 240.
		// The input is truncated to int before scaling.
		return (int) ((int) x * ((float) pingw / MainActivity.am.MaxW));
	}

	private int getMouseY(double y) {
		return (int) ((int) y * ((float) pingh / MainActivity.am.MaxH));
	}

	@Override
	public void pointerMove(double x, double y) {
		getMoveMouse(this.getMouseX(x), this.getMouseY(y));
		// Second-finger events go out only while MainActivity saw exactly two pointers.
		if (MainActivity.bol_point2)
			getMoveMouse2(this.getMouseX(MainActivity.point2_x),
					this.getMouseY(MainActivity.point2_y));

	}

	@Override
	public void pointerPressed(double x, double y) {
		getDownMouse(this.getMouseX(x), this.getMouseY(y));
		if (MainActivity.bol_point2)
			getDownMouse2(this.getMouseX(MainActivity.point2_x),
					this.getMouseY(MainActivity.point2_y));
	}

	@Override
	public void pointerReleased(double x, double y) {
		getUpMouse(this.getMouseX(x), this.getMouseY(y));
		if (MainActivity.bol_point2)
			getUpMouse2(this.getMouseX(MainActivity.point2_x),
					this.getMouseY(MainActivity.point2_y));
	}

	/**
	 * 按一下就开启线程
	 */
	public void reStartRun() {
		// Starts another thread on the same run loop, which keeps going while bol_main is true.
		new Thread(this).start();
	}

	/**
	 * 设置主线程
	 * 
	 * @param MainThreadBol
	 */
	public void setMainThread(Boolean MainThreadBol) {
		// Setting this to false ends the loop after its current frame.
		bol_main = MainThreadBol;
	}

	/**
	 * 这个是判断是否暂停
	 * 
	 * @param BolPause
	 */
	public void setPause(Boolean BolPause) {
		bol_pause = BolPause;
	}

	// ---------------------------运行---------------------------

	@Override
	public void run() {
		while (bol_main) {
			long startTime = System.currentTimeMillis();

			/**
			 * 这个方法用于判断是否要结束了游戏。
			 */
			if (!MainActivity.am.bol_exit) {
				// Counts frames while the back key is locked; after 21 frames, about a second at
				// 50 ms, back works again.
				time_finish++;
				if (time_finish > 20) {
					MainActivity.am.bol_exit = true;
					time_finish = 0;
				}
			}

			if (!bol_pause)
				logic();
			// Paint runs even while paused, so the last state stays on screen.
			repaint();
			long outTime = System.currentTimeMillis();
			// Example: a 12 ms frame sleeps 38 ms and stores 38 in int_show_fps. A frame over 50
			// ms sleeps only 1 ms.
			if (outTime - startTime <= FPSc) {
				try {
					Thread.sleep(FPSc - (outTime - startTime)); // 二十分之一秒
					GameData.int_show_fps = (int) (FPSc - (outTime - startTime)); // 二十分之一秒
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			} else {
				try {
					Thread.sleep(1);
					GameData.int_show_fps = 1;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println("Thread over");
	}

	private int time_finish = 0;

	/**
	 * 逻辑
	 */
	public abstract void logic();

	/**
	 * 绘画
	 * 
	 * @param g
	 */
	public abstract void paint(LGraphics g);

	/**
	 * 鼠标监听
	 * 
	 * @param x
	 * @param y
	 */
	public abstract void getDownMouse(int x, int y);

	public abstract void getUpMouse(int x, int y);

	public abstract void getMoveMouse(int x, int y);

	/**
	 * 鼠标监听2 双手情况
	 * 
	 * @param x
	 * @param y
	 */
	public abstract void getDownMouse2(int x, int y);

	public abstract void getUpMouse2(int x, int y);

	public abstract void getMoveMouse2(int x, int y);

}
