/*
 * Shows the help screen: a help image and a frame centered on the scaled layer, with one back
 * button. The back button and any key press both go through onBack. onBack plays the click sound
 * when sound is on and fades over 0.7 s to a new menu scene built with false.
 */
package bb.commandoonmission;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class HelpLayer extends CCLayer {

	public HelpLayer() {
		this.setScale(G.scale);
		setAnchorPoint(0, 0);

		CCSprite help = new CCSprite("menu/help.png");
		help.setPosition(G.displayCenter());
		addChild(help);

		CCSprite menuFrame = new CCSprite("menu/help-frame.png");
		menuFrame.setPosition(G.displayCenter());
		menuFrame.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		addChild(menuFrame);

		CCMenuItemImage back = CCMenuItemImage.item("menu/back1.png", "menu/back2.png", this, "onBack");
		back.setPosition(G.width * 0.09f, G.height * 0.1f);

		CCMenu menu = CCMenu.menu(back);
		menu.setPosition(0, 0);

		addChild(menu);

		this.setIsTouchEnabled(true);
		this.setIsKeyEnabled(true);
	}

	public void onBack(Object sender) {
		if (G.sound) {
			G.soundClick.start();
		}

		CCScene s = CCScene.node();
		s.addChild(new MenuLayer(false));
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, s));

	}

	/**
	 * Touches are consumed with no effect.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return true;
	}

	/**
	 * Any key returns to the menu, not only the back key.
	 */
	@Override
	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		onBack(null);
		return true;
	}
}
