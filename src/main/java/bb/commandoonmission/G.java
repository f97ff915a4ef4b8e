/*
 * Holds process-wide settings and state shared by every screen: the 800×480 design size that
 * layers scale from, sound and music flags, the media players MainActivity creates, and the
 * game-state codes.
 */
package bb.commandoonmission;

import android.media.MediaPlayer;

import org.cocos2d.types.CGPoint;

public class G {
	public static final float width = 800, height = 480;
	public static float scale = 1;
	public static boolean sound = true, music = true;
	public static MediaPlayer bgSound, soundMenu, soundGame, soundClick, soundJump;
	// gsPause must be 0: GameLayer reads state for its pause toggle before it assigns it.
	public static final int gsPause = 0, gsReady = 1, gsRun = 2;

	public static CGPoint displayCenter() {
		return CGPoint.ccp(width * 0.5f, height * 0.5f);
	}
}
