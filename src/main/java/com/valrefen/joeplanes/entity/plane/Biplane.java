/*
 * Defines a red biplane enemy that fires a Bullet mounted 200 across and 23 up, flies under a
 * Bomber behavior and scatters sprite pieces when hit. Each update advances a fan counter, and
 * draw turns that counter into one of three propeller frames painted over the body. onStateChanged
 * splits on its flag: false throws off one small part, while true breaks the plane into five
 * pieces. Each piece is handed to EntityManager as a Bomb with its own sprite, offset and speed,
 * placed relative to x minus the GameWorld scroll distance.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.weapons.Bullet;
import com.valrefen.joeplanes.game.weapons.Emitter;
import com.valrefen.joeplanes.i.vehicles.Bomber;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.ArrayList;

public class Biplane extends RocketPlane3 {

	Emitter	propeller2;
	float			fanAngle;
	ArrayList<GameSprite> fanImages = new ArrayList<GameSprite>();

	public Biplane() {
		color = "red";

		mainGun = new Bullet().attachTo(this).withOffsetX(200).withOffsetY(23).setSpeed(500);
		// Base speed is 900 plus randomFloat(250), and the coin flip below may replace it.
		horizontalSpeed = RandomUtil.getInstance().randomFloat(250) + 900;

		// On a coin flip the plane instead starts 4096 units past the current scroll distance,
		// with a speed of only randomFloat(100).
		if (RandomUtil.getInstance().randomBoolean()) {
			horizontalSpeed = RandomUtil.getInstance().randomFloat(100);
			x = GameWorld.getInstance().getDistance() + 4096.0F;
		}
		name = "Biplane";
		points = 10;
		maxHealth = 10;
		health = maxHealth;
		sprite = new GameSprite("images/planes/biplane/" + color + "/plane.png", 200, 123);
		width = 200;
		height = 101;

		fanImages.add(new GameSprite("images/planes/biplane/fan-1.png", 26, 80));
		fanImages.add(new GameSprite("images/planes/biplane/fan-2.png", 26, 80));
		fanImages.add(new GameSprite("images/planes/biplane/fan-3.png", 26, 80));
		
		behavior = new Bomber(this);
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if (propeller2 != null) propeller2.update(deltaTime);
		// The counter gains ten units per second, and draw maps each whole unit to a frame, so the
		// frame changes every 0.1 s.
		fanAngle += deltaTime * 10;
	}

	@Override
	public void draw(Batch batch) {
		super.draw(batch);
		if (!removed) {
			// The counter modulo the three frames picks the image: a fanAngle of 4.7 gives 1.7,
			// which casts to index 1 (fan-2). super.draw runs first, so the fan lands on top of
			// the body.
			GameSprite fan = fanImages.get((int) (fanAngle % fanImages.size()));
			fan.setPosition(x - GameWorld.getInstance().getDistance() + 170, y + 25);
			fan.draw(batch);
		}
	}

	// The fan is drawn in draw()
	@Override
	protected void drawFlames(Batch batch) {
	}


	@Override
	public void onStateChanged(boolean exploded) {
		// A false flag sheds only the small part and returns early, so the five-piece breakup
		// below runs only for true.
		if (!exploded) {
			GameSprite small = new GameSprite("images/planes/biplane/" + color + "/small.png", 31, 15);
			Bomb cannon = new Bomb();
			cannon.setSprite(small);
			cannon.setX(x - GameWorld.getInstance().getDistance() + 60);
			cannon.setY(y);
			// Subtracting 400 centres the random speed on zero, so a piece can fly either way: a
			// draw of 650 gives 250.
			cannon.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
			cannon.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
			EntityManager.getInstance().add(cannon);
			return;
		}
		
		GameSprite stick = new GameSprite("images/planes/biplane/" + color + "/stick.png", 8, 40);
		Bomb s = new Bomb();
		s.setSprite(stick);
		// Debris positions use the scroll-adjusted position, x minus the distance, not the
		// world x.
		s.setX(x - GameWorld.getInstance().getDistance());
		s.setY(y + 50);
		s.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		s.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(s);

		GameSprite smallWing = new GameSprite("images/planes/biplane/" + color + "/small-wing.png", 30, 8);
		Bomb sw = new Bomb();
		sw.setSprite(smallWing);
		sw.setX(x - GameWorld.getInstance().getDistance() + 100);
		sw.setY(y + 65);
		sw.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		sw.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(sw);

		
		GameSprite wing = new GameSprite("images/planes/biplane/" + color + "/wing.png", 65, 16);
		Bomb w = new Bomb();
		w.setSprite(wing);
		w.setX(x - GameWorld.getInstance().getDistance() + 60);
		w.setY(y);
		w.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		w.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(w);
		
		
		GameSprite wheel = new GameSprite("images/planes/biplane/" + color + "/wheel.png", 25, 25);
		Bomb wh = new Bomb();
		wh.setSprite(wheel);
		wh.setX(x - GameWorld.getInstance().getDistance() + 60);
		wh.setY(y + 25);
		wh.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		wh.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(wh);
		
		
		GameSprite corpse = new GameSprite("images/planes/biplane/" + color + "/corpse.png", 160, 100);
		Bomb c = new Bomb();
		c.setSprite(corpse);
		c.setX(x - GameWorld.getInstance().getDistance());
		c.setY(y + 20);
		c.setVerticalSpeed(100);
		// The corpse keeps 20% of the plane's horizontal speed. Only this piece gets spinRate and
		// type 1.
		c.setHorizontalSpeed(horizontalSpeed * .2f);
		c.spinRate = 25;
		c.setType(1);
		EntityManager.getInstance().add(c);
	}

}
