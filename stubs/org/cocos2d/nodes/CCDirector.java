// cocos2d-android stand-in.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.*;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.*;

public class CCDirector implements Runnable {
	private static final CCDirector director = new CCDirector();
	private Activity activity;
	private CCScene runningScene;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastTick;

	public static CCDirector sharedDirector() { return director; }

	public void attachInView(View view) {
		activity = (Activity) view.getContext();
	}

	public Activity getActivity() { return activity; }

	public CGSize winSize() {
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	public void runWithScene(CCScene scene) {
		handler.removeCallbacks(this);
		lastTick = SystemClock.uptimeMillis();
		handler.post(this);
		replaceScene(scene);
	}

	/**
	 * Swaps at once; cocos2d switches scenes at the start of its next frame.
	 */
	public void replaceScene(CCScene scene) { runningScene = scene; }

	public CCScene getRunningScene() { return runningScene; }

	public void run() {
		long now = SystemClock.uptimeMillis();
		runningScene.tick((now - lastTick) / 1000f);
		lastTick = now;
		handler.postDelayed(this, 16);
	}
}
