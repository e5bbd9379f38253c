/*
 * Built-in gun, type id 3, with no regular placements; ExtraGun inherits its apply, while the
 * other subclasses override it completely.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.weapons.Bullet;
import com.valrefen.joeplanes.game.weapons.DefaultIconFactory;
import com.valrefen.joeplanes.game.weapons.Emitter;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class MachineGun extends Equipment {
    
    public MachineGun() {
        super();
        
        typeId = 3;
        name = "Machine gun";
        
        placements = new ArrayList<Placement>(); // No placements allowed
        
        icon = new GameSprite("images/equipment/machine-gun.png", 200, 160);
        wordImage = new GameSprite("images/misc/word-builtin-gun.png", 440, 176);
    }
    
    @Override
    public void apply(Plane plane) {
        Emitter bulletFactory;
        float damage;
        // The first application installs a Bullet emitter at damage 23; if mainGun is already set,
        // for example when ExtraGun is applied afterwards, it is replaced by a DefaultIconFactory
        // emitter at damage 20.
        if (plane.mainGun == null) {
            bulletFactory = new Bullet().attachTo(plane).setSpeed(200);
            damage = 23;
        } else {
            bulletFactory = new DefaultIconFactory().attachTo(plane).setSpeed(200);
            damage = 20;
        }
        
        // Both branches share speed 200 and radius 500; the chosen emitter gets its damage and
        // radius before it is stored as the main gun.
        plane.mainGun = bulletFactory.setDamage(damage).setRadius(500);
        
    }
    
}
