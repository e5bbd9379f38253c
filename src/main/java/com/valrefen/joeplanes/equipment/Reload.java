/*
 * Equipment entry, type id 14, for the middle, left, middle-bottom and right placements.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

/**
 * Raises mainGun rate by 0.5 per piece, with no throttle penalty.
 */
public class Reload extends Equipment {
    
    public Reload() {
        super();
        
        typeId = 14;
        name = "Reload";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/reload.png", 376, 529);
        wordImage = new GameSprite("images/misc/word-extra-reload.png", 508, 182);
    }
    
    @Override
    public void apply(Plane plane) {
        // Additive per piece, e.g. two pieces raise reloadRate by 1.0; with no plane-type check,
        // DarkBlueBiplane is treated like any other plane.
        plane.reloadRate += 0.5f;
    }
    
}
