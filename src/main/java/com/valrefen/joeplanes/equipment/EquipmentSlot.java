/*
 * Loadout slot widget built on a count badge with transparent images; it shows an equipment icon
 * over an empty frame. update hands the slot to the manager's selectSlot, and draw dims the icons
 * of every slot except the selected one.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.ui.widget.CountBadge;
import java.util.ArrayList;

public class EquipmentSlot extends CountBadge {
    
    protected Placement placement;
    /**
     * -1 matches no catalogue id, so the first setEquipmentId with any real id, 0 included, builds
     * the icons.
     */
    protected int equipmentId = -1;
    
    public EquipmentSlot(float x, float y, float width, float height) {
        super(x, y, width, height, "images/transparent.png", "images/transparent.png");
    }
    
    public EquipmentSlot setEquipmentId(int equipmentId) {
        // An unchanged id returns early to avoid recreating sprites; rebuildIcons itself always
        // rebuilds.
        if (equipmentId == this.equipmentId) return this;
        rebuildIcons(equipmentId);
        return this;
    }
    
    public EquipmentSlot setPlacement(Placement placement) {
        this.placement = placement;
        return this;
    }
    
    @Override
    public void update() {
        // Each call reselects this slot, resetting the manager's scroll offset and selected index
        // to this slot's item.
        EquipmentManager.getInstance().selectSlot(this);
    }
    
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        super.draw(batch);
        
        // Dim the icons unless this slot is the selected one
        if (EquipmentManager.getInstance().getSelectedSlot() != this || children == null || children.size() <= 0) {
            if (children != null && children.size() > 0) {
                for (GameSprite sprite : children) {
                    sprite.setAlpha(0.5f);
                }
            }
        } else {
            if (children != null && children.size() > 0) {
                for (GameSprite sprite : children) {
                    sprite.setAlpha(0.95f);
                }
                
                // The first child is the empty frame added by rebuildIcons, so it is set back to
                // 0.75 and stays fainter than the 0.95 icon.
                children.get(0).setAlpha(0.75f);
            }
        }
    }
    
    public Placement getPlacement() {
        return placement;
    }
    
    public int getEquipmentId() {
        return equipmentId;
    }
    
    /**
     * Replaces all children with exactly two sprites, the frame first and the icon second; draw
     * relies on that order.
     */
    public void rebuildIcons(int equipmentId) {
        this.equipmentId = equipmentId;
        if (children == null) children = new ArrayList<>();
        children.clear();
        
        GameSprite empty = new GameSprite("images/equipment/empty.png", 150, 150);
        empty.setAlpha(0.75f);
        addChild(empty);
        
        GameSprite icon;
        // Id 0 (Nothing) shows a faded plus sign instead of its transparent icon.
        if (equipmentId == 0) {
            icon = new GameSprite("images/misc/plus.png", 100, 100);
            icon.setAlpha(0.5f);
            icon = icon.fitWithin(100).centerAt(150, 150);
        } else {
            // An unknown id resolves to a new Nothing, whose icon is the transparent image.
            icon = EquipmentManager.getInstance().findById(equipmentId).getIcon().copy();
            icon.setPosition(0, 0);
            icon.fitWithin(100).centerAt(150, 150);
        }
        
        addChild(icon);
    }
    
}
