/*
 * A player aircraft whose update runs the base Plane2 update, counts down its boost and recovery
 * timers, eases throttle toward targetThrottle, ticks up to four optional weapon emitters and then
 * checks collisions. Fuel, ammo, the object list and the score all live in the GameWorld
 * singleton. An empty tank forces a slow descent and lets move drop the plane low enough to be
 * destroyed, and every fire method compares world ammo against the emitter's cost. startBoost and
 * startSlowdown share one cooldown and open a recovery window. During that window the plane is
 * drawn translucent and counts as grounded, so checkCollisions does nothing.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.crates.Crate;
import com.valrefen.joeplanes.game.weapons.Emitter;
import com.valrefen.joeplanes.i.entities2.WorldEntity;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.ArrayList;

public class Plane extends Plane2 {
    /**
     * Multiplier applied to getMaxSpeed by getSpeed. update drifts it toward targetThrottle, while
     * startBoost and startSlowdown set it directly to 3 or 0.1.
     */
    public float throttle;
    public float maxSpeed = 500;
    public float fuelScale = 1;
    public float targetThrottle = 1;
    public float ammoScale = 1;
    public float healthScale = 1;
    public float reloadRate = 1;
    public boolean explosiveAmmo;

    /**
     * While positive, isGrounded reports true, so checkCollisions returns early, and draw renders
     * the sprite at 0.7 alpha.
     */
    float recoveryTimer = 0;
    public Emitter frontGun;
    public Emitter rearGun;
    public Emitter bombBay;
    public Emitter sideGun;

    public Plane() {
        // With no main gun assigned, fireMainGun returns without firing.
        mainGun = null;
        sprite = new GameSprite("images/planes/plane.png", 200, 110);
        horizontalSpeed = 500;
        verticalSpeed = 500;
        x = 500;
        y = 500;
        type = 1;
        movingRight = false;
        visible = true;
        width = 200;
        height = 110;

        maxHealth = 50;
        health = 50;

        flameSprites = new ArrayList<GameSprite>();
        flameSprites.add(new GameSprite("images/bullets/torpedo-flame-1.png", 100, 20));
        flameSprites.add(new GameSprite("images/bullets/torpedo-flame-2.png", 100, 20));
        flameSprites.add(new GameSprite("images/bullets/torpedo-flame-3.png", 100, 20));
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public float getThrottleMultiplier() {
        // Returns 2 while throttle is above its target and 1 otherwise, including during a
        // slowdown. Right after startBoost sets 3 against the default target of 1, it returns 2.
        return throttle > targetThrottle ? 2 : 1;
    }

    public Emitter getFrontGun() {
        return frontGun;
    }

    public Emitter getRearGun() {
        return rearGun;
    }

    /**
     * True once throttleCooldown has counted below zero. startBoost and startSlowdown only act in
     * this state.
     */
    public boolean isThrottleReady() {
        return throttleCooldown < 0;
    }

    public Emitter getBombBay() {
        return bombBay;
    }

    public Emitter getSideGun() {
        return sideGun;
    }

    public boolean diving;
    /**
     * Starts at 0, which isThrottleReady does not count as ready; the first update with a positive
     * delta takes it below zero.
     */
    protected float throttleCooldown;

    @Override
    public void update(float delta) {
        // While fuel is under 1, this overwrites the movement flags and vertical speed on every
        // update, leaving only a downward setting at speed 100.
        if (GameWorld.getInstance().getFuel() < 1) {
            verticalSpeed = 100;
            setMovingDown(true);
            setMovingLeft(false);
            setMovingRight(false);
        }

        super.update(delta);

        // Both timers count down at ten units per second. A throttleCooldown of 150 takes 15 seconds
        // to drop below zero, and a recoveryTimer of 35 lasts 3.5 seconds.
        throttleCooldown -= delta * 10f;
        recoveryTimer -= delta * 10f;

        // Throttle climbs at 0.25 and falls at 0.5 per second. After startBoost, going from 3 to
        // within 0.05 of a target of 1 takes about 3.9 seconds. After startSlowdown, going from
        // 0.1 up to 0.95 takes about 3.4 seconds.
        if (throttle < targetThrottle) {
            throttle += delta * 0.25f;
        } else if (throttle > targetThrottle) {
            throttle -= delta * 0.5f;
        }

        // A step can overshoot the target, so once within 0.05 the value is snapped exactly onto
        // it and later updates leave it there.
        if (Math.abs(throttle - targetThrottle) < 0.05f) {
            throttle = targetThrottle;
        }

        // Timers and throttle keep running after removal, but weapons and collisions stop.
        if (removed) {
            return;
        }

        // Weapons tick on delta scaled by reloadRate, so a rate of 2 advances them by twice the
        // elapsed time.
        if (frontGun != null) {
            frontGun.update(delta * reloadRate);
        }

        if (rearGun != null) {
            rearGun.update(delta * reloadRate);
        }

        if (bombBay != null) {
            bombBay.update(delta * reloadRate);
        }

        if (sideGun != null) {
            sideGun.update(delta * reloadRate);
        }

        checkCollisions();

        // Falling below y=1 destroys the plane, because 1000 damage far exceeds the 50 maximum
        // health. move only lets y go below 50 when fuel is under 1.
        if (y < 1) {
            takeDamage(1000);
        }
    }

    @Override
    public void draw(Batch batch) {
        if (removed) {
            return;
        }

        drawFlames(batch);

        sprite.setPosition(x, y);
        if (recoveryTimer > 0) {
            sprite.setAlpha(0.7f);
        } else {
            sprite.setAlpha(1F);
        }

        GameSprite toDraw = sprite;

        // Scaling a copy leaves the stored sprite untouched. The factor is 1 + shakeAmount / 10,
        // so a shake of 3 draws a 200 by 110 sprite at 260 by 143.
        if (shakeAmount > 0) {
            toDraw = sprite.copy();
            toDraw.setHeight((int) (sprite.getHeight() * ((shakeAmount / 10f) + 1)));
            toDraw.setWidth((int) (sprite.getWidth() * ((shakeAmount / 10f) + 1)));
        }

        toDraw.draw(batch);
    }

    @Override
    public void move(float delta) {
        if (removed) {
            return;
        }

        if (movingUp) {
            // Clamped to 50..850. A plane already below 50 after a fuel-out descent is lifted
            // straight to 50 by its first upward move.
            y = Math.max(50, Math.min(850, y + (verticalSpeed * delta)));
        }

        if (movingDown) {
            // without fuel the plane may sink below the usual floor
            y = Math.max(GameWorld.getInstance().getFuel() < 1 ? -100 : 50, Math.min(850, y - (verticalSpeed * delta)));
        }

        if (movingLeft) {
            // Horizontal position is kept between 100 and 1748 in both directions.
            x = Math.max(100, Math.min(1748, x - (horizontalSpeed * delta)));
        }

        if (movingRight) {
            x = Math.max(100, Math.min(1748, x + (horizontalSpeed * delta)));
        }
    }

    @Override
    public void takeDamage(int amount) {
        if (removed) {
            return;
        }

        // Health at or below zero after subtraction is pinned to 0 and die runs. For example, 3
        // health taking 5 goes to -2, then 0.
        health -= amount;

        if (health < 1) {
            health = 0;
            die();
        } else {
            SoundEffects.getInstance().playAt(SoundFile.THUD, 0f, 0.05f);
            onStateChanged(false);
            // Shake is the smallest of 3, a tenth of the width and the damage dealt. A 200-wide
            // plane hit for 5 shakes by 3; hit for 2, it shakes by 2.
            shakeAmount = Math.min(Math.min(3, width * 0.1f), amount);
        }
    }

    @Override
    protected void drawFlames(Batch batch) {
        // Picking a random flame frame on each draw makes the exhaust flicker. The frame is placed
        // 65 left of x and 28 above y.
        GameSprite flame = flameSprites.get(RandomUtil.getInstance().randomInt(flameSprites.size()));
        flame.setPosition(x - 65, y + 28);
        flame.draw(batch);
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public boolean isOffScreen() {
        // Always false, so other planes' collision checks never skip this one as off-screen.
        return false;
    }

    @Override
    public Rectangle getBounds() {
        // With no rotation, the bounding rectangle is just x, y, width and height; a new Polygon
        // is built on each call.
        Polygon poly = new Polygon(new float[]{0, 0, width, 0, width, height, 0, height});

        poly.setPosition(x, y);
        poly.setRotation(0);

        return poly.getBoundingRectangle();
    }

    @Override
    public boolean isGrounded() {
        // Recovery after a boost or slowdown counts as grounded on top of whatever Plane2 decides.
        return recoveryTimer > 0 || super.isGrounded();
    }

    @Override
    public void die() {
        // Setting removed first makes a second lethal hit return early in takeDamage instead of
        // calling die again. onStateChanged(true) lets subclasses spawn their death effects.
        removed = true;
        grounded = true;
        onStateChanged(true);
        spawnExplosion();
        GameWorld.getInstance().submitScore();
    }

    @Override
    public void markRemoved() {}

    /**
     * The shot is skipped when no emitter is fitted or when world ammo is below the emitter's
     * cost; each fire method below uses the same guard.
     */
    public void fireFrontGun() {
        if (removed) {
            return;
        }

        if (frontGun != null) {
            if (GameWorld.getInstance().getAmmo() < frontGun.getCost()) {
                return;
            }

            frontGun.fire();
        }
    }

    public void fireRearGun() {
        if (removed) {
            return;
        }

        if (rearGun != null) {
            if (GameWorld.getInstance().getAmmo() < rearGun.getCost()) {
                return;
            }

            rearGun.fire();
        }
    }

    public void fireBombBay() {
        if (removed) {
            return;
        }

        if (bombBay != null) {
            if (GameWorld.getInstance().getAmmo() < bombBay.getCost()) {
                return;
            }
            bombBay.fire();
        }
    }

    public void fireSideGun() {
        if (removed) {
            return;
        }

        if (sideGun != null) {
            if (GameWorld.getInstance().getAmmo() < sideGun.getCost()) {
                return;
            }
            sideGun.fire();
        }
    }

    @Override
    public void fireMainGun() {
        if (removed) {
            return;
        }

        if (mainGun != null) {
            if (GameWorld.getInstance().getAmmo() < mainGun.getCost()) {
                return;
            }
            mainGun.fire();
        }
    }

    protected void checkCollisions() {
        if (removed) {
            return;
        }

        // Grounded planes, including those in recovery, neither trigger crates nor collide.
        if (isGrounded()) {
            return;
        }

        // Crates and world entities are handled and skipped first. Any other object counts only if
        // it is an airborne Plane2 of opposite visibility that is on screen and overlapping. If
        // this plane is itself in the list, the visibility test skips it.
        for (GameObject obj : GameWorld.getInstance().getObjects()) {
            if (obj instanceof Crate) {
                if (obj.getBounds().overlaps(getBounds())) {
                    ((Crate) obj).trigger();
                }

                continue;
            }

            if (obj instanceof WorldEntity) {
                if (obj.getBounds().overlaps(getBounds())) {
                    ((WorldEntity) obj).awardPointsAndRemove();
                }

                continue;
            }

            if (!(obj instanceof Plane2)) {
                continue;
            }

            if (obj.isGrounded()) {
                continue;
            }

            // planes only collide when their visibility differs
            if (obj.isVisible() && isVisible() || !obj.isVisible() && !isVisible()) {
                continue;
            }

            if (obj.isOffScreen() || !obj.getBounds().overlaps(getBounds())) {
                continue;
            }

            // Both sides lose 5 health and the loop stops, so at most one plane collision counts
            // per update.
            takeDamage(5);
            obj.takeDamage(5);
            return;
        }
    }

    /**
     * Throttle 3 against the default maxSpeed of 500 gives a speed of 1500 until update eases it
     * back toward the target.
     */
    public void startBoost() {
        if (!isThrottleReady()) {
            return;
        }

        throttleCooldown = 150;
        recoveryTimer = 35;
        throttle = 3;
    }

    /**
     * Throttle 0.1 gives 50 with the default maxSpeed. The cooldown of 100 clears in 10 seconds,
     * and the recovery of 20 lasts 2 seconds.
     */
    public void startSlowdown() {
        if (!isThrottleReady()) {
            return;
        }

        throttleCooldown = 100;
        recoveryTimer = 20;
        throttle = 0.1f;
    }

    public float getSpeed() {
        // A removed plane reports 0 speed whatever its throttle.
        return removed ? 0f : getMaxSpeed() * throttle;
    }
}
