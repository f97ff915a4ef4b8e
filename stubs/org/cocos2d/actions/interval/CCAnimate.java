// cocos2d-android stand-in.
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.*;

public class CCAnimate extends CCAction {
	private List<String> frames;

	public static CCAnimate action(CCAnimation animation) {
		CCAnimate a = new CCAnimate();
		a.frames = animation.frames();
		a.duration = animation.delay() * a.frames.size();
		return a;
	}

	@Override
	public void update(float t) {
		((CCSprite) target).setImage(frames.get(Math.min((int) (t * frames.size()), frames.size() - 1)));
	}
}
