/*
 * Shows the splash title in the script font, starts the promotion load, and after one second opens
 * the home screen and finishes itself. The delayed runnable and onPause both end the splash, and
 * whichever comes first decides whether the home screen opens.
 */
package com.alvitro.opo;

import ais.application.AdApplication;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.arthisoftlib.ArthisoftActivity;

public class ActivitySplash extends ArthisoftActivity {
Handler mHandler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		
		 //AIS PROMOTION
		
		AdApplication myApp = ((AdApplication) getApplication());
		myApp.loadAisPromotion(this);
		
		mHandler.postDelayed(mRunnable, 1000);
	
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "Font/ScriptFont.ttf");

		int tvID[] = { R.id.tvSplashTitle, }; 
		for (int i = 0; i < tvID.length; i++) {
			((TextView) findViewById(tvID[i])).setTypeface(tf);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving before the second passes cancels the pending jump, so home is not opened from
		// here.
		mHandler.removeCallbacks(mRunnable);
		finish();
	}
	
	Runnable mRunnable=new Runnable() {
		@Override
		public void run() {
			startActivity(new Intent(getApplicationContext(), ActivityHome.class));
			ActivitySplash.this.finish();
		}
	};
	
}
