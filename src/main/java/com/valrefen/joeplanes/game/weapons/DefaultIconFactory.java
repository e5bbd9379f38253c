package com.valrefen.joeplanes.game.weapons;

/**
 * The second machine gun (Extra Gun): the same bullets as Bullet with a shorter reload.
 */
public class DefaultIconFactory extends Bullet {

    public DefaultIconFactory() {
        reloadTime = 0.15f;
    }
}
