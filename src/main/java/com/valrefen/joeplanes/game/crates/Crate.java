/*
 * Pickup that floats on balloons and lives in world coordinates. It spawns 2048 units ahead of
 * GameWorld's current scroll distance at a random height. Draw, getX and getBounds turn world x
 * into screen x by subtracting that distance. Once trigger sets opened, draw stops showing the
 * crate image and update makes the balloons speed up upward until the object is removed or counts
 * as off screen. create picks the fuel or the ammo variant by coin flip.
 */
package com.valrefen.joeplanes.game.crates;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;

public class Crate extends GameObject {
    protected GameSprite overlay;
    protected boolean opened = false;
    protected GameSprite crateImage;

    public Crate() {
        name = "Crate";
        grounded = true;
        sprite = new GameSprite("images/misc/balloons.png",168,237);
        crateImage = new GameSprite("images/misc/crates.png",73,73);
        horizontalSpeed = 10;
        movingRight = false;
        verticalSpeed = 0;
        // x is in world units, so getX returns 2048 right after construction.
        x = GameWorld.getInstance().getDistance() + 2048;
        y = RandomUtil.getInstance().randomFloat(600) + 100;
        type = 1;
        visible = false;
        width = 162;
        height = 96;
        maxHealth = 3;
        health = 3;
    }

    public static Crate create() {
        return RandomUtil.getInstance().randomBoolean() ? new FuelCrate() : new AmmoCrate();
    }

    @Override
    public void update(float deltaTime) {
        // Once opened, the balloons float away upwards
        if (opened) {
            movingUp = true;
            // Upward speed grows by 500 per second every opened frame. Starting from 0 it reaches
            // 1000 after two seconds, which soon carries y past the 1000 limit in isOffScreen.
            verticalSpeed += 500f * deltaTime;
        }

        super.update(deltaTime);

        // A crate moving right is removed once it is more than 4096 ahead of the scroll distance.
        // The left-moving check only matters if horizontalSpeed is set negative.
        if (horizontalSpeed > 0 && x > GameWorld.getInstance().getDistance() + 4096)
            markRemoved();

        if (horizontalSpeed < 0 && x < GameWorld.getInstance().getDistance() - 2048)
            markRemoved();
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        if (removed)
            return;

        sprite.setPosition(x - GameWorld.getInstance().getDistance(), y);
        sprite.draw(batch);

        if (!opened) {
            // The crate hangs 45 right and 25 below the balloon origin. getBounds uses the same
            // offset, so the hitbox matches the drawn crate.
            crateImage.setPosition(x - GameWorld.getInstance().getDistance() + 45,y-25);
            crateImage.draw(batch);
            if (overlay != null) {
                overlay.setPosition(x - GameWorld.getInstance().getDistance() + 45,y-25);
                overlay.draw(batch);
            }
        }
    }

    @Override
    public float getX() {
        return x - GameWorld.getInstance().getDistance();
    }

    @Override
    public boolean isOffScreen() {
        // Compares the screen x from getX; an opened crate leaves by rising past y 1000.
        return y > 1000 || getX() < -2048;
    }

    @Override
    public Rectangle getBounds() {
        // The hitbox is a 75x75 square around the crate only, not the balloons. With no rotation
        // the bounding rectangle is that square: at x = distance + 100 and y = 300 it is (145,
        // 275, 75, 75).
        Polygon bounds = new Polygon(new float[]{0, 0, 75, 0, 75, 75, 0, 75});
        bounds.setPosition(x - GameWorld.getInstance().getDistance() + 45, y - 25);
        bounds.setRotation(0);

        return bounds.getBoundingRectangle();
    }

    @Override
    public void die() {
        super.die();
    }

    public void trigger() {
        // Subclasses call this first, so the crate is marked opened before their reward is
        // applied.
        opened = true;
    }
}
