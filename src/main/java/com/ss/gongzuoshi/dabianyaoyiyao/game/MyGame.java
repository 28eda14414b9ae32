/*
 * Hooks the shake game into the loop: MyMain draws into an offscreen image at game resolution, and
 * paint stretches that image to the full screen. Shakes come from tilt readings in onDirection or
 * from taps in MyMain. Each shake raises shu_cont and resets cont. logic counts quiet frames in
 * cont; after CONT_CD of them it stops the looping shake sound, picks a random result and plays
 * the match sound.
 */
package com.ss.gongzuoshi.dabianyaoyiyao.game;

import com.ss.gongzuoshi.dabianyaoyiyao.MainActivity;
import com.ss.gongzuoshi.dabianyaoyiyao.MySuperGameCanvas;
import com.ss.gongzuoshi.dabianyaoyiyao.data.Data;
import com.ss.gongzuoshi.dabianyaoyiyao.data.GameData;
import com.ss.gongzuoshi.dabianyaoyiyao.tool.MyImage;
import com.ss.gongzuoshi.dabianyaoyiyao.tool.Util;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.SensorDirection;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class MyGame  extends MySuperGameCanvas{

	/**
	 * 游戏中的主游戏
	 */
	private MyMain mm;
	/**
	 * 游戏画笔
	 */
	private LGraphics lg;
	/**
	 * 游戏中的大图
	 */
	private LImage image_buffer;
	/**
	 * The one-shot match sound, released when the next round ends.
	 */
	private AssetsSound match;
	
	public static int shu_cont=0;
	public static int cont=0;
	private int CONT_CD=10;	//停止摇动10帧后显示结果
	public MyGame(){
		 MyImage.init();														//载入游戏图片
		 
		//创建一个游戏图片大小的图像
		 image_buffer=new LImage(Data.pingw,//游戏的宽度
				 Data.pingh);//游戏的高度
		 lg=image_buffer.getLGraphics();     //得到这个图像的画笔
		 
		 mm=new MyMain();
	}
	
	@Override
	public void logic() {
		if(lg!=null)
		{
			mm.logic();
			
			if(MyGame.shu_cont!=0)
			{
				MyGame.cont++;
				// Each new shake resets cont, so at 20 FPS the result shows about half a second
				// after the last shake.
				if(MyGame.cont>=CONT_CD)
				{
					shu_cont=0;
					cont=0;
					mm.setSelect(mm.JIEGUO,Util.getRandomNumber(0, 20));
					if(GameData.as!=null){
						GameData.as.stop();
						GameData.as.release();
						GameData.as=null;
					}
					// Releases the previous match sound before replacing it, so only one is held.
					if(match!=null)
						match.release();
					match=new AssetsSound("shake_match.mp3");    //摇动 
					match.play();
				}
			}
		}
	}

	@Override
	public void paint(LGraphics g) {
		if(lg!=null){
		// MyMain draws at 480x800 into the buffer, and the buffer is then stretched to MaxW by
		// MaxH.
		mm.paint(lg);
		//自己画面的大小
		g.drawImage(image_buffer, 0, 0, MainActivity.am.MaxW, MainActivity.am.MaxH, 0, 0, image_buffer.getWidth(),  image_buffer.getHeight());
		}
	}

	@Override
	public void getDownMouse(int x, int y) {
		mm.getDownMouse(x, y);
	}

	@Override
	public void getUpMouse(int x, int y) {
		mm.getUpMouse(x, y);
	}

	@Override
	public void getMoveMouse(int x, int y) {
		mm.getMoveMouse(x, y);
	}

	@Override
	public void getDownMouse2(int x, int y) {
		
	}

	@Override
	public void getUpMouse2(int x, int y) {
		
	}

	@Override
	public void getMoveMouse2(int x, int y) {
		
	}

	public void onDirection(SensorDirection d,float x,float y,float z) {
				if(mm.select==mm.START)
				{
				 // A sideways reading beyond 15 either way counts as one shake; only the START
				 // screen counts them.
				 if(x<-15||x>15)
				 {
					 shu_cont++;
					 MyGame.cont=0;
					 
					 // The looping shake sound starts only once and is shared with MyMain's tap
					 // path through GameData.as.
					 if(GameData.as==null){
							GameData.as=new AssetsSound("shake_sound_male.mp3");
							GameData.as.loop();    //循环播放数据
							GameData.as.play("shake_sound_male.mp3");
					 }
				 }
				}
	}
}
