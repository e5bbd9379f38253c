/*
 * Crate variant with the ammo image; triggering it opens the crate as any crate does and then
 * reloads ammo through GameWorld.
 */
package com.valrefen.joeplanes.game.crates;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.entity.GameWorld;

public class AmmoCrate extends Crate {
    public AmmoCrate() {
        crateImage = new GameSprite("images/misc/crate-ammo.png",73,73);
    }

    @Override
    public void trigger() {
        super.trigger();
        GameWorld.getInstance().reloadAmmo();
    }
}
