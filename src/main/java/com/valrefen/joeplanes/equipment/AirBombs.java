/*
 * Air-bomb launcher, type id 8, offered only for the middle-bottom placement, that mounts an
 * AirBomb emitter on the first free weapon mount of a plane.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.weapons.AirBomb;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class AirBombs extends MachineGun {
    
    /**
     * MachineGun's constructor runs implicitly first and sets its own id, name, empty placements
     * and sprites; every one of them is overwritten below.
     */
    public AirBombs() {
        
        typeId = 8;
        name = "Air Bombs";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE_BOTTOM);
        
        icon = new GameSprite("images/equipment/air-bombs.png", 192, 350);
        wordImage = new GameSprite("images/misc/word-air-bombs.png", 358, 177);
        
    }
    
    @Override
    public void apply(Plane plane) {
        
        // Mounts are tried front, rear, bomb bay, then side, and the first null one gets the
        // emitter (speed 200, damage 20, radius 50); with all four filled nothing happens, and
        // mainGun is never touched because MachineGun.apply is not called.
        if (plane.frontGun == null) {
            plane.frontGun = new AirBomb().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        } else if (plane.rearGun == null) {
            plane.rearGun = new AirBomb().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        } else if (plane.bombBay == null) {
            plane.bombBay = new AirBomb().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        } else if (plane.sideGun == null) {
            plane.sideGun = new AirBomb().attachTo(plane).setSpeed(200).setDamage(20).setRadius(50);
        }
    }
    
}
