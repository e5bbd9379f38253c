/*
 * Equipment entry, type id 12, for the four regular placements, that trades throttle for health on
 * most planes.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.DarkBlueBiplane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

/**
 * Heavier equipment that raises health scale and, on most planes, lowers the throttle target.
 */
public class CompressedMetal extends Equipment {
    
    public CompressedMetal() {
        super();
        
        typeId = 12;
        name = "Compressed Metal";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/compressed-metal.png", 247, 100);
        wordImage = new GameSprite("images/misc/word-compressed-metal.png", 672, 279);
    }
    
    @Override
    public void apply(Plane plane) {
        // Additive, so two pieces raise health scale by 1.0 in total.
        plane.healthScale += 0.5f;
        // The return sits after the health gain, so DarkBlueBiplane keeps the bonus and only skips
        // the penalty; moving it up would drop the bonus too.
        if (plane instanceof DarkBlueBiplane) return;
        // 0.1 per piece, so two pieces lower the target by 0.2.
        plane.targetThrottle -= 0.1f;
    }
    
}
