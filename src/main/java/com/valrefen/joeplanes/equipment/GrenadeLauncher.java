/*
 * Grenade launcher, type id 15, for the middle-bottom or left placement, that fits a Grenade
 * emitter onto a plane's first unused weapon mount.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.weapons.Grenade;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class GrenadeLauncher extends MachineGun {
    
    /**
     * Runs after the implicit MachineGun constructor, so the parent's id, name, placements and
     * sprites are replaced here.
     */
    public GrenadeLauncher() {
        
        typeId = 15;
        name = "Grenade Launcher";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.LEFT);
        
        icon = new GameSprite("images/equipment/grenade.png", 40, 60);
        wordImage = new GameSprite("images/misc/word-grenades.png", 446, 183);
        
    }
    
    @Override
    public void apply(Plane plane) {
        
        // Order is front, rear, bomb bay, side; the first null mount receives the emitter at speed
        // 200, damage 20 and radius 100. With all mounts taken the call changes nothing, and the
        // main gun is left alone because the inherited apply is not invoked.
        if (plane.frontGun == null) {
            plane.frontGun = new Grenade().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.rearGun == null) {
            plane.rearGun = new Grenade().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.bombBay == null) {
            plane.bombBay = new Grenade().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.sideGun == null) {
            plane.sideGun = new Grenade().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        }
    }
    
}
