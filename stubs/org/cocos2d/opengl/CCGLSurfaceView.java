// cocos2d-android stand-in.
package org.cocos2d.opengl;

import static android.view.MotionEvent.*;

import android.content.Context;
import android.view.*;

import java.util.*;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.*;
import org.cocos2d.nodes.*;
import org.cocos2d.types.*;

/**
 * Draws nothing; cocos2d's view is a GL surface that renders the scene.
 */
public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
		setFocusableInTouchMode(true);
	}

	private static List<CCNode> frontFirst() {
		List<CCNode> nodes = new ArrayList<>();
		CCDirector.sharedDirector().getRunningScene().collectVisible(nodes);
		Collections.reverse(nodes);
		return nodes;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		int action = event.getAction();
		for (CCNode n : frontFirst()) {
			if (n.getParent() instanceof CCMenu && CGRect.containsPoint(n.getBoundingBox(), n.getParent().convertToNodeSpace(p))) {
				if (action == ACTION_UP)
					((CCMenuItem) n).activate();
				return true;
			}
		}
		for (CCNode n : frontFirst())
			if (n instanceof CCLayer && ((CCLayer) n).isTouchEnabled()
					&& (action == ACTION_DOWN ? ((CCLayer) n).ccTouchesBegan(event) : action == ACTION_UP && ((CCLayer) n).ccTouchesEnded(event)))
				break;
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for (CCNode n : frontFirst())
			if (n instanceof CCLayer && ((CCLayer) n).isKeyEnabled() && ((CCLayer) n).ccKeyDown(keyCode, event))
				return true;
		return super.onKeyDown(keyCode, event);
	}
}
