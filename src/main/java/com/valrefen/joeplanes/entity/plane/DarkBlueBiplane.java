/*
 * Defines a dark blue biplane that starts at a fixed spot (500, 500) with set speeds, type 1 and
 * movingRight false, and it uses Biplane's fan animation and breakup pieces. update and spinFans
 * both advance the same fan counter, so calling both in one frame doubles the spin rate. draw
 * turns that counter into one of three propeller frames drawn over the body. onStateChanged sheds
 * one small part when its flag is false and breaks into five Bomb pieces when it is true, all
 * handed to EntityManager.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.weapons.Emitter;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.ArrayList;

/**
 * All positions here use x directly, with no scroll distance subtracted as in Biplane.
 */
public class DarkBlueBiplane extends Plane {

	Emitter	propeller3;
	float			fanAngle;
	ArrayList<GameSprite> fanImages = new ArrayList<GameSprite>();

	public DarkBlueBiplane() {
		color = "dark-blue";
		sprite = new GameSprite("images/planes/biplane/dark-blue/plane.png", 200, 123);
		horizontalSpeed = 500;
		verticalSpeed = 500;
		x = 500;
		y = 500;
		type = 1;
		movingRight = false;
		visible = true;
		width = 200;
		height = 101;

		fanImages.add(new GameSprite("images/planes/biplane/fan-1.png", 26, 80));
		fanImages.add(new GameSprite("images/planes/biplane/fan-2.png", 26, 80));
		fanImages.add(new GameSprite("images/planes/biplane/fan-3.png", 26, 80));
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if (propeller3 != null) propeller3.update(deltaTime);
		fanAngle += deltaTime * 10;
	}

	@Override
	public void draw(Batch batch) {
		// Returns before super.draw, so a removed plane draws neither body nor fan, whereas
		// Biplane still calls super.draw when removed.
		if (removed) return;
		super.draw(batch);
		// Uses the same frame pick as Biplane: a fanAngle of 7.2 modulo 3 is 1.2, which gives
		// index 1.
		GameSprite fan = fanImages.get((int) (fanAngle % fanImages.size()));
		fan.setPosition(x + 170, y + 25);
		fan.draw(batch);
	}

	// The fan is drawn in draw()
	@Override
	protected void drawFlames(Batch batch) {
	}


	@Override
	public void onStateChanged(boolean exploded) {
		// False spawns only the small piece and returns.
		if (!exploded) {
			GameSprite small = new GameSprite("images/planes/biplane/" + color + "/small.png", 31, 15);
			Bomb cannon = new Bomb();
			cannon.setSprite(small);
			cannon.setX(x + 60);
			cannon.setY(y);
			cannon.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
			cannon.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
			EntityManager.getInstance().add(cannon);
			return;
		}
		
		GameSprite stick = new GameSprite("images/planes/biplane/" + color + "/stick.png", 8, 40);
		Bomb s = new Bomb();
		s.setSprite(stick);
		s.setX(x);
		s.setY(y + 50);
		s.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		s.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(s);

		GameSprite smallWing = new GameSprite("images/planes/biplane/" + color + "/small-wing.png", 30, 8);
		Bomb sw = new Bomb();
		sw.setSprite(smallWing);
		sw.setX(x + 100);
		sw.setY(y + 65);
		sw.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		sw.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(sw);

		
		GameSprite wing = new GameSprite("images/planes/biplane/" + color + "/wing.png", 65, 16);
		Bomb w = new Bomb();
		w.setSprite(wing);
		w.setX(x + 60);
		w.setY(y);
		w.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		w.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(w);
		
		
		GameSprite wheel = new GameSprite("images/planes/biplane/" + color + "/wheel.png", 25, 25);
		Bomb wh = new Bomb();
		wh.setSprite(wheel);
		wh.setX(x + 60);
		wh.setY(y + 25);
		wh.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		wh.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(wh);
		
		
		GameSprite corpse = new GameSprite("images/planes/biplane/" + color + "/corpse.png", 160, 100);
		Bomb c = new Bomb();
		c.setSprite(corpse);
		c.setX(x);
		c.setY(y + 20);
		c.setVerticalSpeed(100);
		// The corpse keeps a fifth of the plane's speed, so with the constructor's 500 it drifts
		// at 100. spinRate 25 and type 1 are set only on this piece.
		c.setHorizontalSpeed(horizontalSpeed * .2f);
		c.spinRate = 25;
		c.setType(1);
		EntityManager.getInstance().add(c);
	}

	/**
	 * Advances the fan counter at the same rate as update and adds to its step rather than
	 * replacing it.
	 */
	public void spinFans(float deltaTime) {
		fanAngle += deltaTime * 10;

	}

}
