/*
 * Builds the cocos2d view, sets G.scale from the window width over the 800-unit design width,
 * creates the shared media players and starts on the menu. onPause pauses any GameLayer in the
 * running scene, and the static helpers act through the instance kept in app, so they need
 * onCreate to have run.
 */
package bb.commandoonmission;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {
	static MainActivity app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		// A 1600-pixel-wide window gives scale 2.
		G.scale = CCDirector.sharedDirector().winSize().width / G.width;
		// bgSound must be set before MenuLayer(true) below asks whether it is playing.
		G.bgSound = G.soundMenu = MediaPlayer.create(this, R.raw.menu);
		G.soundGame = MediaPlayer.create(this, R.raw.game);
		G.soundMenu.setLooping(true);
		G.soundGame.setLooping(true);
		G.soundClick = MediaPlayer.create(this, R.raw.click);
		G.soundJump = MediaPlayer.create(this, R.raw.jump);
		CCScene s = CCScene.node();
		s.addChild(new MenuLayer(true));
		CCDirector.sharedDirector().runWithScene(s);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the scene's direct children are searched.
		for (CCNode n : CCDirector.sharedDirector().getRunningScene().getChildren()) {
			if (n instanceof GameLayer) {
				((GameLayer) n).pauseGame();
			}
		}
	}

	static void moreApps() {
		app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:bb")));
	}

	static void callingAdmobInterstitial() {
		new InterstitialAd(app).show();
	}
}
