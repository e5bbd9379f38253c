/*
 * A rocket plane with its own sprite and health that scatters debris when hit. Plane.takeDamage
 * calls onStateChanged(false) on a survivable hit, and die calls onStateChanged(true). Each call
 * builds Bomb pieces with sprites from the color folder, places them around the plane and gives
 * them random speeds. It then adds them to the EntityManager.
 */
package com.valrefen.joeplanes.entity.plane;

import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;

public class RocketPlane2 extends Plane {
    public RocketPlane2() {
        // color must be set before the sprite path below is built from it, and onStateChanged
        // reuses it for every piece.
        color = "dark-blue";
        name = "Rocket Plane";
        maxHealth = 50;
        health = 50;
        points = 5;

        sprite = new GameSprite("images/planes/rocket-plane/" + color + "/plane.png", 162, 96);
        verticalSpeed = 500;
    }

    @Override
    public void onStateChanged(boolean dying) {
        Bomb b;

        // A survivable hit throws one small fragment. Subtracting half the bound centres the
        // random speed on zero, so a draw of 150 from randomFloat(800) becomes -250.
        if (!dying) {
            GameSprite sprite = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-3.png", 20, 13);
            b = new Bomb();
            b.setSprite(sprite);
            b.setX(getX() + 60);
            b.setY(y);
            b.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
            b.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
        } else {
            GameSprite sprite = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-1.png", 32, 40);
            b = new Bomb();
            b.setSprite(sprite);
            b.setX(getX());
            b.setY(y + 50);
            b.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
            b.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
            EntityManager.getInstance().add(b);

            sprite = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-2.png", 55, 40);
            b = new Bomb();
            b.setSprite(sprite);
            b.setX(getX() + 100);
            b.setY(y + 65);
            b.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
            b.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) - 200);
            EntityManager.getInstance().add(b);

            sprite = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-3.png", 20, 13);
            b = new Bomb();
            b.setSprite(sprite);
            b.setX(getX() + 60);
            b.setY(y);
            b.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
            b.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
            EntityManager.getInstance().add(b);

            sprite = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-4.png", 80, 60);
            b = new Bomb();
            b.setSprite(sprite);
            b.setX(getX() + 60);
            b.setY(y + 25);
            b.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
            b.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) - 400);
            EntityManager.getInstance().add(b);

            sprite = new GameSprite("images/planes/rocket-plane/" + color + "/corpse.png", 140, 70);
            b = new Bomb();
            b.setSprite(sprite);
            b.setX(getX());
            b.setY(y + 20);
            b.setVerticalSpeed(100);
            // The corpse keeps a fifth of the plane's horizontal speed, 100 at the inherited 500.
            b.setHorizontalSpeed(horizontalSpeed * 0.2f);
            b.spinRate = -25;
            b.setType(1);
        }

        // Adds the single fragment for a hit, or the corpse for a death.
        EntityManager.getInstance().add(b);
    }
}
