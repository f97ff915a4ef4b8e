/*
 * Scrolls two sprites left as one strip: update moves only the first and re-places the second one
 * first-width to its right, so the first sprite's x is the only scroll state.
 */
package bb.commandoonmission;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** Two copies of an image side by side, moving left at their own rate and wrapping. */
public class BackGround {
	// Design units a second for a rate of 1.
	static final float SCROLL = 40;
	CCSprite first, second;
	float speed;

	public BackGround(CCNode parent, String image1, String image2, float speed) {
		this.speed = speed;
		first = new CCSprite(image1);
		first.setAnchorPoint(0, 0);
		parent.addChild(first);
		second = new CCSprite(image2);
		second.setAnchorPoint(0, 0);
		second.setPosition(first.getContentSize().width, 0);
		parent.addChild(second);
	}

	public void update(float dt) {
		float width = first.getContentSize().width;
		float x = first.getPosition().x - speed * SCROLL * dt;
		// Once fully off the left edge, step forward one width: with width 800, x -803 becomes -3.
		if (x <= -width) {
			x += width;
		}
		first.setPosition(x, 0);
		second.setPosition(x + width, 0);
	}
}
