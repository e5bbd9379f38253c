package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

/**
 * Equipment that can go in any placement and raises the plane's damage scale.
 */
public class HighExplosives extends Equipment {
    
    public HighExplosives() {
        super();
        
        typeId = 16;
        name = "High Explosives";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/high-explosives.png", 250, 233);
        wordImage = new GameSprite("images/misc/word-high-explosives.png", 555, 184);
    }
    
    @Override
    public void apply(Plane plane) {
        // Additive, so two pieces raise damage scale by 1.0 in total. There is no throttle penalty
        // and no plane-type check.
        plane.damageScale += 0.5f;
    }
    
}
