package com.ss.gongzuoshi.dabianyaoyiyao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ss.gongzuoshi.dabianyaoyiyao.data.GameData;

/**
 * 退出界面: b0 confirms leaving, which MainActivity carries out when it comes back to the front; b1
 * goes back to the game.
 */
public class ExitActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		findViewById(R.id.b0).setOnClickListener(this);
		findViewById(R.id.b1).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b0)
			GameData.bol_exit = true;
		finish();
	}
}
