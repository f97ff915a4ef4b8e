// cocos2d-android stand-in.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
	private CCAction[] actions;
	private int current;

	public static CCSequence actions(CCAction... actions) {
		CCSequence s = new CCSequence();
		s.actions = actions;
		return s;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		actions[0].start(node);
	}

	/**
	 * Leftover time goes to no later action; cocos2d splits time across them.
	 */
	@Override
	public void step(float dt) {
		for (; current < actions.length; dt = 0) {
			actions[current].step(dt);
			if (!actions[current].isDone())
				return;
			if (++current < actions.length)
				actions[current].start(target);
		}
	}

	@Override
	public boolean isDone() { return current >= actions.length; }
}
