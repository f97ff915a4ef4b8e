// cocos2d-android stand-in. Runs the inner action, uneased.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseElasticOut extends CCAction {
	CCAction other;

	/**
	 * period is ignored; cocos2d uses it for the elastic curve.
	 */
	public static CCEaseElasticOut action(CCAction other, float period) {
		return wrap(new CCEaseElasticOut(), other);
	}

	static <T extends CCEaseElasticOut> T wrap(T ease, CCAction other) {
		ease.other = other;
		ease.duration = other.getDuration();
		return ease;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		other.start(node);
	}

	@Override
	public void update(float t) {
		other.update(t);
	}
}
