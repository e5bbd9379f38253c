package com.valrefen.joeplanes.i.entities2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;

public class WorldEntity extends GameObject {

	protected int		pointValue;

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// Right-moving entities are removed once 4096 units ahead of the scroll distance,
		// left-moving ones once 2048 behind it. With distance 1000, an x of 5097 moving right is
		// removed.
		if (horizontalSpeed > 0 && x > GameWorld.getInstance().getDistance() + 4096.0F) markRemoved();
		if (horizontalSpeed < 0 && x < GameWorld.getInstance().getDistance() - 2048.0F)
			markRemoved();
	}

	@Override
	public void draw(Batch batch) {
		if (removed) return;
		// x is in world units. Subtracting the scroll distance gives the draw position, the
		// same value getX() returns.
		sprite.setPosition(x - GameWorld.getInstance().getDistance(), y);
		sprite.draw(batch);
	}

	@Override
	public float getX() {
		return x - GameWorld.getInstance().getDistance();
	}

	@Override
	public boolean isOffScreen() {
		return removed || getX() < -2048.0F;
	}

	@Override
	public Rectangle getBounds() {
		Polygon polygon = new Polygon(new float[] { 0, 0, 75, 0, 75, 75 * 1, 0, 75 * 1 });
		polygon.setPosition(x - GameWorld.getInstance().getDistance() + 45, y - 25);
		polygon.setRotation(0);
		return polygon.getBoundingRectangle();
	}

	@Override
	public void die() {
		super.die();
	}

	// Adds this entity's coin value and removes it
	public void awardPointsAndRemove() {
		if (removed) return;
		GameWorld.getInstance().addCoins(pointValue);
		markRemoved();
	}

}
