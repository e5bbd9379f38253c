/*
 * Equipment entry, type id 11, for the four regular placements, that switches a plane to explosive
 * ammunition.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class ExplosiveAmmo extends Equipment {
    
    public ExplosiveAmmo() {
        super();
        
        typeId = 11;
        name = "Explosive Ammo";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/explosive-ammo.png", 180, 247);
        wordImage = new GameSprite("images/misc/word-explosive-ammo.png", 577, 184);
    }
    
    @Override
    public void apply(Plane plane) {
        // A flag, not a counter, so a second piece adds nothing; there is no throttle penalty or
        // plane-type check.
        plane.explosiveAmmo = true;
    }
    
}
