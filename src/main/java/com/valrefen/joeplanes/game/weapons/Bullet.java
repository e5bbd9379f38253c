package com.valrefen.joeplanes.game.weapons;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.i.entities.SecondaryBullet;
import com.valrefen.joeplanes.sound.SoundFile;

/**
 * The machine gun: fires fire bullets, or exploding SecondaryBullets once loadExplosiveAmmo()
 * has loaded explosive ammo.
 */
public class Bullet extends Emitter {
    protected boolean explosive;

    public Bullet() {
        icon = new GameSprite("images/equipment/machine-gun.png", 200, 160);
        sound = SoundFile.BULLET;
        cost = 1;
        reloadTime = 0.25f;
    }

    @Override
    public void loadExplosiveAmmo() {
        explosive = true;
    }

    @Override
    protected com.valrefen.joeplanes.i.entities.Bullet make() {
        com.valrefen.joeplanes.i.entities.Bullet shot = explosive
                ? new SecondaryBullet() {{ width = widthOf(width); scaleDamage(damageScale(damage)); }}
                : new com.valrefen.joeplanes.i.entities.Bullet() {{ width = widthOf(width); scaleDamage(damageScale(damage)); }};
        // Bullets fly level, so their vertical speed, which only spread sets, counts upwards.
        shot.setMovingUp(true);
        shot.setMovingRight(true);
        return shot;
    }
}
