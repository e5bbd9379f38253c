/*
 * Hazard that appears 4096 units ahead. The first time its screen x enters the 512 to 1536 window,
 * it spawns two MilitaryPlane fighters driven by Fighter behavior and adds them to GameWorld.
 * After that it only draws a warning banner, at the same spot AntiAir uses.
 */
package com.valrefen.joeplanes.game.events;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.FontCache;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.MilitaryPlane;
import com.valrefen.joeplanes.entity.plane.RocketPlane3;
import com.valrefen.joeplanes.i.vehicles.Fighter;

public class Pursuit extends Hazard {
    private RocketPlane3 leftFighter;
    private RocketPlane3 rightFighter;
    private boolean launched = false;
    private float timer = 0;
    private float launchDelay = 0;

    public Pursuit() {
        name = "Pursuit";
        sprite = new GameSprite("images/transparent.png", 250, 160);
        x = GameWorld.getInstance().getDistance() + 4096;
        horizontalSpeed = 100;
        launchDelay = RandomUtil.getInstance().randomFloat(750) + 250;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        if (getX() > 512 && getX() < 1536) {
            // launched keeps the spawn to a single pair even though the hazard stays in the window
            // for many frames.
            if (launched)
                return;

            launched = true;
            leftFighter = new MilitaryPlane();
            leftFighter.setVerticalSpeed(500);
            leftFighter.setBehavior(new Fighter(leftFighter));

            rightFighter = new MilitaryPlane();
            rightFighter.setVerticalSpeed(500);
            rightFighter.setBehavior(new Fighter(rightFighter));

            // Positions are in world units. The left fighter starts 100 higher and 300 further
            // along than the right one, so the pair arrives staggered.
            leftFighter.setY(1200);
            leftFighter.setX(GameWorld.getInstance().getDistance() + 500);

            rightFighter.setY(1100);
            rightFighter.setX(GameWorld.getInstance().getDistance() + 200);

            GameWorld.getInstance().addObject(leftFighter);
            GameWorld.getInstance().addObject(rightFighter);
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // The banner is drawn every frame until the owning list drops the hazard.
        FontCache.getInstance().drawStyled(com.badlogic.gdx.graphics.Color.BLACK, batch, 2, 914, 860, "Incoming Hostile!!");
    }
}
