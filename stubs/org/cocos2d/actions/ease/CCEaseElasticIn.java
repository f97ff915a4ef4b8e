// cocos2d-android stand-in.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCAction;

public class CCEaseElasticIn extends CCEaseElasticOut {
	/**
	 * Ignores period and eases nothing, unlike cocos2d.
	 */
	public static CCEaseElasticIn action(CCAction other, float period) {
		return wrap(new CCEaseElasticIn(), other);
	}
}
