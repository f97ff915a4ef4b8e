// cocos2d-android stand-in.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.cocos2d.types.*;

public class CCSprite extends CCNode {
	private String image;

	protected CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public CCSprite(String image) {
		this();
		setImage(image);
	}

	public void setImage(String name) {
		if (name.equals(image))
			return;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		image = name;
		setContentSize(CGSize.make(o.outWidth, o.outHeight));
	}

	/**
	 * Ignores the color, unlike cocos2d, which tints the sprite.
	 */
	public void setColor(ccColor3B color) {
	}
}
