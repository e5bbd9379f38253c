/*
 * Torpedo entry, type id 10, offered only for the middle-bottom placement, that attaches a Torpedo
 * emitter to the first vacant weapon mount of a plane.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.weapons.Torpedo;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Torpedoes extends MachineGun {
    
    /**
     * MachineGun's constructor runs implicitly before this, and its id, name, placements and
     * sprites are all replaced below.
     */
    public Torpedoes() {
        
        typeId = 10;
        name = "Torpedoes";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE_BOTTOM);
        
        icon = new GameSprite("images/equipment/torpedo.png", 467, 175);
        wordImage = new GameSprite("images/misc/word-torpedo.png", 495, 184);
        
    }
    
    @Override
    public void apply(Plane plane) {
        
        // The first null mount among front, rear, bomb bay and side takes the emitter at speed
        // 200, damage 20 and radius 50; if none is null nothing is mounted, and the main gun is
        // untouched as the parent's apply is not called.
        if (plane.frontGun == null) {
            plane.frontGun = new Torpedo().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        } else if (plane.rearGun == null) {
            plane.rearGun = new Torpedo().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        } else if (plane.bombBay == null) {
            plane.bombBay = new Torpedo().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        } else if (plane.sideGun == null) {
            plane.sideGun = new Torpedo().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        }
    }
    
}
