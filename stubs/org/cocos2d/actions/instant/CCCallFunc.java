// cocos2d-android stand-in.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;

public class CCCallFunc extends CCAction {
	private Object receiver;
	private String selector;

	public static CCCallFunc action(Object receiver, String selector) {
		CCCallFunc a = new CCCallFunc();
		a.receiver = receiver;
		a.selector = selector;
		return a;
	}

	@Override
	public void update(float t) {
		try {
			receiver.getClass().getMethod(selector).invoke(receiver);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
