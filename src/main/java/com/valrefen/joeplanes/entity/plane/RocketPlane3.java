package com.valrefen.joeplanes.entity.plane;

import com.valrefen.joeplanes.i.vehicles.Vehicle;

public class RocketPlane3 extends Plane2 {

	protected Vehicle weapon;

	public RocketPlane3() {
		super();
		name = "Rocket Plane";
		maxHealth = 5;
		health = maxHealth;
		points = 5;
		weapon = new Vehicle(this);
		verticalSpeed = 100;
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// The weapon stops updating once the plane is removed; setWeapon may leave it null.
		if (weapon != null && !removed)
			weapon.update(deltaTime);
	}

	public void setWeapon(Vehicle weapon) {
		this.weapon = weapon;
	}

}
