package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.a;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.entity.particles.Emitter;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.ArrayList;

/**
 * All positions here use posX directly, with no scroll distance subtracted as in Biplane.
 */
public class DarkBlueBiplane extends Plane {

	Emitter	propeller3;
	float			fanAngle;
	ArrayList<GameSprite> fanImages = new ArrayList<GameSprite>();

	/**
	 * The plane starts at a fixed position of 500, 500 with speeds of 500, not moving right.
	 */
	public DarkBlueBiplane() {
		color = "dark-blue";
		sprite = new GameSprite("images/planes/biplane/dark-blue/plane.png", 200, 123);
		horizontalSpeed = 500;
		verticalSpeed = 500;
		posX = 500;
		posY = 500;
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
		// spinFans() advances fanAngle by the same amount, so calling both in one frame doubles
		// the spin rate.
		fanAngle += deltaTime * 10;
	}

	@Override
	public void draw(a batch) {
		// When removed, neither the plane nor the fan is drawn.
		if (removed) return;
		super.draw(batch);
		// The frame index is the integer part of fanAngle modulo 3. For example, 4.2 gives frame
		// 1.
		GameSprite fan = fanImages.get((int) (fanAngle % fanImages.size()));
		fan.setPosition(posX + 170, posY + 25);
		fan.draw(batch);
	}

	// The fan is drawn in draw()
	@Override
	protected void drawFlames(a batch) {
	}


	@Override
	public void onStateChanged(boolean exploded) {
		// A non-exploding state change throws one small piece and returns. An explosion spawns
		// stick, small wing, wing, wheel and corpse pieces.
		if (!exploded) {
			GameSprite small = new GameSprite("images/planes/biplane/" + color + "/small.png", 31, 15);
			Bomb cannon = new Bomb();
			cannon.setSprite(small);;
			cannon.setX(posX + 60);
			cannon.setY(posY);
			cannon.setVelocityY(RandomUtil.getInstance().randomFloat(800) - 400);
			cannon.setVelocityX(RandomUtil.getInstance().randomFloat(800) - 400);
			EntityManager.getInstance().add(cannon);
			return;
		}
		
		GameSprite stick = new GameSprite("images/planes/biplane/" + color + "/stick.png", 8, 40);
		Bomb s = new Bomb();
		s.setSprite(stick);;
		s.setX(posX);
		s.setY(posY + 50);
		s.setVelocityY(RandomUtil.getInstance().randomFloat(400) - 200);
		s.setVelocityX(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(s);

		GameSprite smallWing = new GameSprite("images/planes/biplane/" + color + "/small-wing.png", 30, 8);
		Bomb sw = new Bomb();
		sw.setSprite(smallWing);;
		sw.setX(posX + 100);
		sw.setY(posY + 65);
		sw.setVelocityY(RandomUtil.getInstance().randomFloat(400) - 200);
		sw.setVelocityX(RandomUtil.getInstance().randomFloat(400) - 200);
		EntityManager.getInstance().add(sw);

		
		GameSprite wing = new GameSprite("images/planes/biplane/" + color + "/wing.png", 65, 16);
		Bomb w = new Bomb();
		w.setSprite(wing);;
		w.setX(posX + 60);
		w.setY(posY);
		w.setVelocityY(RandomUtil.getInstance().randomFloat(800) - 400);
		w.setVelocityX(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(w);
		
		
		GameSprite wheel = new GameSprite("images/planes/biplane/" + color + "/wheel.png", 25, 25);
		Bomb wh = new Bomb();
		wh.setSprite(wheel);;
		wh.setX(posX + 60);
		wh.setY(posY + 25);
		wh.setVelocityY(RandomUtil.getInstance().randomFloat(800) - 400);
		wh.setVelocityX(RandomUtil.getInstance().randomFloat(800) - 400);
		EntityManager.getInstance().add(wh);
		
		
		GameSprite corpse = new GameSprite("images/planes/biplane/" + color + "/corpse.png", 160, 100);
		Bomb c = new Bomb();
		c.setSprite(corpse);;
		c.setX(posX);
		c.setY(posY + 20);
		c.setVelocityY(100);
		// With the constructor's speed of 500, the corpse drifts at 100 horizontally.
		c.setVelocityX(horizontalSpeed * .2f);
		c.growRate = 25;
		c.setType(1);
		EntityManager.getInstance().add(c);
	}

	public void spinFans(float deltaTime) {
		fanAngle += deltaTime * 10;

	}

}
