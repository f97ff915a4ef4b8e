// cocos2d-android stand-in.
package org.cocos2d.types;

/**
 * Has no r, g, b values, unlike cocos2d-android's.
 */
public class ccColor3B {
	public static final ccColor3B ccWHITE = new ccColor3B();
}
