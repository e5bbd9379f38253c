/*
 * Balloon launcher, type id 13, for the middle-bottom or left placement, that puts a Balloon
 * emitter on a plane's first empty weapon mount.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.weapons.Balloon;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class BalloonLauncher extends MachineGun {
    
    /**
     * The implicit MachineGun constructor runs before this body, which then replaces its id, name,
     * placements and both sprites.
     */
    public BalloonLauncher() {
        
        typeId = 13;
        name = "Balloon Launcher";
        
        placements = new ArrayList<Placement>();
        placements.add(Placement.MIDDLE_BOTTOM);
        placements.add(Placement.LEFT);
        
        icon = new GameSprite("images/equipment/balloon.png", 274, 390);
        wordImage = new GameSprite("images/misc/word-explosive-balloons.png", 708, 184);
        
    }
    
    @Override
    public void apply(Plane plane) {

        // Checked in the fixed order front, rear, bomb bay, side; only the first null mount is
        // filled, at speed 200, damage 20 and radius 100. If all four are taken the piece has no
        // effect, and the main gun stays as it was since the parent's apply is skipped.
        if (plane.frontGun == null) {
            plane.frontGun = new Balloon().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.rearGun == null) {
            plane.rearGun = new Balloon().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.bombBay == null) {
            plane.bombBay = new Balloon().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        } else if (plane.sideGun == null) {
            plane.sideGun = new Balloon().attachTo(plane).setSpeed(200).setDamage(20).setRadius(100);
        }
    }
    
}
