/*
 * Hosts the game as the Android activity. onMain measures the screen, builds a MyGame canvas and
 * shows it, then reads the saved ad count to decide whether the menu is skipped. It publishes
 * itself in the static am field, which the canvas thread and MyMain read for screen size and exit
 * state. Key, touch and lifecycle callbacks feed the shared static state the canvas reads each
 * frame: the pause flag, the second-pointer position and the back-key lock.
 */
package com.ss.gongzuoshi.dabianyaoyiyao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ss.gongzuoshi.dabianyaoyiyao.data.Data;
import com.ss.gongzuoshi.dabianyaoyiyao.data.GameData;
import com.ss.gongzuoshi.dabianyaoyiyao.game.MyGame;
import com.ss.gongzuoshi.dabianyaoyiyao.tool.MyBKMusic;
import com.ss.gongzuoshi.dabianyaoyiyao.tool.MyRecord;
import com.ss.my.ads.MyAdsUtiltime;
import com.umeng.analytics.MobclickAgent;

import org.loon.framework.android.game.LGameAndroid2DActivity;

public class MainActivity extends LGameAndroid2DActivity {

	public int MaxW;//最大宽度
	public int MaxH;//最大高度
	MyGame mg;
	public static MainActivity am;
	/**
	 * False right after the exit screen is opened. dispatchKeyEvent clears it, and the canvas loop
	 * sets it back after 21 frames.
	 */
	public boolean bol_exit = true;
	private AudioManager audio;
	
	/**
	 * Raw screen coordinates of the second finger, set by onTouchEvent; the canvas scales them
	 * into game space.
	 */
	public static int point2_x=0,point2_y=0;
	public static boolean bol_point2=false;
	@Override
	public void onMain() {
		// Must come first: MyGame's constructor starts the loop thread, which reads am.bol_exit on
		// its first frame.
		am = this;
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Shorter side as width and longer side as height, so a 1280x720 report gives MaxW 720 and
		// MaxH 1280 whatever the orientation.
		MaxW = Math.min(dm.widthPixels, dm.heightPixels);
		MaxH = Math.max(dm.widthPixels, dm.heightPixels);
		//得到全屏，这个函数实现是调整显示图像的大小，实现全屏
		this.maxScreen(MaxW, MaxH);
		System.out.println("activity,GameStart: W:"+MaxW+"   H:"+MaxH);
		this.initialization(false);
		this.setupGravity();
		mg  = new MyGame();
		
		setScreen(mg);
		this.showScreen();
		
		// Falls back to the current GameData.ad, 0 on a first run, when nothing is stored.
		GameData.ad= MyRecord.getInstance().getInitData(Data.AD, GameData.ad);
		
		// A stored count of 1 or more clears bol_ad_oc, which makes MyMain.logic leave the menu
		// for the shake screen.
		if(GameData.ad>=1)
			GameData.bol_ad_oc=false;
		
		MyAdsUtiltime.isAds(this);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
		} 
		
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
		}
		
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("KEYCODE_BACK 57line");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onGamePaused() {
		MobclickAgent.onPause(this);// 用于记录游戏暂停中的数据 开启后的状态
		// Only stops logic; the canvas loop keeps repainting while paused.
		mg.setPause(true);
		if (MyBKMusic.getStatus() != null)
			MyBKMusic.stop();
		System.out.println("pause");
	}

	@Override
	public void onGameResumed() {
		MobclickAgent.onResume(this);
		mg.setPause(false);
		if (MyBKMusic.getStatus() != null)
			MyBKMusic.play();
		System.out.println("resumed");

		// Ends the activity on resume once GameData.bol_exit has been set.
		if (GameData.bol_exit)
			exit();
	}
	
	private boolean bol_tishi = true;
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
 	    switch (event.getKeyCode()) {
 	    case KeyEvent.KEYCODE_BACK:
 	    	// 返回键打开退出界面，之后一段时间内不再响应
 	    	if (bol_exit) {
				startActivity(new Intent(this, ExitActivity.class));
				bol_exit = false;
			}
 	                // Consuming back here means it never reaches onKeyDown, and presses during the
 	                // lock do nothing.
 	                return true;
 	    default:
 	                   return super.dispatchKeyEvent(event);
 	    }
	}

	@Override
	public void finish(){
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Only exactly two pointers set bol_point2; one, or three or more, clear it. The event
		// still goes to super, so the canvas gets its normal pointer calls.
		int pointNum = e.getPointerCount();
	       
         // 处理多点触控的操作
         if (pointNum ==2) {    

        	 point2_x=(int)e.getX(1);
        	 point2_y=(int)e.getY(1);
        	 bol_point2=true;
         }else
         {
        	 bol_point2=false;
         }
		return super.onTouchEvent(e);
	}
	
	
	
	/**
	 * Runs onStop and onDestroy directly; finish is overridden with an empty body, so calling it
	 * does not close the activity.
	 */
	public void exit() {
		onStop();
		onDestroy();
	}

	public void onSuccess(String arg0, int arg1) {
		 // Only values of 100 or more count. Each one raises the ad count and saves it under Data.AD,
		 // which onMain reads back.
		 if(arg1>=100)
		 {
			 GameData.ad++;
			 MyRecord.getInstance().saveInt(Data.AD, GameData.ad);
		 }
	}

	public void onError(String arg0) {
	}

	public void GengDuo() {
		// Opens a fixed web address with ACTION_VIEW.
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.goapk.com/list.php?search_key=ExampleDev")));
	}
	
	 /**
	  * Builds a confirm dialog whose two buttons both only dismiss it.
	  */
	 public void dialog()
	    {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage("确认退出吗？");
	    	builder.setTitle("提示");
	    	builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener()
	    	{
	    		public void onClick(DialogInterface dialog, int which)
	    		{
	    			dialog.dismiss();
	    		}
	    	});
	    	
	    	builder.setNegativeButton("取消",new android.content.DialogInterface.OnClickListener()
	    	{
	    		public void onClick(DialogInterface dialog, int which)
	    		{
	    			dialog.dismiss();
	    		}
	    	});
	    	builder.create().show();
	    }
	
}
