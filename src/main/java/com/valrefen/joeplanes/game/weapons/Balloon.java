/*
 * Balloon launcher settings and its projectile factory, which Emitter.fire() calls for each
 * balloon it launches.
 */
package com.valrefen.joeplanes.game.weapons;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.i.entities.Bullet;
import com.valrefen.joeplanes.sound.SoundFile;

/**
 * The balloon launcher: releases explosive balloons that rise as they drift ahead.
 */
public class Balloon extends Emitter {

    public Balloon() {
        icon = new GameSprite("images/equipment/balloon.png", 274, 390);
        sound = SoundFile.WOOSH;
        cost = 5;
        // One second between launches, the same as setRate(60).
        reloadTime = 1;
    }

    @Override
    protected Bullet make() {
        // The projectile class shares this class's simple name, so it is written in full.
        return new com.valrefen.joeplanes.i.entities.Balloon() {{ width = widthOf(width); scaleDamage(damageScale(damage)); }};
    }
}
