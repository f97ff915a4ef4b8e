// cocos2d-android stand-in.
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.*;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCFadeTransition extends CCScene {
	private CCScene next;

	public static CCFadeTransition transition(float duration, CCScene next) {
		CCFadeTransition t = new CCFadeTransition();
		t.next = next;
		// Unlike cocos2d-android, this never fades the outgoing or incoming scene.
		t.runAction(CCSequence.actions(CCFadeOut.action(duration), CCCallFunc.action(t, "finish")));
		return t;
	}

	public void finish() {
		CCDirector.sharedDirector().replaceScene(next);
	}
}
