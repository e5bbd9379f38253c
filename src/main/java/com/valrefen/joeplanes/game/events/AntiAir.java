/*
 * Anti-air hazard that appears 4096 units ahead. While its screen x is between 512 and 1536 and
 * the player is not removed, it fires up to 20 bullets from below the screen, each aimed at the
 * player's current position. A random barrel offset per instance shifts where the shots start.
 * draw shows a fixed warning banner no matter where the hazard is.
 */
package com.valrefen.joeplanes.game.events;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;
import com.valrefen.joeplanes.util.FontCache;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.i.entities.Bullet;

public class AntiAir extends Hazard {
    private float fireTimer = 0;
    private float barrelOffset = 0;
    private int shotsLeft;

    public AntiAir() {
        name = "Anti-Air";
        sprite = new GameSprite("images/misc/anti-air.png",125,80);
        x = GameWorld.getInstance().getDistance() + 4096;
        horizontalSpeed = 100;

        // Larger random draws move the shot origin further left of the hazard's screen x.
        barrelOffset = 250 - RandomUtil.getInstance().randomFloat(1000);
        shotsLeft = 20;
    }

    private void fire(float deltaTime) {
        // Aim from below the screen towards the player's position
        float deltaX = ((getX() + barrelOffset) - GameWorld.getInstance().getPlayer().getX())-100;
        float deltaY = GameWorld.getInstance().getPlayer().getY()+300;
        float angle = (float) Math.toDegrees(Math.atan( deltaY / (Math.abs(deltaX)) ));

        Bullet bullet = new Bullet();

        // Shots to the left mirror the angle to 180 minus the angle, so the sprite faces the way
        // it travels.
        bullet.getSprite().setRotation(deltaX < 0 ? angle : 180-angle);
        bullet.setX(getX() + barrelOffset);
        bullet.setY(-300);
        bullet.setVisible(false);

        bullet.setMovingRight(deltaX < 0);
        bullet.setMovingLeft(deltaX > 0);
        bullet.setMovingUp(true);

        bullet.setVerticalSpeed((float) Math.sin(Math.toRadians(angle))*1200);
        bullet.setHorizontalSpeed((float) Math.cos(Math.toRadians(angle))*1200);

        SoundEffects.getInstance().playAt(SoundFile.BULLET,0,0.25f);
        GameWorld.getInstance().addObject(bullet);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (GameWorld.getInstance().getPlayer().isRemoved())
            return;

        if (getX() > 512 && getX() < 1536) {
            // fireTimer grows 10 per second and only inside the window, so one shot fires about
            // every 0.1 s and all 20 are gone in roughly 2 s.
            if (fireTimer > 1 && shotsLeft > 0) {
                fire(deltaTime);
                fireTimer = 0;
                --shotsLeft;
            }

            fireTimer += deltaTime * 10;
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // Two copies of the sprite, one mirrored, are drawn at fixed screen spots around the
        // banner text.
        sprite.setAlpha(0.8f);
        sprite.setFlipX(true);
        sprite.setPosition(1134, 810);
        sprite.draw(batch);

        sprite.setFlipX(false);
        sprite.setAlpha(0.8f);
        sprite.setPosition(784, 810);
        sprite.draw(batch);

        FontCache.getInstance().drawStyled(com.badlogic.gdx.graphics.Color.BLACK, batch, 2, 914, 860, "Anti-Air inbound!!");
    }

    @Override
    public boolean isOffScreen() {
        // The hazard counts as off screen as soon as it passes the left screen edge.
        return getX() < 0;
    }
}
