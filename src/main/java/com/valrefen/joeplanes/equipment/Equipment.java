/*
 * Base type for every loadout item: subclasses fill the protected fields in their constructors and
 * may override apply to change a Plane, while the base apply does nothing.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.graphics.GameSprite;
import java.util.ArrayList;

public class Equipment {
    
    /**
     * Set by each subclass constructor; findById matches on it and EquipmentSlot stores it.
     */
    protected int typeId;
    protected ArrayList<Placement> placements;
    protected String name;
    protected GameSprite icon;
    protected GameSprite wordImage;
    
    public GameSprite getIcon() {
        return icon;
    }
    
    public void apply(Plane plane) {
    }
    
    /**
     * ALL matches any item, even one with a null or empty list; any other placement must appear in
     * the list, so the empty-list built-ins match only ALL.
     */
    public boolean supportsPlacement(Placement placement) {
        return placement == Placement.ALL || (placements != null && placements.contains(placement));
    }
    
    public GameSprite getWordImage() {
        return wordImage;
    }
    
    public int getTypeId() {
        return typeId;
    }
    
    /**
     * Goes through the shared manager singleton, where ids 1, 2 and 3 count as built-in.
     */
    public boolean isBuiltin() {
        return EquipmentManager.getInstance().isBuiltinId(typeId);
    }
    
}
