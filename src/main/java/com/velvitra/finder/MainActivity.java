/*
 * Hosts the game screen: it binds the score, time and result views and the buttons, registers
 * itself as the game view's listener, and shows the values the view reports. Button clicks go to
 * the game view (reset, pause, resume) and toggle the start, pause and success panels. When the
 * countdown ends, onState shows the success panel with a title picked from the step count, and the
 * share button sends that title and the step count as plain text.
 */
package com.velvitra.finder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivity extends Activity implements GameLoopLinster,
		View.OnClickListener {

	GameView gameView;
	TextView sorTextView;
	TextView timeTextView;
	TextView textView4;
	TextView infoTextView;
	FrameLayout farameLayout;
	RelativeLayout relativeLayout;
	RelativeLayout pause;
	RelativeLayout succese;
	Button pauseButton;
	Button startButton;
	Button shareButton;
	Button rebButton;
	Button goonbButton;
	String ch;
	/**
	 * Titles chosen by onState, one for every ten steps; index 0 is reached only with step 0.
	 */
	String[] lv = { "瞎子", "色盲", "色郎", "色霸", "色魔", "色仙", "英雄本色", "色绝天下" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		sorTextView = findViewById(R.id.textView1);
		sorTextView.getPaint().setFakeBoldText(true);
		timeTextView = findViewById(R.id.textView2);
		timeTextView.getPaint().setFakeBoldText(true);
		textView4 = findViewById(R.id.textView4);
		textView4.getPaint().setFakeBoldText(true);
		gameView = findViewById(R.id.gameView1);
		// Must be set before any button triggers reset, because reset reports time and step
		// through this listener.
		gameView.setGameLoopLinster(this);
		pauseButton = findViewById(R.id.button1);
		pauseButton.setOnClickListener(this);
		startButton = findViewById(R.id.button2);
		startButton.setOnClickListener(this);
		relativeLayout = findViewById(R.id.relativeLayout1);
		succese = findViewById(R.id.success);
		goonbButton = findViewById(R.id.button3);
		goonbButton.setOnClickListener(this);
		shareButton = findViewById(R.id.button4);
		shareButton.setOnClickListener(this);
		pause = findViewById(R.id.pause);
		rebButton = findViewById(R.id.button6);
		rebButton.setOnClickListener(this);
		infoTextView = findViewById(R.id.textView5);
		infoTextView.getPaint().setFakeBoldText(true);
	}

	@Override
	public void onState(int state) {
		int step = gameView.getStepNum();
		succese.setVisibility(View.VISIBLE);
		// 每10关一个称号
		int lv = (step + 9) / 10;
		Log.d("Lv", lv + "");
		if (lv >= this.lv.length) {
			lv = this.lv.length - 1;
		}
		// ch is kept so the share text can reuse the title.
		ch = this.lv[lv];
		infoTextView.setText(String.format("%s Lv.%d", ch, step));
	}

	@Override
	public void onTime(int time) {
		timeTextView.setText(time + "");
	}

	@Override
	public void onSor(int sor) {
		sorTextView.setText(String.format("得分：%d", sor));
	}

	/**
	 * One handler for all buttons, matched by reference. Start and continue both reset the game.
	 * Resume posts the countdown again once it has started.
	 */
	@Override
	public void onClick(View v) {
		if (v == pauseButton) {
			// Stops the countdown before showing the pause panel.
			gameView.gamePause();
			pause.setVisibility(View.VISIBLE);
		}
		if (v == startButton) {
			gameView.reset();
			relativeLayout.setVisibility(View.INVISIBLE);
		}
		if (v == goonbButton) {
			gameView.reset();
			succese.setVisibility(View.INVISIBLE);
		}
		if (v == rebButton) {
			gameView.gameResume();
			pause.setVisibility(View.INVISIBLE);
		}
		// Sends the step count and the title last set by onState through a system chooser.
		if (v == shareButton) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					String.format("我闯过了%d关，我是【%s】!不服来战！%s",
							gameView.getStepNum(), ch,
							"http://finder.example/download"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, "分享"));
		}
	}

}
