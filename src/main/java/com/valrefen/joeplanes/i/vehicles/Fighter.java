/*
 * This AI controller keeps a Plane2 about 450 to 500 units behind the player by scaling its speed
 * to the player's. It matches the player's altitude and fires when lined up. After about ten
 * seconds it stops firing, slows, dives and is removed once below -200.
 */
package com.valrefen.joeplanes.i.vehicles;

import com.valrefen.joeplanes.entity.plane.Plane2;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.weapons.ExplosionBuilder;

public class Fighter extends Vehicle
{
	protected float fireTimer;
	protected float steerTimer;
	protected float descentTimer;

	/**
	 * Constructor
	 * @param aircraft Plane2
	 */
	public Fighter(Plane2 aircraft)
	{
		super(aircraft);
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		// Lined up means behind the player and within 20 units of the player's altitude.
		boolean nearPlayer = aircraft.getX() < GameWorld.getInstance().getPlayer().getX() && Math.abs(aircraft.getY() - GameWorld.getInstance().getPlayer().getY()) < 20f;

		if (steerTimer > 1f)
		{
			if (aircraft.getX() < GameWorld.getInstance().getPlayer().getX() - 500f)
			{
				aircraft.setHorizontalSpeed(GameWorld.getInstance().getPlayer().getHorizontalSpeed() * 1.15f);
			}
			else if (aircraft.getX() > GameWorld.getInstance().getPlayer().getX() - 450f)
			{
				aircraft.setHorizontalSpeed(GameWorld.getInstance().getPlayer().getHorizontalSpeed() * 0.95f);
			} else
			{
				aircraft.setHorizontalSpeed(GameWorld.getInstance().getPlayer().getHorizontalSpeed());
			}

			if (Math.abs(aircraft.getY() - GameWorld.getInstance().getPlayer().getY()) > 10f)
			{
				if (aircraft.getY() < GameWorld.getInstance().getPlayer().getY())
				{
					aircraft.setMovingUp(true);
				} else
				{
					aircraft.setMovingDown(true);
				}
			} else
			{
				aircraft.setMovingUp(false);
				aircraft.setMovingDown(false);
			}
		}

		// fireTimer gains 100 per second, allowing a shot every 0.1 seconds, but only while
		// descentTimer is under 100.
		if (nearPlayer && fireTimer > 10f && descentTimer < 100)
		{
			aircraft.fireMainGun();
			fireTimer = 0f;
		}

		// descentTimer gains 10 per second, so the dive starts after 10 seconds. This block runs
		// after steering, so its speed and direction win for that frame.
		if (descentTimer > 100f)
		{
			// Each frame scales horizontal speed by (1 - deltaTime); at 60 frames a second that is
			// about 98%.
			aircraft.setHorizontalSpeed(aircraft.getHorizontalSpeed() - (deltaTime * aircraft.getHorizontalSpeed()));

			aircraft.setMovingDown(true);

			// The speed is set to 150 just below, so the explosion fires on the first dive frame
			// unless something else changes the vertical speed.
			if (aircraft.getVerticalSpeed() != 150f)
			{
				new ExplosionBuilder()
					.attachTo(aircraft)
					.setRadius(200f)
					.setDamage(20f)
					.setSpeed(100f)
					.fire();
			}

			aircraft.setVerticalSpeed(150f);

			if (aircraft.getY() < -200f)
			{
				aircraft.markRemoved();
			}
		}

		fireTimer += deltaTime * 100f;
		steerTimer += deltaTime * 100f;
		descentTimer += deltaTime * 10f;
	}
}
