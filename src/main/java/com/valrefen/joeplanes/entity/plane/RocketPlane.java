/*
 * Defines a dark blue jet with 50 health, worth 5 points, that flickers an engine flame and breaks
 * into jet-fighter sprite pieces when hit. drawFlames picks a random frame from the inherited
 * flameSprites on every call, so the flame can change each frame. onStateChanged sheds one
 * shrapnel piece when its flag is false and four Bomb pieces when it is true. Each piece is queued
 * with EntityManager and placed from getX() rather than from x.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;

public class RocketPlane extends Plane {

	public RocketPlane() {
		color = "dark-blue";
		name = "Rocket Plane";
		maxHealth = 50;
		health = maxHealth;
		points = 5;
		sprite = new GameSprite("images/planes/jet-fighter/" + color + "/plane.png", 300, 108);
		verticalSpeed = 500;
		width = 300;
		height = 108;
	}

	@Override
	protected void drawFlames(Batch batch) {
		// Picks a new index with randomInt over the list size on each call, so the flame flickers
		// rather than cycling in order.
		GameSprite fan = flameSprites.get(RandomUtil.getInstance().randomInt(flameSprites.size()));
		// The flames are placed from x, while the debris below is placed from getX().
		fan.setPosition(x - 45, y + 15);
		fan.draw(batch);
	}

	@Override
	public void onStateChanged(boolean exploded) {		
		// False spawns only one shrapnel piece and returns, so the four-piece breakup runs only
		// for true.
		if (!exploded) {
			GameSprite small = new GameSprite("images/planes/jet-fighter/" + color + "/shrapnel-2.png", 20, 13);
			Bomb cannon = new Bomb();
			cannon.setSprite(small);
			cannon.setX(getX() + 60);
			cannon.setY(y);
			cannon.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
			cannon.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
			EntityManager.getInstance().add(cannon);
			return;
		}

		GameSprite stick = new GameSprite("images/planes/jet-fighter/" + color + "/shrapnel-1.png", 50, 26);
		Bomb s = new Bomb();
		s.setSprite(stick);
		s.setX(getX());
		s.setY(y + 50);
		s.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		s.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(s);

		GameSprite smallWing = new GameSprite("images/planes/jet-fighter/" + color + "/wing-1.png", 50, 25);
		Bomb sw = new Bomb();
		sw.setSprite(smallWing);
		sw.setX(getX() + 100);
		sw.setY(y + 65);
		sw.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		sw.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(sw);


		GameSprite wing = new GameSprite("images/planes/jet-fighter/" + color + "/wing-2.png", 100, 20);
		Bomb w = new Bomb();
		w.setSprite(wing);
		w.setX(getX() + 60);
		w.setY(y);
		w.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		w.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(w);

		GameSprite corpse = new GameSprite("images/planes/jet-fighter/" + color + "/corpse.png", 300, 100);
		Bomb c = new Bomb();
		c.setSprite(corpse);
		c.setX(getX());
		c.setY(y + 20);
		c.setVerticalSpeed(100);
		// Corpse drift is 20% of the plane's speed, so a horizontalSpeed of 1000 gives 200. This
		// class does not set horizontalSpeed itself.
		c.setHorizontalSpeed(horizontalSpeed * .2f);
		// spinRate is -25 here, the opposite sign of the biplane corpses.
		c.spinRate = -25;
		c.setType(1);
		EntityManager.getInstance().add(c);
	}

}
