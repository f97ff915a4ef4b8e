// cocos2d-android stand-in.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCAction {
	private CGPoint from, to;

	public static CCMoveTo action(float duration, CGPoint to) {
		CCMoveTo a = new CCMoveTo();
		a.duration = duration;
		a.to = to;
		return a;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		from = node.getPosition();
	}

	@Override
	public void update(float t) {
		target.setPosition(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
	}
}
