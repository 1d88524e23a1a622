/*
 * Splash screen that applies the bold font to two views and the light font to the app name. It
 * then posts a ui.PostedAction built with 4 and this activity to run after 500 ms. The handler is
 * kept in a field so that onDestroy can cancel the pending action if the screen goes away first.
 */
package com.elneto.dl_tankservice.controller;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.elneto.dl_tankservice.R;

import fonts.FontUtils;

public class SplashActivity extends Activity {

	public Handler handler;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		int[] typefaceBoldViews = {R.id.splashDirectLease, R.id.splashPayoff};
		Typeface typefaceBold = FontUtils.loadTypeface(this, "fonts/Direct-Bold.otf");
		for (int i = 0; i < typefaceBoldViews.length; i++)
			FontUtils.applyTypeface(typefaceBold, findViewById(typefaceBoldViews[i]));

		View appName = findViewById(R.id.splashAppName);
		// The light typeface is loaded with the app name view's context, then applied to that view
		// only.
		Typeface typefaceLight = FontUtils.loadTypeface(appName.getContext(), "fonts/Corpid-Light.otf");
		FontUtils.applyTypeface(typefaceLight, appName);

		// Continue after a short delay
		handler = new Handler();
		handler.postDelayed(new ui.PostedAction(4, this), 500);
	}

	@Override
	public final void onDestroy() {
		// A null token removes every pending callback and message on this handler, so the delayed
		// action does not run after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);

		super.onDestroy();
	}
}
