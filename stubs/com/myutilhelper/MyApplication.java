// Stand-in for the analytics helper; it logs what it is given.
package com.myutilhelper;

import android.app.Application;
import android.util.Log;

public class MyApplication extends Application {
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void trackScreenView(String screen) {
		Log.i("MyApplication", screen);
	}

	public void trackEvent(String category, String action, String label) {
		Log.i("MyApplication", category + " " + action + " " + label);
	}
}
