// cocos2d-android stand-in.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	protected Object target;
	protected String selector;

	protected CCMenuItem() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
