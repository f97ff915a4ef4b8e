// cocos2d-android stand-in.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCAction {
	protected CCNode target;
	protected float duration, elapsed;
	private int tag;

	public void start(CCNode node) {
		target = node;
		elapsed = 0;
	}

	public void step(float dt) {
		elapsed += dt;
		update(duration == 0 ? 1 : Math.min(1, elapsed / duration));
	}

	public void update(float t) {
	}

	public boolean isDone() { return elapsed >= duration; }

	public float getDuration() { return duration; }

	public void setTag(int t) { tag = t; }

	public int getTag() { return tag; }
}
