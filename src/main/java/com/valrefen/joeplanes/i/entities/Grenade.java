/*
 * A grenade arcs through the air: each update moves it through Bullet.update, then raises its
 * horizontal speed and lowers its vertical speed. A random boost is added once.
 */
package com.valrefen.joeplanes.i.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;

public class Grenade extends Bullet
{
	protected boolean randomized;

	/**
	 * Constructor - delegates to parent constructor
	 */
	public Grenade()
	{
		super();

		sprite = new GameSprite("images/bullets/grenade.png", 40f, 60f).fitWithin(30f);

		horizontalSpeed = 100.0f;

		verticalSpeed = -100f;

		movingUp = true;

		movingLeft = true;

		width = 40f;

		damage = 5;
	}

	/**
	 * Move grenade
	 */
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		horizontalSpeed += (200f * deltaTime);
		verticalSpeed -= (400f * deltaTime);

		// randomized makes this boost run only on the first update, after one movement step at the
		// constructor's speeds.
		if (!randomized)
		{
			randomized = true;

			horizontalSpeed += RandomUtil.getInstance().randomFloat(100f);
			verticalSpeed += 200f + RandomUtil.getInstance().randomFloat(300f);
		}

		sprite.rotate(100f * deltaTime);
	}

	/**
	 * Draw grenade if it is still running
	 */
	@Override
	public void draw(Batch spriteBatch)
	{
		// This also skips removed grenades, which the base draw does not check.
		if (detonated || removed) return;

		super.draw(spriteBatch);
	}

	@Override
	public void die()
	{
		super.die();

		spawnExplosion();
	}
}
