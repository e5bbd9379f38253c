/*
 * Equipment entry with type id 7 for the middle, left, middle-bottom or right placement that, when
 * applied, raises the plane's throttle target.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Accelerator extends Equipment {

    public Accelerator() {
        super();
        
        typeId = 7;
        name = "Accelerator";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/accelerator.png", 152, 376);
        wordImage = new GameSprite("images/misc/word-accelerator.png", 457, 182);
    }
    
    @Override
    public void apply(Plane plane) {
        // Additive per piece, so two accelerators raise the target by 0.2; there is no plane-type
        // check here.
        plane.targetThrottle += 0.1f;
    }
    
}
