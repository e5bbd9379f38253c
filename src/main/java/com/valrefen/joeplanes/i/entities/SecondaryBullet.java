/*
 * A Bullet variant with its own sprite and damage 3 that spawns an explosion when it dies.
 */
package com.valrefen.joeplanes.i.entities;

import com.valrefen.joeplanes.graphics.GameSprite;

public class SecondaryBullet extends Bullet
{
	/**
	 * Constructor - delegates to parent constructor
	 */
	public SecondaryBullet()
	{
		super();

		sprite = new GameSprite("images/bullets/fire-2.png", 80f, 35f);

		damage = 3;
	}

	@Override
	public void die()
	{
		super.die();

		spawnExplosion();
	}
}
