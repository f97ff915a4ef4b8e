// cocos2d-android stand-in.
package org.cocos2d.types;

/**
 * cocos2d-android's CGRect holds origin and size, not flat fields.
 */
public class CGRect {
	public float x, y, width, height;

	public static CGRect make(float x, float y, float w, float h) {
		CGRect r = new CGRect();
		r.x = x;
		r.y = y;
		r.width = w;
		r.height = h;
		return r;
	}

	public static boolean containsPoint(CGRect r, CGPoint p) {
		return p.x >= r.x && p.y >= r.y && p.x < r.x + r.width && p.y < r.y + r.height;
	}

	public static boolean intersects(CGRect a, CGRect b) {
		return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
	}
}
