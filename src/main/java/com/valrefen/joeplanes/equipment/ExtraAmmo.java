/*
 * Equipment entry, type id 4, for the middle, left, middle-bottom and right placements; it uses
 * the same icon image as the built-in Ammo entry.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.DarkBlueBiplane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

/**
 * Raises ammo scale and, except on DarkBlueBiplane, lowers the throttle target.
 */
public class ExtraAmmo extends Equipment {
    
    public ExtraAmmo() {
        super();
        
        typeId = 4;
        name = "Extra Ammo";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/ammo.png", 186, 221);
        wordImage = new GameSprite("images/misc/word-extra-ammo.png", 436, 278);
    }
    
    @Override
    public void apply(Plane plane) {
        // Additive per piece: two pieces raise ammo scale by 1.0.
        plane.ammoScale += 0.5f;
        // The return comes after the ammo gain, so DarkBlueBiplane keeps it; other planes lose
        // 0.05 of throttle target per piece, 0.1 for two.
        if (plane instanceof DarkBlueBiplane) return;
        plane.targetThrottle -= 0.05f;
    }
    
}
