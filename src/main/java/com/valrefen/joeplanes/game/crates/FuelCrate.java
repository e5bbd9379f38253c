/*
 * Crate variant with the fuel image; triggering it opens the crate as any crate does and then
 * refuels through GameWorld.
 */
package com.valrefen.joeplanes.game.crates;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.entity.GameWorld;

public class FuelCrate extends Crate {
    public FuelCrate() {
        crateImage = new GameSprite("images/misc/crate-fuel.png",73,73);
    }

    @Override
    public void trigger() {
        super.trigger();
        GameWorld.getInstance().refuel();
    }
}
