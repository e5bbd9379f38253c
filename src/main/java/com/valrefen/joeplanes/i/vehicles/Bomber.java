/*
 * This AI controller steers a Plane2 against the player on each update. It fires the main gun when
 * it is behind the player and within 100 units of the player's altitude. It adjusts climb and
 * descent only while it is within 1000 units of the player horizontally.
 */
package com.valrefen.joeplanes.i.vehicles;

import com.valrefen.joeplanes.entity.plane.Plane2;
import com.valrefen.joeplanes.entity.GameWorld;

public class Bomber extends Vehicle
{
	protected float dropTimer;
	protected float steerTimer;

	/**
	 * Constructor
	 * @param aircraft Plane2
	 */
	public Bomber(Plane2 aircraft)
	{
		super(aircraft);
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		// dropTimer gains 10 per second, so the gun fires at most once per second.
		if (dropTimer > 10f && aircraft.getX() < GameWorld.getInstance().getPlayer().getX() && Math.abs(aircraft.getY() - GameWorld.getInstance().getPlayer().getY()) < 100f)
		{
			aircraft.fireMainGun();
			dropTimer = 0f;
		}

		if (steerTimer > 1f && Math.abs(aircraft.getX() - GameWorld.getInstance().getPlayer().getX()) < 1000)
		{
			// When more than 250 units behind the player, the plane closes on the player's
			// altitude unless it is already within 100.
			if (aircraft.getX() < GameWorld.getInstance().getPlayer().getX() - 250f)
			{
				if (Math.abs(aircraft.getY() - GameWorld.getInstance().getPlayer().getY()) > 100f)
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
			} else if (Math.abs(aircraft.getY() - GameWorld.getInstance().getPlayer().getY()) < 100f)
			{
				// Within 100 units of the player's altitude: move away from it
				if (aircraft.getY() < GameWorld.getInstance().getPlayer().getY())
				{
					aircraft.setMovingDown(true);
				} else
				{
					aircraft.setMovingUp(true);
				}
			} else
			{
				aircraft.setMovingUp(false);
				aircraft.setMovingDown(false);
			}
		} else
		{
			aircraft.setMovingUp(false);
			aircraft.setMovingDown(false);
		}

		dropTimer += deltaTime * 10f;
		// steerTimer is never reset, so after the first hundredth of a second steering runs on
		// every update.
		steerTimer += deltaTime * 100f;
	}
}
