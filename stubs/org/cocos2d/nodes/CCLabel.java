// cocos2d-android stand-in.
package org.cocos2d.nodes;

import android.graphics.Typeface;

/**
 * Stays zero-sized; cocos2d sizes a label to its text.
 */
public class CCLabel extends CCSprite {
	private String string;

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontName);
		CCLabel label = new CCLabel();
		label.string = string;
		return label;
	}

	public void setString(String s) { string = s; }

	public String getString() { return string; }
}
