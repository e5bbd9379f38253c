/*
 * A crate falls from ahead of the player and then rises under a balloon sprite that fades in.
 * update switches phase on deployed and passes the resulting speed to Bullet.update, which moves
 * the crate and checks for hits. The crate is removed once it drifts far from the world distance.
 * Splash uses getHitArea, a box much larger than getBounds.
 */
package com.valrefen.joeplanes.i.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.effects.Explosion;

public class AirdropCrate extends Bullet
{
	protected boolean deployed = false;

	protected GameSprite bombSprite;

	/**
	 * Constructor - delegates to parent constructor
	 */
	public AirdropCrate()
	{
		super();

		name = "Crate";

		grounded = true;

		sprite = new GameSprite("images/misc/balloons.png", 84.0f * 2.0f, 118.5f * 2.0f);

		sprite.setAlpha(0.0f);

		bombSprite = new GameSprite("images/weapons/air-bombs.png", 96f * 2f, 175f * 2f).fitWithin(50f * 2f);

		horizontalSpeed = 300.0f;

		movingRight = false;

		verticalSpeed = 0f;

		// The crate spawns 2048 units ahead of the current world distance.
		x = GameWorld.getInstance().getDistance() + 1024f * 2f;

		y = RandomUtil.getInstance().randomFloat(300f * 2f) + (50f * 2f);

		type = 1;

		visible = true;

		width = 81f * 2f;
		height = 48f * 2f;

		maxHealth = 3;
		health = maxHealth;

		damage = 1;

		splashDamage = 25;
	}

	/**
	 * Move bullet
	 */
	@Override
	public void update(float deltaTime)
	{
		if (deployed)
		{
			sprite.setAlpha(Math.min(1f, sprite.getAlpha() + 5f * deltaTime));

			movingUp = true;

			// After deployment the speed starts at -150 and climbs by 500 per second, so it
			// reaches the cap of 50 after 0.4 seconds.
			verticalSpeed = Math.min(50f, verticalSpeed + (500f * deltaTime));
		} else
		{
			movingDown = true;

			verticalSpeed += 500f * deltaTime;

			// Falling from 0 at 500 per second, the speed passes 300 after about 0.6 seconds, and
			// the switch to -150 starts the rise.
			if (verticalSpeed > 300f)
			{
				deployed = true;

				movingDown = false;

				verticalSpeed = -150f;
			}

			bombSprite.rotate(10f * deltaTime);
		}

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

		if (deployed)
		{
			sprite.setPosition(x - (15f * 2f), y);
			sprite.draw(spriteBatch);
		}

		bombSprite.setPosition(x, y);
		bombSprite.draw(spriteBatch);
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
	 * Return detection coords
	 */
	@Override
	public Rectangle getBounds()
	{
		// Rotation is zero, so the bounding rectangle spans the vertices exactly: with width 162
		// it runs from x+45 to x+207 and from y-25 to y+50.
		Polygon polygon = new Polygon(new float[]
		{
			0f, 0f,
			75f, 0f,
			width, 75f,
			0f, 75f
		});

		polygon.setPosition(x + (22.5f * 2f), y - (12.5f * 2f));

		polygon.setRotation(0f);

		return polygon.getBoundingRectangle();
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

	@Override
	public void spawnExplosion()
	{
		Explosion e = new Explosion();

		e.setX(x - width);
		e.setY(y - height);
		e.setSize(width * 2f);

		EntityManager.getInstance().add(e);
	}

	@Override
	public Rectangle getHitArea()
	{
		Polygon polygon = new Polygon(new float[]
		{
			0f, 0f,
			width * 3f, 0f,
			width * 3f, height * 3f,
			0f, height * 3f
		});

		// With width 162 and height 96, this box spans x-162 to x+324 and y-96 to y+192. That
		// encloses getBounds, so the object hit directly also takes splash damage.
		polygon.setPosition(x - width, y - height);

		polygon.setRotation(0f);

		return polygon.getBoundingRectangle();
	}
}
