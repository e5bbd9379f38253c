/*
 * A torpedo drifts backwards and then accelerates forward, showing a random flame frame and
 * playing a sound once after its horizontal speed turns positive. A direct hit deals 1 damage plus
 * 25 splash across getHitArea, a box three times its size. Death spawns an explosion four widths
 * across.
 */
package com.valrefen.joeplanes.i.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.effects.Explosion;

import java.util.ArrayList;

public class Torpedo extends Bullet
{
	protected boolean soundPlayed;

	private ArrayList<GameSprite> flames;

	/**
	 * Constructor - delegates to parent constructor
	 */
	public Torpedo()
	{
		super();

		sprite = new GameSprite("images/bullets/torpedo.png", 467f, 175f).fitWithin(100f);

		horizontalSpeed = -100.0f;

		verticalSpeed = -100f;

		movingUp = true;

		flames = new ArrayList<>();
		flames.add(new GameSprite("images/bullets/torpedo-flame-1.png", 50f, 15f));
		flames.add(new GameSprite("images/bullets/torpedo-flame-2.png", 50f, 15f));
		flames.add(new GameSprite("images/bullets/torpedo-flame-3.png", 50f, 15f));

		width = 80f;

		damage = 1;

		// Bullet.applySplash deals this amount to every eligible object that overlaps getHitArea.
		splashDamage = 25;
	}

	/**
	 * Move torpedo
	 */
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		// From -100 at 750 per second, the speed turns positive after about 0.13 seconds, later
		// than Missile's.
		horizontalSpeed += (750f * deltaTime);
		verticalSpeed += (100f * deltaTime);
	}

	/**
	 * Draw bullet if it is still running
	 */
	@Override
	public void draw(Batch spriteBatch)
	{
		if (detonated || removed) return;

		for (GameSprite sprite : flames)
		{
			sprite.setPosition(x - (25f * 2f), y + (6f * 2f));
		}

		if (horizontalSpeed > 0f)
		{
			if (!soundPlayed)
			{
				soundPlayed = true;

				SoundEffects.getInstance().play(SoundFile.JET_WOOSH);
			}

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

	@Override
	public void spawnExplosion()
	{
		Explosion e = new Explosion();

		e.setX(x - width);
		e.setY(y - height);
		// With width 80, the explosion is 320 across and placed one width and one height back from
		// x and y.
		e.setSize(width * 4f);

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

		// With width 80, the box spans x-80 to x+160 horizontally, reaching one width and one
		// height past each side of the torpedo's own area.
		polygon.setPosition(x - width, y - height);

		polygon.setRotation(0f);

		return polygon.getBoundingRectangle();
	}
}
