// cocos2d-android stand-in.
package org.cocos2d.types;

public class ccColor4B {
	public static ccColor4B ccc4(int r, int g, int b, int a) {
		// Ignores every argument; cocos2d-android keeps them.
		return new ccColor4B();
	}
}
