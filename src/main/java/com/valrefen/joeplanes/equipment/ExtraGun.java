/*
 * Right-placement extra gun, type id 6, that reuses MachineGun's mounting and adds a throttle
 * penalty.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.DarkBlueBiplane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class ExtraGun extends MachineGun {
    
    /**
     * MachineGun's constructor runs first; its id, name, placements and sprites are all
     * overwritten here.
     */
    public ExtraGun() {
        
        typeId = 6;
        name = "Extra Gun";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.RIGHT);
        
        icon = new GameSprite("images/equipment/machine-gun.png", 200, 160);
        wordImage = new GameSprite("images/misc/word-extra-gun.png", 440, 181);
        
    }
    
    @Override
    public void apply(Plane plane) {
        // If mainGun is already set, the parent's second branch replaces it with a
        // DefaultIconFactory emitter at damage 20; DarkBlueBiplane then skips the 0.05 penalty.
        super.apply(plane);
        if (plane instanceof DarkBlueBiplane) return;
        plane.targetThrottle -= 0.05f;
    }
    
}
