// cocos2d-android stand-in.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCFadeOut extends CCAction {
	/**
	 * Changes no opacity, unlike cocos2d's fade.
	 */
	public static CCFadeOut action(float duration) {
		CCFadeOut a = new CCFadeOut();
		a.duration = duration;
		return a;
	}
}
