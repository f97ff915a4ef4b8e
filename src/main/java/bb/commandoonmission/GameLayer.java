/*
 * Runs one play session of the side-scroller. The constructor builds the level map, six parallax
 * background layers, the score and kill display, a pause toggle and a jump button, and a black
 * mask with a sliding get-ready banner. The state moves from paused to ready when the banner lands
 * (gameReady), then to running once a tap slides it off (gameRun). While running, update advances
 * the map and the backgrounds each frame. gameOver shows an overlay with the stored best score and
 * home, retry and more-apps buttons. Retry slides the overlay out, and doRemoveAnimation then
 * builds a fresh layer.
 */
package bb.commandoonmission;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.myutilhelper.MyApplication;

import java.util.ArrayList;

import org.cocos2d.actions.ease.CCEaseElasticIn;
import org.cocos2d.actions.ease.CCEaseElasticOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {
	/**
	 * Current game phase, one of G.gsPause, G.gsReady or G.gsRun as set in this class; touch, key
	 * and update handling all branch on it.
	 */
	public int state;
	CCSprite bg;
	CCSprite moveLeft,moveRight;
	CCSprite bg1;
	boolean isCancel;
	CCNode screenNode;
	int counter= 0,screen  =0;

	/**
	 * isRestart tells doRemoveAnimation to rebuild the game once the overlay has slid out;
	 * doNothing and the end of doRemoveAnimation clear it again.
	 */
	boolean isRestart = false,isNext = false,isHome = false;
	 float scal =1;
	

	boolean playMusic;
	private static final int[] maxLevel = { 105, 105, 105 };
	private LevelMap _map;
	private boolean _touched;
	private long _score;
	private CCLabel _scoreLabel;
	private CCColorLayer _mask;
	private CCSprite _msg,_msgFirst;
	/**
	 * Static, so it keeps its value across new GameLayer instances until the process ends; it
	 * picks the help banner for the first session only.
	 */
	static boolean firstTime = true;
	/**
	 * Base scroll speed passed to the map each frame; each background layer gets a fraction of it,
	 * from 0.1 times (0.8) for the first to the full 8 for the last, which gives the parallax.
	 */
	float speed =8;
	ArrayList<BackGround> bgList = null;
	CCLabel levelLabel;
	CCMenuItemToggle pause;
	CCMenu menu;

	private int _levelMode;
	private int _level;
	int replayTime= 0;
	
	public GameLayer(boolean playMusic) {
	
		// With playMusic, the shared background player is switched to the game track: the current
		// one is paused, G.bgSound is pointed at G.soundGame, and it starts only when music is
		// enabled.
		if (playMusic) {
			if (G.bgSound.isPlaying())
				G.bgSound.pause();
			G.bgSound = G.soundGame;
			if (G.music)
				G.bgSound.start();
		}
		MyApplication.getInstance().trackScreenView("Game Screen");
		this.setScale(G.scale);
		setAnchorPoint(0, 0);
		_map = new LevelMap(this);
		this.addChild(_map, 10);
		SharedPreferences sp = CCDirector.sharedDirector().getActivity().getSharedPreferences("GameInfo", Context.MODE_PRIVATE);

		_score = sp.getInt(String.format("GameScore%d_%d", _levelMode, _level - 1), 0);

		// Six layers, built in this order and updated in list order by moveBg.
		bgList = new ArrayList<BackGround>();
		bgList.add(new BackGround(this, "game/bg/1.png", "game/bg/1.png", 0.1f*speed));
		bgList.add(new BackGround(this, "game/bg/2.png", "game/bg/2.png", 0.2f*speed));
		bgList.add(new BackGround(this, "game/bg/3.png", "game/bg/3.png", 0.3f*speed));
		bgList.add(new BackGround(this, "game/bg/4.png","game/bg/4.png", 0.4f*speed));
		bgList.add(new BackGround(this, "game/bg/5.png", "game/bg/5.png",0.7f*speed));
		bgList.add(new BackGround(this, "game/bg/6.png", "game/bg/6.png",speed));
		
		CCMenuItemImage jump = CCMenuItemImage.item("menu/jump.png",
				"menu/jump.png", this, "onjump");
		jump.setPosition(G.width * 0.1f, G.height * 0.1f);
		

		// Hidden sprites whose positions and sizes only define the left and right touch areas
		// tested in ccTouchesBegan.
		moveLeft = new CCSprite("menu/jump.png");
		moveLeft.setPosition(CGPoint.ccp(G.width * 0.1f, G.height * 0.1f));
		addChild(moveLeft);
		moveRight = new CCSprite("menu/jump.png");
		moveRight.setPosition(CGPoint.ccp(G.width * 0.9f, G.height * 0.1f));
		addChild(moveRight);
		moveLeft.setVisible(false);
		moveRight.setVisible(false);
		

		CCSprite scoreMark = new CCSprite("game/score.png");
		scoreMark.setAnchorPoint(0.5f, 0.5f);
		scoreMark.setPosition(G.width * 0.45f, G.height * 0.9f);
		addChild(scoreMark);
		
		
		
		
		CCLabel scoreTitle = CCLabel.makeLabel("SCORE", "fonts/Marker Felt.ttf", 24f);
		scoreTitle.setPosition(scoreMark.getPosition().x, G.height * 0.9f);
		scoreTitle.setAnchorPoint(0.8f, 0.5f);
		scoreTitle.setColor(ccColor3B.ccWHITE);
		addChild(scoreTitle);
		
		
		_scoreLabel = CCLabel.makeLabel(" ", "fonts/Marker Felt.ttf", 24f);
		_scoreLabel.setPosition(scoreMark.getPosition().x+scoreMark.getContentSize().width*0.3f, G.height * 0.9f);
		_scoreLabel.setAnchorPoint(0.9f, 0.5f);
		_scoreLabel.setColor(ccColor3B.ccWHITE);
		addChild(_scoreLabel);
		
		CCSprite levelMark = new CCSprite("game/level.png");
		levelMark.setAnchorPoint(0.5f, 0.5f);
		levelMark.setPosition(G.width * 0.75f, G.height * 0.9f);
		addChild(levelMark);
		CCLabel killedTitle = CCLabel.makeLabel("ENEMY KILLED", "fonts/Marker Felt.ttf", 24f);
		killedTitle.setPosition(levelMark.getPosition().x, G.height * 0.9f);
		killedTitle.setAnchorPoint(0.7f, 0.5f);
		killedTitle.setColor(ccColor3B.ccWHITE);
		addChild(killedTitle);
		levelLabel = CCLabel.makeLabel(" ", "fonts/Marker Felt.ttf", 24f);
		levelLabel.setPosition(levelMark.getPosition().x+levelMark.getContentSize().width*0.35f, G.height * 0.9f);
		levelLabel.setAnchorPoint(0.5f, 0.5f);
		levelLabel.setColor(ccColor3B.ccWHITE);
		addChild(levelLabel);
		
		// Toggle between the pause image (index 0) and the play image (index 1); onPause sets the
		// index from the state before changing it.
		pause = CCMenuItemToggle.item(this, "onPause",
				CCMenuItemImage.item("menu/pause.png", "menu/pause.png"),
				CCMenuItemImage.item("menu/play.png", "menu/play.png"));

		pause.setSelectedIndex(state == G.gsPause ? 0 : 1);
		pause.setTag(10001);

		pause.setPosition(G.width - 80, G.height - 50);

		// The menu stays hidden until gameRun, so neither button works during the intro, and
		// ccKeyDown checks its visibility.
		menu = CCMenu.menu(pause,jump);
		menu.setPosition(0, 0);
		menu.setVisible(false);
		addChild(menu, 14);

		// Opaque black full-screen mask that fades out over 0.6 s while the banner slides in.
		_mask = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 255), G.width, G.height);
		addChild(_mask);

		
		_msg = new CCSprite("game/get_ready_logo.png");
		// Both banners start half a screen width past the left edge, so the move to the center
		// slides them in.
		_msg.setPosition(-G.width*0.5f, G.height*0.5f);
		this.addChild(_msg, 11);

		_msgFirst = new CCSprite("game/get_ready_help.png");
		_msgFirst.setPosition(-G.width*0.5f, G.height*0.5f);
		this.addChild(_msgFirst, 11);
		// Paused until the banner's sequence calls gameReady, so taps and frames have no effect
		// during the slide.
		state = G.gsPause;
		if (firstTime) {
			_mask.runAction(CCFadeOut.action(0.6f));
			_msgFirst.runAction(CCSequence.actions(
					CCEaseElasticOut.action(CCMoveTo.action(0.6f,
							G.displayCenter()), 0.5f),
					CCCallFunc.action(this, "gameReady")));
		} else {
			_mask.runAction(CCFadeOut.action(0.6f));
			_msg.runAction(CCSequence.actions(CCEaseElasticOut.action(CCMoveTo.action(0.6f,
					G.displayCenter()), 0.5f), CCCallFunc.action(this,
					"gameReady")));
		}
		setIsTouchEnabled(true);
		setIsKeyEnabled(true);
		// Makes update run every frame.
		scheduleUpdate();
	}

	public long getScore() {
		return _score;
	}

	/**
	 * Reached only through the CCCallFunc at the end of the intro slide; it lets the next touch
	 * start the game.
	 */
	public void gameReady() {
		state = G.gsReady;
	}

	/**
	 * Called once the banner has slid off to the right; it shows the buttons, lets update move
	 * things and starts the player's run animation.
	 */
	public void gameRun() {
		menu.setVisible(true);
		state = G.gsRun;
		_map.playerRun();
	}

	/**
	 * Keeps the value and refreshes the score label.
	 */
	public void setScore(long score) {
		_score = score;
		_scoreLabel.setString(String.format("%d", _score));
	}

	public void setKills(int kills) {
		// Shows _map.kills; the kills argument is not used.
		levelLabel.setString(String.format("%d", _map.kills));

	}

	/**
	 * Advances each background layer by dt; null entries are skipped.
	 */
	public void moveBg(float dt,float speed) {
		BackGround temp = null;
		for (int i = 0; i < bgList.size(); i++) {
			temp = bgList.get(i);
			if (temp != null) {
				temp.update(dt);
			}
		}
	}

	/**
	 * Nothing moves unless the game is running, so pause, ready and game over all freeze the map
	 * and backgrounds.
	 */
	public void update(float dt) {
		if (state == G.gsRun) {
			_map.update(dt,speed);
			moveBg(dt,speed);
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		_touched = true;
		// The first tap after the banner lands slides it to 1.5 screen widths, past the right
		// edge, then calls gameRun. The state is set to paused first, so more taps during the 0.6
		// s slide fall through both branches.
		if (state == G.gsReady) {
			state = G.gsPause;
			if (firstTime) {
				_mask.runAction(CCFadeOut.action(0.6f));
				_msgFirst
						.runAction(CCSequence.actions(CCEaseElasticIn.action(CCMoveTo
								.action(0.6f,
										CGPoint.ccp(G.width * 1.5f,
												G.height * 0.5f)), 0.5f),
								CCCallFunc.action(this, "gameRun")));
				// Cleared so that later sessions use the plain get-ready banner.
				firstTime = false;
			} else {
				_mask.runAction(CCFadeOut.action(0.6f));
				_msg.runAction(CCSequence.actions(CCEaseElasticIn.action(CCMoveTo
						.action(0.6f,
								CGPoint.ccp(G.width * 1.5f, G.height * 0.5f)),
						0.5f), CCCallFunc.action(this, "gameRun")));
			}
		} else if(state != G.gsPause){

			// Touches while not paused are converted from view to GL coordinates and tested
			// against the two control areas, which only log.
			CGPoint location = CCDirector.sharedDirector().convertToGL(
					CGPoint.ccp(event.getX(), event.getY()));

			// The left area spans one sprite width to the left of the sprite's center and the
			// sprite's full height around it.
			CGRect moveLeftRect = CGRect.make(
					moveLeft.getPosition().x - moveLeft.getContentSize().width,
					moveLeft.getPosition().y - moveLeft.getContentSize().height/ 2,
					moveLeft.getContentSize().width,
					moveLeft.getContentSize().height);
			
			// The right area starts 6.5 sprite widths left of the right sprite's center and is one
			// width wide.
			CGRect moveRightRect = CGRect.make(
					moveRight.getPosition().x - moveRight.getContentSize().width*6.5f,
					moveRight.getPosition().y - moveRight.getContentSize().height/ 2,
					moveRight.getContentSize().width,
					moveRight.getContentSize().height);
			
			if (CGRect.containsPoint(moveLeftRect, location)) {
				DebugHelper.show("tobin touch begun on left");
			}

			if (CGRect.containsPoint(moveRightRect, location)) {
				DebugHelper.show("tobin touch begun on right");
			}
		}
		
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		_touched = false;

		CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY()));

		// On release while running, a bullet is fired at the raw touch coordinates.
		if (state == G.gsRun) {
			_map.generateBullet(event.getX(), event.getY());
		}
		return true;
	}

	/**
	 * Jump button callback; it does nothing unless the game is running.
	 */
	public void onjump(Object sender) {
		if (state == G.gsRun) {
			if (G.sound) {
				G.soundJump.start();
			}

			_map.playerJump();
		}
	}

	@Override
	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		// screen is 2 under the game-over overlay; the menu is hidden there and in the intro.
		if (screen == 0 && menu.getVisible()) {
			onPause(null);
		}
		return true;
	}

	/**
	 * Toggle callback, also reached from ccKeyDown and pauseGame. It is ignored in the ready
	 * state. Going from running to paused stops the map's animations and actions; going from
	 * paused to running restarts the enemy animation.
	 */
	public void onPause(Object sender) {
			if (G.sound) {
				G.soundClick.start();
			}

			if (state != G.gsReady) {
				// Set from the old state: pausing from run selects 1 (play image), and resuming
				// from pause selects 0 (pause image).
				pause.setSelectedIndex((state == G.gsPause) ? 0 : 1);
				if (state == G.gsRun) {
					state = G.gsPause;
					_map.stopAnimation();
					_map.stopAction();

				} else {
					state = G.gsRun;
					_map.runEnemyAnimation();
					// The run animation restarts only if the player is at or below ground height, so
					// a player in mid-jump is not snapped back to running.
					if (_map._player.getPosition().y <= G.height * _map.playerPosY) {
						_map.playerRun();
					}
				}
			}
	}

	/**
	 * Builds the game-over overlay: it pauses, hides the game menu, sets screen so the back key is
	 * ignored, stores the best score, shows it with three buttons and slides the overlay in from
	 * the left.
	 */
	void setScreenMenu(int n) {
		state = G.gsPause;
		this.menu.setVisible(false);
		screen =2;
		screenNode = CCNode.node();
		CCSprite sprite = new CCSprite("game/black_trans.png");
		// The node takes the backdrop image's size, so every overlay item is placed as a fraction
		// of it.
		screenNode.setContentSize(CGSize.make(sprite.getContentSize().width,
				sprite.getContentSize().height));
		sprite.setContentSize(CGSize.make(sprite.getContentSize().width,
				sprite.getContentSize().height));
		sprite.setAnchorPoint(0.5f, 0.5f);
		sprite.setPosition(screenNode.getContentSize().width * 0.5f,
				screenNode.getContentSize().height * 0.5f);
		screenNode.addChild(sprite);

		CCSprite spritebg = new CCSprite("game/mask.png");
		spritebg.setAnchorPoint(0.5f, 0.5f);
		spritebg.setPosition(screenNode.getContentSize().width * 0.5f,
				screenNode.getContentSize().height * 0.5f);
		screenNode.addChild(spritebg);
		// Saving before reading means the label shows the best score including this run.
		saveScore();
		DebugHelper.show("getScoreFromSharedPreferences-->" + getScoreFromSharedPreferences());
		// From here on, levelLabel is the overlay label, so setKills updates it instead of the HUD
		// one.
		levelLabel = CCLabel.makeLabel(""+getScoreFromSharedPreferences(), "fonts/Marker Felt.ttf", 24f);
		levelLabel.setPosition(screenNode.getContentSize().width*0.45f, screenNode.getContentSize().height*0.582f);
		levelLabel.setAnchorPoint(1.f, 0.5f);
		screenNode.addChild(levelLabel);

		CCMenuItemImage home = CCMenuItemImage.item("screen/home-button.png",
				"screen/home-button.png", this, "onHome");
		home.setAnchorPoint(0.5f, 0.5f);
		home.setScale(scal);
		home.setPosition(screenNode.getContentSize().width * 0.5f,
				screenNode.getContentSize().height * 0.52f);

		CCMenuItemImage replay = CCMenuItemImage.item("screen/retry-button.png",
				"screen/retry-button.png", this, "onRetry");
		replay.setScale(scal);
		replay.setAnchorPoint(0.5f, 0.5f);
		replay.setPosition(screenNode.getContentSize().width * 0.5f,
				screenNode.getContentSize().height * 0.42f);

	

		CCMenuItemImage gifts = CCMenuItemImage.item("screen/more-app.png",
				"screen/more-app.png", this, "onGifts");
		gifts.setAnchorPoint(0.5f, 0.5f);
		gifts.setPosition(screenNode.getContentSize().width * 0.5f,
				screenNode.getContentSize().height * 0.32f);
		gifts.setScale(scal);

		// This local menu is separate from the menu field, which stays hidden while the overlay is
		// up.
		CCMenu menu = CCMenu.menu(replay, home,gifts);
		menu.setPosition(0, 0);

		screenNode.addChild(menu, 3);

		isRestart = false;
		screenNode.setAnchorPoint(0.5f, 0.5f);
		// Starts off the left edge; playAnimIn slides it to the center over 0.4 s.
		screenNode.setPosition(CGPoint.ccp(-G.width * 0.5f, G.height * 0.5f));

		playAnimIn();
		this.addChild(screenNode, 20);
	}

	public void onSelectLevel(Object sender) {
	}

	/**
	 * Slides the overlay back off the left edge over 0.4 s, then doRemoveAnimation removes it.
	 */
	public void playAnimOut() {
		screenNode.runAction(CCSequence.actions(CCMoveTo.action(0.4f,
				CGPoint.ccp(-G.width * 0.5f, G.height * 0.5f)),
				CCCallFunc.action(this, "doRemoveAnimation")));
	}

	public void playAnimIn() {
		screenNode.runAction(CCSequence.actions(CCMoveTo.action(0.4f,
				G.displayCenter()),
				CCCallFunc.action(this, "doNothing")));
	}

	public void doNothing() {
		isRestart = false;
		isNext = false;
	}

	/**
	 * Removes the overlay and resets screen to 0 so the back key works again, then rebuilds the
	 * game if retry set isRestart.
	 */
	public void doRemoveAnimation() {
		if(screenNode !=null) {
			this.removeChild(screenNode, true);
			screenNode = null;
			screen = 0;
		}
		if (isRestart) {
			restart();
		}
		isRestart = false;
	}

	public void onGifts(Object sender){
		MainActivity.moreApps();
	}
	
	public void onRetry(Object sender) {
		isRestart = true;
		MyApplication.getInstance().trackEvent("Clicked", "Repley", ""+replayTime);
		playAnimOut();
	}

	public void onNext(Object sender) {
		isNext = true;
		playAnimOut();
	}

	public void onPlay(Object sender) {

	}

	public void onLeaderboard(Object sender) {

	}

	/**
	 * Replaces the scene with a new menu, then starts the overlay's slide-out.
	 */
	public void onHome(Object sender) {
		isHome = true;
		CCScene s = CCScene.node();
		s.addChild(new MenuLayer(playMusic));
		CCDirector.sharedDirector().replaceScene(s);
		playAnimOut();
	}

	/**
	 * Stops the map animation and the player's throwing before the overlay is shown, then requests
	 * an interstitial ad.
	 */
	void gameOver() {
		_map.stopAnimation();
		_map.playerStopThrow();
		
		setScreenMenu(2);
		MainActivity.callingAdmobInterstitial();
	}

	/**
	 * Builds a fresh GameLayer with false, so the music track is not switched, and replaces the
	 * current scene with it.
	 */
	void restart() {
		CCScene s = CCScene.node();
		s.addChild(new GameLayer(false));
		CCDirector.sharedDirector().replaceScene(s);
		showAd();
	}

	void showAd() {
	}

	void gameCompleted() {
		state = G.gsPause;
	}

	void saveScore() {

		SharedPreferences sp = CCDirector.sharedDirector().getActivity()
				.getSharedPreferences("GameInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		// Stores only a new best; nothing stored counts as 0.
		if (_score > sp.getLong("GameScore", 0)) {
			et.putLong("GameScore", _score);
		}
		// commit writes synchronously, even when no new best was put.
		et.commit();
	}

	long getScoreFromSharedPreferences() {
		SharedPreferences sp = CCDirector.sharedDirector().getActivity()
				.getSharedPreferences("GameInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		// Returns 0 when no best score has been stored yet.
		long temp = sp.getLong("GameScore", 0);
		et.commit();
		return temp;
	}
	
	/**
	 * Only acts while running, through onPause, so calling it on an already paused game does not
	 * resume it.
	 */
	public void pauseGame(){
		if (state != G.gsReady) {
			if (state == G.gsRun) {
				onPause(null);
			}
		}
	}
	public void resumeGame(){
		
	}

}
