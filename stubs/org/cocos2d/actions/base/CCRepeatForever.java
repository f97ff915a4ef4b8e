// cocos2d-android stand-in.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private CCAction other;

	public static CCRepeatForever action(CCAction other) {
		CCRepeatForever a = new CCRepeatForever();
		a.other = other;
		return a;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		other.start(node);
	}

	@Override
	public void step(float dt) {
		other.step(dt);
		if (other.isDone())
			other.start(target);
	}

	@Override
	public boolean isDone() { return false; }
}
