/*
 * Built-in fuel entry, type id 2, supporting only ALL and inheriting the base apply, which does
 * nothing.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Fuel extends Equipment {
    
    public Fuel() {
        super();
        
        typeId = 2;
        name = "Fuel";
        
        placements = new ArrayList<Placement>(); // No placements allowed
        
        icon = new GameSprite("images/equipment/fuel.png", 186, 221);
        wordImage = new GameSprite("images/misc/word-builtin-fuel.png", 183, 177);
    }
    
}
