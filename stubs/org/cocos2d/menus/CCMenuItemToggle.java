// cocos2d-android stand-in.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private CCMenuItem[] items;
	private int selectedIndex = -1;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		CCMenuItemToggle toggle = new CCMenuItemToggle();
		toggle.target = target;
		toggle.selector = selector;
		toggle.items = items;
		toggle.setSelectedIndex(0);
		return toggle;
	}

	public void setSelectedIndex(int index) {
		if (selectedIndex >= 0)
			removeChild(items[selectedIndex], false);
		selectedIndex = index;
		items[index].setAnchorPoint(0, 0);
		addChild(items[index]);
		setContentSize(items[index].getContentSize());
	}

	public int getSelectedIndex() { return selectedIndex; }

	@Override
	public void activate() {
		setSelectedIndex((selectedIndex + 1) % items.length);
		super.activate();
	}
}
