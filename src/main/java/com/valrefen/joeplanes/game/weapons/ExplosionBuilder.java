package com.valrefen.joeplanes.game.weapons;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.i.entities.Bullet;
import com.valrefen.joeplanes.i.entities.Missile;
import com.valrefen.joeplanes.sound.SoundFile;

/**
 * The missile launcher: fires missiles that speed up as they go and explode where they hit.
 */
public class ExplosionBuilder extends Emitter {

    public ExplosionBuilder() {
        icon = new GameSprite("images/equipment/missiles.png", 415, 226);
        sound = SoundFile.MISSILE_FIRE;
        cost = 10;
        reloadTime = 1;
    }

    @Override
    protected Bullet make() {
        return new Missile() {{ width = widthOf(width); scaleDamage(damageScale(damage)); setMovingRight(true); }};
    }
}
