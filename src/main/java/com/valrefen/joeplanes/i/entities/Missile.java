/*
 * A missile starts drifting backwards and then accelerates forward hard. Once its horizontal speed
 * turns positive, draw plays a sound once and shows a flickering flame behind it. Movement and
 * hits come from Bullet.update, and death spawns an explosion.
 */
package com.valrefen.joeplanes.i.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.ArrayList;

public class Missile extends Bullet
{
	protected boolean soundPlayed;

	private ArrayList<GameSprite> flames;

	/**
	 * Constructor - delegates to parent constructor
	 */
	public Missile()
	{
		super();

		sprite = new GameSprite("images/bullets/missile.png", 80f, 40f).fitWithin(70f);

		horizontalSpeed = -100.0f;

		verticalSpeed = -100f;

		movingUp = true;

		flames = new ArrayList<>();
		flames.add(new GameSprite("images/bullets/torpedo-flame-1.png", 50f, 15f));
		flames.add(new GameSprite("images/bullets/torpedo-flame-2.png", 50f, 15f));
		flames.add(new GameSprite("images/bullets/torpedo-flame-3.png", 50f, 15f));

		width = 80f;

		damage = 10;
	}

	/**
	 * Move missile
	 */
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		// From -100 at 3000 per second, the speed turns positive after about 0.03 seconds.
		horizontalSpeed += (3000f * deltaTime);
		verticalSpeed += (100f * deltaTime);
	}

	/**
	 * Draw missile if it is still running
	 */
	@Override
	public void draw(Batch spriteBatch)
	{
		if (detonated || removed) return;

		for (GameSprite sprite : flames)
		{
			// Every flame frame is placed on each draw, so whichever one is picked below is in
			// position.
			sprite.setPosition(x - (25f * 2f), y + 8f);
		}

		if (horizontalSpeed > 0f)
		{
			if (!soundPlayed)
			{
				soundPlayed = true;

				SoundEffects.getInstance().play(SoundFile.JET_WOOSH);
			}

			// Picking a random frame on each draw gives the flicker.
			flames.get(RandomUtil.getInstance().randomInt(flames.size())).draw(spriteBatch);
		}

		super.draw(spriteBatch);
	}

	@Override
	public void die()
	{
		super.die();

		spawnExplosion();
	}
}
