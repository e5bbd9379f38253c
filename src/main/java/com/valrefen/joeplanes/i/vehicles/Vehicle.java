/*
 * Base controller holding a Plane2. Its update does nothing until a subclass overrides it with
 * steering.
 */
package com.valrefen.joeplanes.i.vehicles;

import com.valrefen.joeplanes.entity.plane.Plane2;

public class Vehicle
{
	protected Plane2 aircraft;

	/**
	 * Constructor
	 * @param aircraft Plane2
	 */
	public Vehicle(Plane2 aircraft)
	{
		this.aircraft = aircraft;
	}

	public void update(float deltaTime) {}
}
