/*
 * Base for scripted hazard events: an invisible, grounded world object with one health point. getX
 * turns its world x into screen x using GameWorld's distance. Depending on direction, it removes
 * itself once it is too far ahead or behind. By default it draws nothing. create picks the
 * concrete subclass from the score.
 */
package com.valrefen.joeplanes.game.events;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;

public class Hazard extends GameObject {

    public Hazard() {
        name = "Event";
        sprite = new GameSprite("images/misc/anti-air.png",250,160);
        grounded = true;
        type = 1;
        visible = false;
        maxHealth = 1;
        health = 1;
    }

    /**
     * Pursuit is possible only when score is above 500, and then only on randomBoolean; otherwise
     * AntiAir.
     */
    public static Hazard create(int score) {
        // A score of exactly 500 always gives AntiAir. Above 500 it is an even pick between the
        // two.
        if (score > 500 && RandomUtil.getInstance().randomBoolean())
            return new Pursuit();
        else
            return new AntiAir();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // These are the same ahead and behind limits Crate uses: 4096 ahead when moving right,
        // 2048 behind when moving left.
        if (horizontalSpeed > 0 && x > GameWorld.getInstance().getDistance() + 4096)
            markRemoved();

        if (horizontalSpeed < 0 && x < GameWorld.getInstance().getDistance() - 2048)
            markRemoved();
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {

    }

    @Override
    public float getX() {
        return x - GameWorld.getInstance().getDistance();
    }

    @Override
    public boolean isOffScreen() {
        // The hazard counts as off screen when y leaves the range -500 to 1000 or its screen x
        // falls below -2048. Subclasses may override this with a tighter test.
        return y > 1000 || getX() < -2048 || y < -500;
    }

    @Override
    public Rectangle getBounds() {
        // The polygon is placed in screen coordinates with the same 45 and -25 offset Crate uses.
        // The bounding rectangle is what callers receive.
        Polygon bounds = new Polygon(new float[]{0, 0, 75, 0, width, 75, 0, 75});
        bounds.setPosition(x - GameWorld.getInstance().getDistance() + 45, y - 25);
        bounds.setRotation(0);

        return bounds.getBoundingRectangle();
    }

    @Override
    public void die() {
        super.die();
    }
}
