/*
 * Singleton that holds the catalogue of every equipment type together with the loadout picker's
 * state: chosen item, selected slot, active placement, list index and scroll offset. selectSlot
 * ties these together by loading a slot's id and placement and positioning the list on that item,
 * and setCurrent writes a choice back into the selected slot. Loadouts are saved as strings in the
 * preferences store under one key per slot.
 */
package com.valrefen.joeplanes.equipment;

import com.valrefen.joeplanes.storage.PreferencesStore;
import java.util.ArrayList;

public class EquipmentManager {
 
    /**
     * Built eagerly; clearInstance nulls it so the next getInstance builds a new catalogue and
     * resets all selection state.
     */
    private static EquipmentManager instance = new EquipmentManager();
    
    private Equipment current;
    /**
     * Picker lists follow this order; Nothing comes first, so it is index 0 in every filtered
     * list. The ids added below run from 0 to 16, each once.
     */
    private ArrayList<Equipment> equipments;
    protected EquipmentSlot selectedSlot;
    protected Placement activePlacement;
    
    protected int selectedIndex;
    protected int scrollOffset;
    
    private EquipmentManager() {
        current = new Nothing();
        equipments = new ArrayList<Equipment>();
        
        equipments.add(new Nothing());
        equipments.add(new Fuel());
        equipments.add(new Ammo());
        equipments.add(new MachineGun());
        equipments.add(new ExtraAmmo());
        equipments.add(new ExplosiveAmmo());
        equipments.add(new ExtraFuel());
        equipments.add(new Accelerator());
        equipments.add(new Reload());
        equipments.add(new HighExplosives());
        equipments.add(new CompressedMetal());
        equipments.add(new ExtraGun());
        equipments.add(new Missiles());
        equipments.add(new Torpedoes());
        equipments.add(new GrenadeLauncher());
        equipments.add(new BalloonLauncher());
        equipments.add(new AirBombs());
    }
    
    public static EquipmentManager getInstance() {
        if (instance == null) {
            instance = new EquipmentManager();
        }
        
        return instance;
    }
    
    /**
     * Counts only matching items, skips the first skip of them, then collects until the count
     * passes skip + limit, so up to limit + 1 items come back: skip 2 and limit 2 over six matches
     * return matches 3, 4 and 5.
     */
    public ArrayList<Equipment> getAvailableEquipment(Placement placement, int skip, int limit) {
        ArrayList<Equipment> results = new ArrayList<Equipment>();
        int index = 0;
        for (Equipment equipment : equipments) {
            if (equipment.supportsPlacement(placement)) {
                index++;
                if (index - 1 < skip) continue;
                results.add(equipment);
            }
            if (index - skip > limit) break;
        }

        return results;
    }
    
    /**
     * An unknown id falls back to a new Nothing from findById, so current is not left null.
     */
    public void selectById(int typeId) {
        current = findById(typeId);
    }
    
    public Equipment getCurrent() {
        return current;
    }
    
    /**
     * Linear scan; an unknown id yields a new Nothing rather than null, a different object from
     * the catalogue's own Nothing.
     */
    public Equipment findById(int typeId) {
        for (Equipment equipment : equipments) {
            if (equipment.getTypeId() == typeId) {
                return equipment;
            }
        }
        
        return new Nothing();
    }
    
    /**
     * selectedSlot is set first so later setCurrent calls write back into this slot.
     */
    public void selectSlot(EquipmentSlot slot) {
        selectedSlot = slot;
        selectById(slot.getEquipmentId());
        setPlacement(slot.getPlacement());
        
        scrollOffset = 0;
        // This local list hides the current field without changing the selected item; with limit
        // 100 it holds every match in the 17-entry catalogue.
        ArrayList<Equipment> current = getAvailableEquipment(slot.getPlacement(), 0, 100);
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).getTypeId() == slot.getEquipmentId()) {
                setSelectedIndex(i);
                // Keeps the item 6 places past the offset, e.g. index 9 gives offset 3.
                if (i > 6) scrollOffset = i - 6;
                return;
            }
        }
        // No match, such as a slot still at its default id -1, selects index 0, which is Nothing.
        setSelectedIndex(0);
    }
    
    public EquipmentSlot getSelectedSlot() {
        return selectedSlot;
    }
    
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
    
    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    public void scrollBy(int delta) {
        // Not clamped, so the offset can go negative or past the list end.
        scrollOffset += delta;
    }
    
    public int getScrollOffset() {
        return scrollOffset;
    }
    
    public void setCurrent(Equipment equipment) {
        // Also stamps the id into the selected slot, which rebuilds its icons only when the id
        // differs.
        this.current = equipment;
        if (selectedSlot != null) selectedSlot.setEquipmentId(equipment.getTypeId());
    }
    
    public Placement getPlacement() {
        return activePlacement;
    }
    
    public void setPlacement(Placement placement) {
        this.activePlacement = placement;
    }
    
    /**
     * Stored under "equipment_" plus the plane type's save slot, for example "equipment_1" for
     * the biplane.
     */
    public void saveLoadout(int slot, String ids) {
        PreferencesStore.getInstance().putString("equipment_" + slot, ids);
    }
    
    /**
     * Reads the same key that saveLoadout writes for this slot.
     */
    public String loadLoadout(int slot) {
        return PreferencesStore.getInstance().getString("equipment_" + slot);
    }
    
    public void clearInstance() {
        // Instance method that clears the static field; the object it is called on still works but
        // is no longer returned by getInstance.
        instance = null;
    }
    
    public boolean isBuiltinId(int id) {
        // These are the Ammo, Fuel and MachineGun entries, whose empty placement lists keep them
        // out of every regular picker list.
        return id == 1 || id == 2 || id == 3;
    }
    
}
