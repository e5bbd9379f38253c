/*
 * Missile entry, type id 9, for the middle-bottom placement only, that mounts an ExplosionBuilder
 * emitter on the first free weapon mount of a plane.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.weapons.ExplosionBuilder;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Missiles extends MachineGun {
    
    /**
     * The implicit MachineGun constructor sets its own fields first; this body overwrites every
     * one of them.
     */
    public Missiles() {
        
        typeId = 9;
        name = "Missiles";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE_BOTTOM);
        
        icon = new GameSprite("images/equipment/missiles.png", 415, 226);
        wordImage = new GameSprite("images/misc/word-missile.png", 244, 168);
        
    }
    
    @Override
    public void apply(Plane plane) {
        
        // Mounts are filled in the order front, rear, bomb bay, side, with speed 200, damage 20
        // and radius 100; a plane with all four occupied is left unchanged, and mainGun is never
        // altered since the parent's apply is bypassed.
        if (plane.frontGun == null) {
            plane.frontGun = new ExplosionBuilder().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.rearGun == null) {
            plane.rearGun = new ExplosionBuilder().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.bombBay == null) {
            plane.bombBay = new ExplosionBuilder().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.sideGun == null) {
            plane.sideGun = new ExplosionBuilder().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        }
    }
    
}
