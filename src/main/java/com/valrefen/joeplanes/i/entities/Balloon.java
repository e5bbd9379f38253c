/*
 * A balloon spawns 2048 units ahead of the world distance at a random height and rises while
 * Bullet.update moves it and checks for hits. It is removed when far from the world distance and
 * explodes when it dies.
 */
package com.valrefen.joeplanes.i.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameWorld;

public class Balloon extends Bullet
{
	protected boolean released = false;

	/**
	 * Constructor - delegates to parent constructor
	 */
	public Balloon()
	{
		super();

		name = "Crate";

		grounded = true;

		sprite = new GameSprite("images/weapons/balloon.png", 274f, 390f).fitWithin(50f);

		horizontalSpeed = 350.0f;

		movingRight = false;

		verticalSpeed = -10f;

		x = GameWorld.getInstance().getDistance() + 1024f * 2f;

		y = RandomUtil.getInstance().randomFloat(300f * 2f) + (50f * 2f);

		type = 1;

		visible = true;

		width = 81f * 2f;
		height = 48f * 2f;

		maxHealth = 3;
		health = maxHealth;

		// splashDamage stays at the base value of 0, so a hit deals only this direct damage.
		damage = 10;
	}

	/**
	 * Move bullet
	 */
	@Override
	public void update(float deltaTime)
	{
		movingUp = true;

		// Starting at -10 and gaining 50 per second, the speed reaches its cap of 50 after 1.2
		// seconds.
		verticalSpeed = Math.min(50f, verticalSpeed + (50f * deltaTime));

		super.update(deltaTime);

		if (horizontalSpeed > 0f && x > GameWorld.getInstance().getDistance() + (1024f * 4f))
		{
			markRemoved();
		}

		if (horizontalSpeed < 0f && x < GameWorld.getInstance().getDistance() - (1024f * 2f))
		{
			markRemoved();
		}
	}

	/**
	 * Draw bullet if it is still running
	 */
	@Override
	public void draw(Batch spriteBatch)
	{
		if (removed) return;

		sprite.setPosition(x, y);
		sprite.draw(spriteBatch);
	}

	/**
	 * Is bullet offscreen
	 */
	@Override
	public boolean isOffScreen()
	{
		return(y > 500.0f * 2f || x < -1024.0f * 2f);
	}

	/**
	 * Destroy bullet
	 */
	@Override
	public void die()
	{
		super.die();

		spawnExplosion();
	}
}
