// cocos2d-android stand-in.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.*;

public class CCNode {
	protected boolean relativeAnchorPoint = true;
	private CCNode parent;
	private final List<CCNode> children = new ArrayList<>();
	private final List<CCAction> actions = new ArrayList<>();
	private CGPoint position = CGPoint.ccp(0, 0), anchorPoint = position;
	private CGSize contentSize = CGSize.make(0, 0);
	private float scale = 1;
	private boolean visible = true, scheduled;
	private int zOrder;

	public static CCNode node() {
		return new CCNode();
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		child.zOrder = z;
		child.parent = this;
		children.add(i, child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		children.remove(child);
		child.parent = null;
		// Stops actions even when cleanup is false; cocos2d stops them only on cleanup.
		child.stopAllActions();
	}

	public List<CCNode> getChildren() { return children; }

	public CCNode getParent() { return parent; }

	public CCAction runAction(CCAction action) {
		action.start(this);
		actions.add(action);
		return action;
	}

	public void stopAllActions() { actions.clear(); }

	public void stopAction(int tag) {
		actions.removeIf(a -> a.getTag() == tag);
	}

	public void scheduleUpdate() { scheduled = true; }

	public void update(float dt) {
	}

	public void tick(float dt) {
		for (CCAction a : new ArrayList<>(actions)) {
			if (actions.contains(a)) {
				a.step(dt);
				if (a.isDone())
					actions.remove(a);
			}
		}
		if (scheduled)
			update(dt);
		for (CCNode c : new ArrayList<>(children))
			if (c.parent == this)
				c.tick(dt);
	}

	public void collectVisible(List<CCNode> out) {
		if (visible) {
			out.add(this);
			for (CCNode c : children)
				c.collectVisible(out);
		}
	}

	public CGPoint convertToNodeSpace(CGPoint world) {
		CGPoint p = parent == null ? world : parent.convertToNodeSpace(world);
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		float ox = relativeAnchorPoint ? 0 : ax, oy = relativeAnchorPoint ? 0 : ay;
		return CGPoint.ccp((p.x - position.x - ox) / scale + ax, (p.y - position.y - oy) / scale + ay);
	}

	public CGRect getBoundingBox() {
		float w = contentSize.width * scale, h = contentSize.height * scale;
		return CGRect.make(position.x - anchorPoint.x * w, position.y - anchorPoint.y * h, w, h);
	}

	public void setPosition(float x, float y) { position = CGPoint.ccp(x, y); }

	public void setPosition(CGPoint p) { setPosition(p.x, p.y); }

	public CGPoint getPosition() { return position; }

	public void setAnchorPoint(float x, float y) { anchorPoint = CGPoint.ccp(x, y); }

	public void setAnchorPoint(CGPoint p) { setAnchorPoint(p.x, p.y); }

	public void setContentSize(CGSize s) { contentSize = CGSize.make(s.width, s.height); }

	public CGSize getContentSize() { return contentSize; }

	public void setScale(float s) { scale = s; }

	public void setVisible(boolean v) { visible = v; }

	public boolean getVisible() { return visible; }

	/**
	 * Drops the tag, unlike cocos2d, which keeps it for getChildByTag.
	 */
	public void setTag(int tag) {
	}
}
