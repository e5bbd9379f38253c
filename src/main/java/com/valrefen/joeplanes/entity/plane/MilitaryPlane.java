/*
 * Builds a heavier plane on top of RocketPlane3 and Plane2. The constructor overwrites the
 * inherited gun, speed, spawn side, health, sprite, size and steering, and onStateChanged replaces
 * the inherited debris with military-plane pieces. The per-frame work is inherited: Plane2.update
 * ticks mainGun and removes the plane past the world bounds, and then RocketPlane3.update runs the
 * Bomber behavior. Debris and the corpse go to EntityManager as new Bomb entities.
 */
package com.valrefen.joeplanes.entity.plane;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.weapons.DefaultIconFactory;
import com.valrefen.joeplanes.i.vehicles.Bomber;

public class MilitaryPlane extends RocketPlane3
{

    /**
     * Runs after the Plane2 and RocketPlane3 constructors, so each value set here replaces theirs,
     * including the sprite Plane2 built from the red rocket-plane path and the Vehicle behavior.
     */
    public MilitaryPlane()
    {
        color = "red";
        // The gun is built here because Plane2 leaves mainGun null; once it is set, Plane2.update
        // ticks it each frame and fireMainGun fires it.
        mainGun = new DefaultIconFactory().attachTo(this).setRate(200).setSpread(20).setSpeed(200);
        // Speed is 900 plus randomFloat(250); a roll of 100 gives 1000.
        horizontalSpeed = RandomUtil.getInstance().randomFloat(250) + 900;
        // This coin flip is separate from Plane2's. When it fails, x keeps whichever spawn point
        // Plane2 chose, either distance - 2048 or distance + 3996.
        if(RandomUtil.getInstance().randomBoolean())
        {
            horizontalSpeed = RandomUtil.getInstance().randomFloat(100);
            // Plane2.update removes the plane once x passes distance + 4196, so this spawn starts
            // 100 units inside that limit.
            x = GameWorld.getInstance().getDistance() + 4096;
        }
        name = "Military Plane";
        points = 10;
        maxHealth = 25;
        // Health is reset after maxHealth, so the plane starts full at 25 rather than at
        // RocketPlane3's 5.
        health = maxHealth;
        sprite = new GameSprite("images/planes/military-plane/" + color + "/plane.png", 200,110);
        // getBounds and spawnExplosion read width and height, not the sprite's size, so these two
        // fields set the hit box and the explosion size.
        width = 200;
        height = 101;
        // Replaces the Vehicle set by RocketPlane3; RocketPlane3.update runs it each frame until
        // the plane is removed.
        behavior = new Bomber(this);
    }
    
    /**
     * x - distance is the screen position, the same value Plane2.getX returns. Each branch adds
     * its own pieces, so bomb is only set and added when the plane died.
     */
    @Override
    public void onStateChanged(boolean died) {
        Bomb bomb;
        // super.onStateChanged is not called, so none of Plane2's rocket-plane shrapnel appears.
        if (!died) {
            GameSprite brownScrap1 = new GameSprite("images/planes/military-plane/" + color + "/small.png", 31, 15);
            Bomb scrap1 = new Bomb();
            scrap1.setSprite(brownScrap1);
            scrap1.setX(x - GameWorld.getInstance().getDistance() + 60);
            scrap1.setY(y);
            // randomFloat(800) - 400 centers the drift on zero; a roll of 600 gives 200.
            scrap1.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            scrap1.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(scrap1);
        } else {
            GameSprite brownScrap2 = new GameSprite("images/planes/military-plane/" + color + "/small-wing.png", 30, 8);
            Bomb scrap2 = new Bomb();
            scrap2.setSprite(brownScrap2);
            scrap2.setX(x - GameWorld.getInstance().getDistance() + 100);
            scrap2.setY(y + 65);
            scrap2.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            scrap2.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            EntityManager.getInstance().add(scrap2);

            GameSprite brownScrap3 = new GameSprite("images/planes/military-plane/"+color+"/wing.png",65,16);
            Bomb scrap3 = new Bomb();
            scrap3.setSprite(brownScrap3);
            scrap3.setX(x - GameWorld.getInstance().getDistance() + 60);
            scrap3.setY(y);
            scrap3.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            scrap3.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(scrap3);

            GameSprite brownScrap4 = new GameSprite("images/planes/military-plane/" + color + "/small-wing.png", 40, 25);
            Bomb scrap4 = new Bomb();
            scrap4.setSprite(brownScrap4);
            scrap4.setX(x - GameWorld.getInstance().getDistance() + 60);
            scrap4.setY(y + 25);
            scrap4.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            scrap4.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(scrap4);

            GameSprite corpseSprite = new GameSprite("images/planes/military-plane/" + color + "/corpse.png", 190, 100);

            bomb = new Bomb();
            bomb.setSprite(corpseSprite);
            // Unlike the scrap, the corpse starts at the plane's screen x with no offset.
            bomb.setX(x - GameWorld.getInstance().getDistance());
            bomb.setY(y + 20);
            bomb.setVerticalSpeed(100);
            // The corpse keeps a fifth of the plane's speed, so a plane at 1000 leaves a corpse
            // drifting at 200.
            bomb.setHorizontalSpeed(horizontalSpeed * 0.2f);
            // This has the opposite sign to Plane2's corpse, which uses -25.
            bomb.spinRate = 25;
            bomb.setType(1);

            EntityManager.getInstance().add(bomb);
        }
    }
}
