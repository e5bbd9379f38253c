/*
 * Empty choice, type id 0, for the four regular placements; it has a transparent icon, changes
 * nothing when applied, and findById returns a new one for unknown ids.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Nothing extends Equipment {
    
    public Nothing() {
        super();
        
        typeId = 0;
        name = "Nothing";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE);
        placements.add(Placement.LEFT);
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/transparent.png", 186, 221);
        wordImage = new GameSprite("images/misc/word-nothing.png", 276, 183);
    }
    
}
