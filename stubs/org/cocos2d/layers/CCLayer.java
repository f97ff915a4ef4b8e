// cocos2d-android stand-in.
package org.cocos2d.layers;

import android.view.*;

import org.cocos2d.nodes.*;

public class CCLayer extends CCNode {
	private boolean touchEnabled, keyEnabled;

	public CCLayer() {
		relativeAnchorPoint = false;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	/**
	 * Only stores the flag; cocos2d-android also registers running layers for touch events.
	 */
	public void setIsTouchEnabled(boolean e) { touchEnabled = e; }

	public boolean isTouchEnabled() { return touchEnabled; }

	public void setIsKeyEnabled(boolean e) { keyEnabled = e; }

	public boolean isKeyEnabled() { return keyEnabled; }

	public boolean ccTouchesBegan(MotionEvent event) { return false; }

	public boolean ccTouchesEnded(MotionEvent event) { return false; }

	public boolean ccKeyDown(int keyCode, KeyEvent event) { return false; }
}
