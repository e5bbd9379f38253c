/*
 * Grenade launcher settings and its projectile factory, which Emitter.fire() calls for each
 * grenade thrown.
 */
package com.valrefen.joeplanes.game.weapons;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.i.entities.Bullet;
import com.valrefen.joeplanes.sound.SoundFile;

/**
 * The grenade launcher: lobs spinning grenades that explode where they hit.
 */
public class Grenade extends Emitter {

    public Grenade() {
        icon = new GameSprite("images/equipment/grenade.png", 40, 60);
        sound = SoundFile.WOOSH;
        cost = 5;
        // Half a second between throws, the same as setRate(120).
        reloadTime = 0.5f;
    }

    @Override
    protected Bullet make() {
        // Named in full, since the projectile class shares this class's simple name.
        return new com.valrefen.joeplanes.i.entities.Grenade() {{ width = widthOf(width); scaleDamage(damageScale(damage)); }};
    }
}
