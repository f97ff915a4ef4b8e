// cocos2d-android stand-in.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	public static CCMenuItemImage item(String normal, String selected) {
		return item(normal, selected, null, null);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		// No swap to the selected image on press, unlike cocos2d.
		CCMenuItemImage item = new CCMenuItemImage();
		item.target = target;
		item.selector = selector;
		CCSprite image = new CCSprite(normal);
		new CCSprite(selected); // must exist, not drawn
		image.setAnchorPoint(0, 0);
		item.addChild(image);
		item.setContentSize(image.getContentSize());
		return item;
	}
}
