/*
 * Drives the real activity under Robolectric in landscape. Taps are given in design units and
 * turned into view pixels, and the paused main looper is advanced by hand, which is what runs the
 * director's ticks. Tests read GameLayer and LevelMap fields directly, and play, gameOver and the
 * tap coordinates tie every test to the menu and game layouts.
 */
package bb.commandoonmission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;

import java.time.Duration;

import org.cocos2d.nodes.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** Plays MainActivity by taps (in design units) and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	GameLayer game;
	LevelMap map;

	@Before
	public void start() {
		// Robolectric's media player needs media info for each source; a default for every one
		// lets onCreate create its players.
		ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	void idle(double seconds) {
		// idle(1.5) moves the clock 1500 ms and runs every tick posted in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void tap(float x, float y) {
		View view = controller.get().getWindow().getDecorView();
		// Design y counts up from the bottom, view y down from the top: scale 2 on a 960-high
		// window turns y 264 into 432.
		y = CCDirector.sharedDirector().winSize().height - y * G.scale;
		// Down then up, because menu items fire only on up.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * G.scale, y, 0));
		idle(0.05);
	}

	void key() {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
	}

	CCNode screen() {
		// The layer that onCreate or MenuLayer's show put in the scene.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(text));
	}

	void play() {
		// (400, 264) is Play; after the wait the first touch at (600, 300) takes the game from
		// ready to running.
		tap(400, 264);
		idle(1.5);
		game = (GameLayer) screen();
		map = (LevelMap) game.getChildren().stream().filter(n -> n instanceof LevelMap).findFirst().get();
		assertTrue(game.state == G.gsReady && !game.menu.getVisible());
		tap(600, 300);
		idle(1);
	}

	void gameOver() {
		play();
		// With no jumps the first enemy reaches the player within 5 s, and screen 2 is the value
		// expected after that.
		idle(5);
		assertEquals(2, game.screen);
	}

	@Test
	public void startsOnTheMenuWithItsMusic() {
		assertTrue(screen() instanceof MenuLayer);
		assertTrue(G.bgSound == G.soundMenu && G.bgSound.isPlaying());
	}

	@Test
	public void helpReturnsToTheMenuByBackOrKey() {
		tap(400, 168);
		idle(1);
		assertTrue(screen() instanceof HelpLayer);
		tap(72, 48);
		idle(1);
		assertTrue(screen() instanceof MenuLayer);
		tap(400, 168);
		idle(1);
		key();
		idle(1);
		assertTrue(screen() instanceof MenuLayer);
	}

	@Test
	public void playOpensTheGameWithItsTrack() {
		tap(400, 264);
		idle(1);
		assertTrue(screen() instanceof GameLayer);
		assertTrue(G.bgSound == G.soundGame && G.bgSound.isPlaying() && !G.soundMenu.isPlaying());
		assertTrue(logged("MyApplication", "Game Screen"));
	}

	@Test
	public void touchEndsTheIntroAndTheBackgroundsScroll() {
		play();
		// Earlier minus later position gives the leftward distance each layer moved in 0.5 s.
		float back = game.bgList.get(0).first.getPosition().x, front = game.bgList.get(5).first.getPosition().x;
		idle(0.5);
		assertTrue(game.state == G.gsRun && game.menu.getVisible());
		back -= game.bgList.get(0).first.getPosition().x;
		front -= game.bgList.get(5).first.getPosition().x;
		assertTrue(back > 0 && front > back * 5);
	}

	@Test
	public void jumpButtonLiftsTheCommandoAndHeLands() {
		play();
		tap(80, 48);
		// After 0.2 s the height is about 900×0.2 − 1000×0.04 = 140 units; 1.5 s more outlasts the
		// 0.9 s flight.
		idle(0.2);
		assertTrue(map._player.getPosition().y > map.ground() + 50);
		idle(1.5);
		assertEquals(map.ground(), map._player.getPosition().y, 0);
	}

	@Test
	public void aKillScoresAndBeatsTheBest() {
		play();
		idle(1.8);
		CCNode enemy = map._enemies.get(0);
		// Aims 40 units above the ground at the enemy's current x.
		tap(enemy.getPosition().x, map.ground() + 40);
		idle(1);
		assertTrue(map.kills == 1 && !map._enemies.contains(enemy) && map._bullets.isEmpty());
		// The label shows kills during play and the best score once the game ends.
		assertEquals("1", game.levelLabel.getString());
		assertEquals(10, game.getScore());
		idle(5);
		assertEquals("10", game.levelLabel.getString());
	}

	@Test
	public void pauseByToggleKeyOrActivityFreezesTheWorld() {
		play();
		tap(720, 430);
		assertEquals(G.gsPause, game.state);
		float x = game.bgList.get(5).first.getPosition().x;
		idle(5);
		// Zero tolerance: nothing may move while paused.
		assertEquals(x, game.bgList.get(5).first.getPosition().x, 0);
		tap(720, 430);
		assertEquals(G.gsRun, game.state);
		key();
		assertEquals(G.gsPause, game.state);
		key();
		assertEquals(G.gsRun, game.state);
		// Pausing the activity goes through onPause.
		controller.pause();
		assertEquals(G.gsPause, game.state);
	}

	@Test
	public void enemyReachingHimEndsTheGameWithTheBestScoreAndAnAd() {
		// A stored best of 50, above this run's 0, is what the label must show.
		controller.get().getSharedPreferences("GameInfo", Context.MODE_PRIVATE).edit().putLong("GameScore", 50).commit();
		gameOver();
		assertEquals("50", game.levelLabel.getString());
		assertTrue(logged("Ads", "interstitial ad shown"));
	}

	@Test
	public void retryStartsANewGame() {
		gameOver();
		tap(400, 202);
		idle(1);
		assertTrue(screen() instanceof GameLayer && screen() != game);
		assertTrue(logged("MyApplication", "Clicked Repley 0"));
	}

	@Test
	public void homeReturnsToTheMenu() {
		gameOver();
		tap(400, 250);
		assertTrue(screen() instanceof MenuLayer);
	}

	@Test
	public void moreAppsOpensTheStore() {
		gameOver();
		tap(400, 154);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertTrue(intent.getAction().equals(Intent.ACTION_VIEW) && intent.getDataString().startsWith("market://"));
	}
}
