// cocos2d-android stand-in.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	private final ArrayList<String> frames = new ArrayList<>();
	private float delay;

	public static CCAnimation animation(String name, float delay) {
		CCAnimation a = new CCAnimation();
		a.delay = delay;
		return a;
	}

	public void addFrame(String filename) { frames.add(filename); }

	public ArrayList<String> frames() { return frames; }

	public float delay() { return delay; }
}
