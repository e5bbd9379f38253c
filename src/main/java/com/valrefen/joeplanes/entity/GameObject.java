/*
 * Base entity for everything placed in the world: it holds position, speeds, paired movement
 * flags, health and score points, and draws its sprite at its position. Each update moves the
 * object by its own flags and then shifts it left by the player's net speed, read from GameWorld.
 * takeDamage either kills the object, which adds its points to the score, calls
 * onStateChanged(true) and marks it removed, or plays a thud, sets a shake and calls
 * onStateChanged(false). Either way the object becomes GameWorld's target. Removed objects stop
 * drawing, and isOffScreen reports them so GameWorld's cleanup drops them.
 */
package com.valrefen.joeplanes.entity;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.effects.Explosion;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;

public class GameObject
{
	protected int type;
	protected boolean removed;
	protected boolean grounded;
	protected boolean visible;
	protected GameSprite sprite;
	/**
	 * shakeAmount is set by takeDamage and falls by 10 per second in update with no lower bound.
	 */
	protected float x, y, horizontalSpeed, verticalSpeed, shakeAmount;
	protected boolean movingLeft, movingRight, movingUp, movingDown;
	/**
	 * The defaults of 1 health and 0 points mean that any single hit of 1 or more kills the object
	 * and adds nothing to the score.
	 */
	protected int health = 1, maxHealth = 1, points = 0;
	protected String name = "";
	protected float width = 100, height = 100;

	public GameObject()
	{

	}

	public float getHorizontalSpeed()
	{
		return horizontalSpeed;
	}

	public void update(float dt)
	{
		move(dt);
		shakeAmount -= dt * 10;
	}

	public void setType(int t)
	{
		type = t;
	}

	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch)
	{
		if ((sprite != null) && (!removed))
		{
			sprite.setPosition(x, y);
			sprite.draw(batch);
		}
	}

	/**
	 * Passing true clears the opposite flag first, so these setters never leave left and right
	 * both set. The inner call passes false, so it does not recurse back.
	 */
	public void setMovingLeft(boolean set)
	{
		if (set)
		{
			setMovingRight(false);
		}

		movingLeft = set;
	}

	public float getVerticalSpeed()
	{
		return verticalSpeed;
	}

	/**
	 * Each step is speed times dt, so movement is frame-rate independent. With horizontalSpeed
	 * 200, dt 0.5 and movingRight, x grows by 100.
	 */
	public void move(float dt)
	{
		if (movingUp)
			y += (verticalSpeed * dt);
		if (movingDown) {
			y -= (verticalSpeed * dt);
		}
		if (movingLeft)
			x -= (horizontalSpeed * dt);
		if (movingRight) {
			x += (horizontalSpeed * dt);
		}
		// scroll relative to the player's net speed
		x -= dt * GameWorld.getInstance().getPlayerNetSpeed();
	}

	/**
	 * Health below 1 clamps to 0 and dies; otherwise shake is min(3, width * 0.1, i). For width
	 * 100, a hit of 5 gives 3 and a hit of 2 gives 2. The target is set even when the hit kills.
	 */
	public void takeDamage(int i)
	{
		health -= i;

		if (health < 1)
		{
			health = 0;
			die();
		}
		else
		{
			SoundEffects.getInstance().playAt(SoundFile.THUD, 0.0F, 0.05F);
			shakeAmount = Math.min(Math.min(3.0F, width * 0.1F), i);
			onStateChanged(false);
		}

		GameWorld.getInstance().setTarget(this);
	}

	public void setMovingRight(boolean set)
	{
		if (set)
		{
			setMovingLeft(false);
		}

		movingRight = set;
	}

	public float getX()
	{
		return x;
	}

	public void setHorizontalSpeed(float f)
	{
		horizontalSpeed = f;
	}

	public void setMovingUp(boolean set)
	{
		if (set)
		{
			setMovingDown(false);
		}

		movingUp = set;
	}

	public float getY()
	{
		return y;
	}

	public void setVerticalSpeed(float f)
	{
		verticalSpeed = f;
	}

	public void setMovingDown(boolean set)
	{
		if (set)
		{
			setMovingUp(false);
		}

		movingDown = set;
	}

	public int getType()
	{
		return type;
	}

	public void setX(float f)
	{
		x = f;
	}

	public void setVisible(boolean set)
	{
		visible = set;
	}

	public void setY(float f)
	{
		y = f;
	}

	public void onStateChanged(boolean died)
	{
	}

	public boolean isOffScreen()
	{
		// Removed objects count as off screen, which is how GameWorld's periodic cleanup also
		// discards killed ones.
		return removed ? true : ((x < -500.0F) || (x > 3000.0F));
	}

	public Rectangle getBounds()
	{
		// With rotation 0 the bounding rectangle is exactly (x, y, width, height).
		Polygon bounds = new Polygon(new float[] { 0.0F, 0.0F, width, 0.0F, width, height, 0.0F, height });

		bounds.setPosition(x, y);
		bounds.setRotation(0.0F);
		return bounds.getBoundingRectangle();
	}

	public boolean isGrounded()
	{
		return grounded;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/**
	 * onStateChanged(true) runs before markRemoved, so the callback still sees the object as not
	 * removed.
	 */
	public void die()
	{
		GameWorld.getInstance().addScore(points);
		onStateChanged(true);
		markRemoved();
	}

	public GameSprite getSprite()
	{
		return sprite;
	}

	public void spawnExplosion()
	{
		Explosion explosion = new Explosion();
		explosion.setX(x);
		explosion.setY(y);
		explosion.setSize(width);
		EntityManager.getInstance().add(explosion);
	}

	public void markRemoved()
	{
		removed = true;
	}

	public int getHealth()
	{
		return health;
	}

	public int getMaxHealth()
	{
		return maxHealth;
	}

	public String getName()
	{
		return name;
	}

	public boolean isRemoved()
	{
		return removed;
	}
}
