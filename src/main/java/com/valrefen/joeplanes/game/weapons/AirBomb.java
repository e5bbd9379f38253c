package com.valrefen.joeplanes.game.weapons;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.i.entities.AirdropCrate;
import com.valrefen.joeplanes.i.entities.Bullet;
import com.valrefen.joeplanes.sound.SoundFile;

/**
 * The bomb bay: drops air bombs that fall, open a balloon and rise, with a blast around the hit.
 */
public class AirBomb extends Emitter {

    public AirBomb() {
        icon = new GameSprite("images/equipment/air-bombs.png", 192, 350);
        sound = SoundFile.WOOSH;
        cost = 10;
        reloadTime = 1.5f;
    }

    @Override
    protected Bullet make() {
        return new AirdropCrate() {{ width = widthOf(width); scaleDamage(damageScale(damage)); }};
    }
}
