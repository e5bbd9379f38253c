/*
 * Built-in ammo entry, type id 1; with an empty list it supports only ALL, and it keeps the base
 * apply, which changes nothing.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Ammo extends Equipment {
    
    public Ammo() {
        super();
        
        typeId = 1;
        name = "Ammo";
        
        placements = new ArrayList<Placement>(); // No placements allowed
        
        icon = new GameSprite("images/equipment/ammo.png", 186, 221);
        wordImage = new GameSprite("images/misc/word-builtin-ammo.png", 214, 176);
    }
    
}
