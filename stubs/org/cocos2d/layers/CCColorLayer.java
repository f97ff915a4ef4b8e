// cocos2d-android stand-in.
package org.cocos2d.layers;

import org.cocos2d.types.*;

public class CCColorLayer extends CCLayer {
	/**
	 * The color is ignored; cocos2d fills the layer with it.
	 */
	public static CCColorLayer node(ccColor4B color, float width, float height) {
		CCColorLayer layer = new CCColorLayer();
		layer.setContentSize(CGSize.make(width, height));
		return layer;
	}
}
