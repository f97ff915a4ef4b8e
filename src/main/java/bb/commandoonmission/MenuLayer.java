/*
 * Shows a background with Play and Help items; a tap calls onPlay or onHelp by name, which plays a
 * click if sound is on and fades over 0.7 s into a new scene holding a GameLayer or HelpLayer.
 */
package bb.commandoonmission;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

/** Main menu. A true playMusic swaps the background track to G.soundMenu. */
public class MenuLayer extends CCLayer {

	public MenuLayer(boolean playMusic) {
		if (playMusic) {
			// The old track is paused, not stopped, before the menu track takes its place; with
			// music off the swap still happens but nothing starts.
			if (G.bgSound.isPlaying())
				G.bgSound.pause();
			G.bgSound = G.soundMenu;
			if (G.music)
				G.bgSound.start();
		}
		// Scaling the 800×480 layout about the bottom-left corner makes it fill the window.
		this.setScale(G.scale);
		setAnchorPoint(0, 0);

		CCSprite bg = new CCSprite("menu/bg.png");
		bg.setPosition(G.displayCenter());
		addChild(bg);

		CCMenuItemImage play = CCMenuItemImage.item("menu/play1.png", "menu/play2.png", this, "onPlay");
		play.setPosition(G.width * 0.5f, G.height * 0.55f);
		CCMenuItemImage help = CCMenuItemImage.item("menu/help1.png", "menu/help2.png", this, "onHelp");
		help.setPosition(G.width * 0.5f, G.height * 0.35f);

		CCMenu menu = CCMenu.menu(play, help);
		menu.setPosition(0, 0);
		addChild(menu);
	}

	public void onPlay(Object sender) {
		show(new GameLayer(true));
	}

	public void onHelp(Object sender) {
		show(new HelpLayer());
	}

	private void show(CCLayer layer) {
		if (G.sound) {
			G.soundClick.start();
		}
		CCScene s = CCScene.node();
		s.addChild(layer);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, s));
	}
}
