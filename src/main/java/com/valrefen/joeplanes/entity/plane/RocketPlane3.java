package com.valrefen.joeplanes.entity.plane;

import com.valrefen.joeplanes.i.vehicles.Vehicle;

public class RocketPlane3 extends Plane2 {

	protected Vehicle behavior;

	public RocketPlane3() {
		super();
		name = "Rocket Plane";
		maxHealth = 5;
		health = maxHealth;
		points = 5;
		behavior = new Vehicle(this);
		verticalSpeed = 100;
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// The behavior stops steering once the plane is removed; setBehavior may leave it null.
		if (behavior != null && !removed)
			behavior.update(deltaTime);
	}

	public void setBehavior(Vehicle behavior) {
		this.behavior = behavior;
	}

}
