/*
 * Falling projectile that moves relative to the player's net speed, gains downward speed at 500
 * units per second squared, spins its sprite, and counts as off screen once y drops below -200.
 */
package com.valrefen.joeplanes.game.effects;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;

public class Bomb extends GameObject {

    public float spinRate = 100f;

    public Bomb() {
        sprite = new GameSprite("images/transparent.png", 162, 96);
        type = 2;
        grounded = true;
    }

    @Override
    public void update(float deltaTime) {
        // Subtracting the player's net speed keeps x in screen terms. With horizontalSpeed 0 and
        // net speed 300, the bomb slides 300 units left per second.
        x += horizontalSpeed * deltaTime - GameWorld.getInstance().getPlayerNetSpeed() * deltaTime;
        y += verticalSpeed * deltaTime;

        verticalSpeed -= 500f * deltaTime;
        // Spins by spinRate degrees per second.
        sprite.rotate(deltaTime * spinRate);
    }

    public void setSprite(GameSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public boolean isOffScreen() {
        return y < -200;
    }
}
