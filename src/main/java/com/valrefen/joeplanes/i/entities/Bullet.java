/*
 * Base projectile: update moves it through GameObject, then scans the world's objects and stops at
 * the first one it overlaps. That object takes damage, then splash and die run. Subclasses change
 * the sprite, speeds and damage, and override getBounds, getHitArea, die or spawnExplosion to
 * shape the hit and the blast.
 */
package com.valrefen.joeplanes.i.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;

public class Bullet extends GameObject
{
	protected boolean detonated;
	protected int damage = 2;

	protected int splashDamage = 0;

	/**
	 * Constructor - delegates to parent constructor
	 */
	public Bullet()
	{
		super();

		sprite = new GameSprite("images/bullets/fire.png", 80f, 35f);

		horizontalSpeed = 1500.0f;

		verticalSpeed = 0f;

		grounded = true;
	}

	/**
	 * Move bullet
	 */
	@Override
	public void update(float deltaTime)
	{
		if (detonated) return;

		if (removed) return;

		super.update(deltaTime);

		if (isOffScreen()) return;

		for (GameObject obj : GameWorld.getInstance().getObjects())
		{
			// Only objects whose visibility differs from this bullet's are considered, and
			// grounded or offscreen objects are skipped.
			if (obj.isGrounded() || (obj.isVisible() && isVisible()) ||
				(!obj.isVisible() && !isVisible()) || obj.isOffScreen()) continue;

			if (obj.getBounds().overlaps(getBounds()))
			{
				obj.takeDamage(damage);

				applySplash();

				die();

				return;
			}
		}
	}

	/**
	 * Draw bullet if it is still running
	 */
	@Override
	public void draw(Batch spriteBatch)
	{
		if (detonated) return;

		super.draw(spriteBatch);
	}

	/**
	 * Scale the damage by given multiplier
	 */
	public void scaleDamage(float multiplier)
	{
		// Compound assignment truncates the result back to int, so damage 3 scaled by 1.5 gives 4.
		damage *= multiplier;
	}

	/**
	 * Return detection coords
	 */
	public Rectangle getHitArea()
	{
		return getBounds();
	}

	/**
	 * Apply any splash damage
	 */
	protected void applySplash()
	{
		if (splashDamage < 1) return;

		for (GameObject obj : GameWorld.getInstance().getObjects())
		{
			if (obj.isGrounded() || (obj.isVisible() && isVisible()) ||
				(!obj.isVisible() && !isVisible()) || obj.isOffScreen()) continue;

			// When the hit area is the default getBounds, the object just hit also overlaps and
			// takes splashDamage on top of damage.
			if (obj.getBounds().overlaps(getHitArea()))
			{
				obj.takeDamage(splashDamage);
			}
		}
	}
}
