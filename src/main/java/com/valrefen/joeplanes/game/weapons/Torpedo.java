/*
 * Torpedo launcher settings and its projectile factory, which Emitter.fire() calls for each
 * torpedo.
 */
package com.valrefen.joeplanes.game.weapons;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.i.entities.Bullet;
import com.valrefen.joeplanes.sound.SoundFile;

/**
 * The torpedo launcher: fires torpedoes whose blast hurts everything around the hit.
 */
public class Torpedo extends Emitter {

    public Torpedo() {
        icon = new GameSprite("images/equipment/torpedo.png", 467, 175);
        sound = SoundFile.MISSILE_FIRE;
        cost = 15;
        // Two seconds between shots, the same as setRate(30).
        reloadTime = 2;
    }

    @Override
    protected Bullet make() {
        // Named in full because of the shared class name; setMovingRight(true) sends the torpedo
        // to the right.
        return new com.valrefen.joeplanes.i.entities.Torpedo() {{ width = widthOf(width); scaleDamage(damageScale(damage)); setMovingRight(true); }};
    }
}
