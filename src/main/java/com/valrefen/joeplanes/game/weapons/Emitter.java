package com.valrefen.joeplanes.game.weapons;

import com.badlogic.gdx.math.MathUtils;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.Plane2;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;
import com.valrefen.joeplanes.util.RandomUtil;

/**
 * A gun, launcher or bomb bay of a plane. fire() makes one projectile at the owner's screen
 * position plus the offsets, on the owner's side, then waits out the reload. Each kind sets its
 * projectile, icon, sound, cost and reload, and sends it right where the projectile sets no
 * direction of its own; a setter left at 0 keeps the projectile's own value.
 */
public abstract class Emitter {
    protected Plane2 owner;
    protected GameSprite icon;
    protected SoundFile sound;
    protected float cost;
    // Seconds between shots, and seconds left before the next; a new emitter is ready at once.
    protected float reloadTime, reloadLeft;
    protected float speed, hitDamage, radius, spread, offsetX, offsetY;

    public Emitter attachTo(Plane2 owner) {
        this.owner = owner;
        return this;
    }

    // speed: the projectile's horizontal speed when it leaves.
    public Emitter setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    // damage: the projectile's hit damage, which the owner's damage scale then multiplies.
    public Emitter setDamage(float damage) {
        this.hitDamage = damage;
        return this;
    }

    // radius: the projectile's width, so the reach of its hit box and the size of its blast.
    public Emitter setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    // rate: shots per minute, so the reload lasts 60 / rate seconds.
    public Emitter setRate(float rate) {
        this.reloadTime = 60f / rate;
        return this;
    }

    // spread: each shot leaves at a random angle of up to this many degrees above or below level.
    public Emitter setSpread(float spread) {
        this.spread = spread;
        return this;
    }

    // offsetX: how far right of the owner's position the projectile starts.
    public Emitter withOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    // offsetY: how far above the owner's position the projectile starts.
    public Emitter withOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public void update(float dt) {
        reloadLeft -= dt;
    }

    public boolean isReady() {
        return reloadLeft <= 0;
    }

    /**
     * Does nothing while reloading. The player pays the cost from the world's ammo; Plane's fire
     * methods refuse a shot that costs more than is left.
     */
    public void fire() {
        if (!isReady()) {
            return;
        }

        com.valrefen.joeplanes.i.entities.Bullet shot = make();
        shot.setX(owner.getX() + offsetX);
        shot.setY(owner.getY() + offsetY);
        // A projectile only hits objects whose visibility differs from its own, so it takes its
        // owner's side.
        shot.setVisible(owner.isVisible());

        if (speed != 0) {
            shot.setHorizontalSpeed(speed);
        }

        if (spread != 0) {
            float angle = RandomUtil.getInstance().randomFloat(spread * 2) - spread;
            shot.setVerticalSpeed(shot.getVerticalSpeed() + shot.getHorizontalSpeed() * MathUtils.tanDeg(angle));
        }

        GameWorld.getInstance().addObject(shot);
        SoundEffects.getInstance().play(sound);
        reloadLeft = reloadTime;

        if (owner == GameWorld.getInstance().getPlayer()) {
            GameWorld.getInstance().addAmmo(-cost);
        }
    }

    public float getCost() {
        return cost;
    }

    /**
     * A copy of this weapon's icon, for its button.
     */
    public GameSprite copyIcon() {
        return icon.copy();
    }

    /**
     * Loads explosive ammo; only the guns take it, so this does nothing here.
     */
    public void loadExplosiveAmmo() {
    }

    /**
     * A new projectile of this kind, sized and scaled through widthOf and damageScale.
     */
    protected abstract com.valrefen.joeplanes.i.entities.Bullet make();

    /**
     * Called from the projectile's initialiser, where its own width is visible.
     */
    protected float widthOf(float own) {
        return radius > 0 ? radius : own;
    }

    /**
     * The multiplier for Bullet.scaleDamage that turns the projectile's own damage into the set
     * damage, or its own, times the owner's damage scale; for example 2 with damage 23 and scale
     * 1.5 gives 17.25, and 2 * 17.25 truncates to 34.
     */
    protected float damageScale(int own) {
        return (hitDamage > 0 ? hitDamage : own) * owner.damageScale / own;
    }
}
