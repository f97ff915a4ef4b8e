/*
 * Runs one round: the player jumps under gravity, enemies spawn at the right edge and walk left,
 * and bullets fly toward touched points. Enemies sit in a list and bullets in a map to their
 * velocity, all children of this layer that leave through remove. Results reach GameLayer through
 * gameOver, setKills and setScore, and after a throw CCCallFunc calls playerRun by its name, so
 * that method must stay public under that name.
 */
package bb.commandoonmission;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/** The gameplay. All movement is in update, which GameLayer calls only while running. */
public class LevelMap extends CCLayer {
	static final int RUN = 1, THROW = 2, KILL_SCORE = 10;
	/**
	 * Units per second, GRAVITY per second squared: a jump peaks 900²/4000 ≈ 202 units up and
	 * lands after 0.9 s.
	 */
	static final float GRAVITY = -2000, JUMP_SPEED = 900, BULLET_SPEED = 600, ENEMY_INTERVAL = 2, ENEMY_SPEED = 50;

	public CCSprite _player;
	public float playerPosY = 0.2f;
	public int kills;
	/**
	 * _velocity is the vertical speed, zero while standing; _enemyTime counts seconds toward the
	 * next spawn.
	 */
	float _velocity, _enemyTime;
	ArrayList<CCSprite> _enemies = new ArrayList<>();
	LinkedHashMap<CCSprite, CGPoint> _bullets = new LinkedHashMap<>();
	private GameLayer _game;
	private CCAnimation _run = animation("game/player/run1.png", "game/player/run2.png"),
			_throw = animation("game/player/throw.png"), _walk = animation("game/enemy/1.png", "game/enemy/2.png");

	public LevelMap(GameLayer game) {
		_game = game;
		_player = new CCSprite("game/player/run1.png");
		_player.setAnchorPoint(0.5f, 0);
		_player.setPosition(G.width * 0.2f, ground());
		addChild(_player);
	}

	private static CCAnimation animation(String... frames) {
		CCAnimation a = CCAnimation.animation("", 0.15f);
		for (String f : frames) {
			a.addFrame(f);
		}
		return a;
	}

	float ground() {
		return G.height * playerPosY;
	}

	public void playerRun() {
		_player.stopAllActions();
		_player.runAction(CCRepeatForever.action(CCAnimate.action(_run))).setTag(RUN);
	}

	public void playerJump() {
		// Only from the ground, so there is no mid-air jump.
		if (_player.getPosition().y <= ground()) {
			_velocity = JUMP_SPEED;
		}
	}

	public void playerStopThrow() {
		_player.stopAction(THROW);
	}

	public void stopAnimation() {
		_player.stopAction(RUN);
		for (CCSprite e : _enemies) {
			e.stopAllActions();
		}
	}

	public void stopAction() {
		_player.stopAllActions();
	}

	public void runEnemyAnimation() {
		for (CCSprite e : _enemies) {
			e.runAction(CCRepeatForever.action(CCAnimate.action(_walk)));
		}
	}

	// x and y are view coordinates.
	public void generateBullet(float x, float y) {
		// Flips y to a bottom-left origin, then undoes the parents' offsets and scale, giving the
		// target in the player's units.
		CGPoint to = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(x, y)));
		CGPoint from = CGPoint.ccp(_player.getPosition().x, _player.getPosition().y + _player.getContentSize().height / 2);
		// dx 300 and dy 400 give d 500 and velocity (360, 480); the floor of 1 avoids dividing by
		// zero when the tap is on the hand.
		float dx = to.x - from.x, dy = to.y - from.y, d = Math.max(1, (float) Math.hypot(dx, dy));
		CCSprite bullet = new CCSprite("game/bullet.png");
		bullet.setPosition(from);
		addChild(bullet);
		_bullets.put(bullet, CGPoint.ccp(dx / d * BULLET_SPEED, dy / d * BULLET_SPEED));
		_player.stopAllActions();
		_player.runAction(CCSequence.actions(CCAnimate.action(_throw), CCCallFunc.action(this, "playerRun"))).setTag(THROW);
	}

	public void update(float dt, float speed) {
		CGPoint p = _player.getPosition();
		if (_velocity != 0 || p.y > ground()) {
			_velocity += GRAVITY * dt;
			// The clamp to ground() is what lets the exact comparison below catch the landing.
			_player.setPosition(p.x, Math.max(ground(), p.y + _velocity * dt));
			if (_player.getPosition().y == ground()) {
				_velocity = 0;
				playerRun();
			}
		}
		_enemyTime += dt;
		if (_enemyTime >= ENEMY_INTERVAL) {
			// Subtracting keeps the overshoot, so spawns stay 2 s apart: 2.03 leaves 0.03.
			_enemyTime -= ENEMY_INTERVAL;
			CCSprite enemy = new CCSprite("game/enemy/1.png");
			enemy.setAnchorPoint(0.5f, 0);
			enemy.setPosition(G.width + enemy.getContentSize().width, ground());
			enemy.runAction(CCRepeatForever.action(CCAnimate.action(_walk)));
			addChild(enemy);
			_enemies.add(enemy);
		}
		// Loops over copies because remove edits the collections mid-loop.
		for (CCSprite e : new ArrayList<>(_enemies)) {
			e.setPosition(e.getPosition().x - speed * ENEMY_SPEED * dt, ground());
			if (CGRect.intersects(e.getBoundingBox(), _player.getBoundingBox())) {
				_game.gameOver();
				// Stops here, so no bullet moves or scores after the loss.
				return;
			}
			if (e.getPosition().x < -e.getContentSize().width) {
				remove(e);
			}
		}
		for (CCSprite b : new ArrayList<>(_bullets.keySet())) {
			CGPoint v = _bullets.get(b);
			b.setPosition(b.getPosition().x + v.x * dt, b.getPosition().y + v.y * dt);
			CCSprite hit = null;
			// With several enemies overlapping the bullet, only the last one found is hit.
			for (CCSprite e : _enemies) {
				if (CGRect.intersects(e.getBoundingBox(), b.getBoundingBox())) {
					hit = e;
				}
			}
			if (hit != null) {
				remove(hit);
				_game.setKills(++kills);
				_game.setScore(_game.getScore() + KILL_SCORE);
			}
			// A bullet goes on a hit or once its centre leaves the 800×480 screen.
			if (hit != null || !CGRect.containsPoint(CGRect.make(0, 0, G.width, G.height), b.getPosition())) {
				remove(b);
			}
		}
	}

	private void remove(CCSprite s) {
		_enemies.remove(s);
		_bullets.remove(s);
		removeChild(s, true);
	}
}
