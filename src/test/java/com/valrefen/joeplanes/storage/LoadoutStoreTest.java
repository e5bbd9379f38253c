package com.valrefen.joeplanes.storage;

import static org.junit.Assert.assertArrayEquals;

import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.equipment.EquipmentSlot;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

public class LoadoutStoreTest {

    @After
    public void tearDown() {
        // Back to the default loadout for the tests that run after this one.
        EquipmentManager.getInstance().saveLoadout(PlaneType.BIPLANE.getSlot(), "");
        PlaneType.BIPLANE.clearCache();
    }

    @Test
    public void savedLoadoutIsReadBackIntoTheSlotsBuiltinSlotsUntouched() {
        HeadlessGdx.start();
        // The biplane's slots hold 15, 13, 11, 7, 9, 6 and the built-in 3. An empty entry keeps
        // its slot's item, and the last entry cannot replace the built-in machine gun.
        EquipmentManager.getInstance().saveLoadout(PlaneType.BIPLANE.getSlot(), "14|12||8|10|5|16|");
        PlaneType.BIPLANE.clearCache();

        ArrayList<EquipmentSlot> slots = PlaneType.BIPLANE.getLoadout();
        int[] ids = new int[slots.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = slots.get(i).getEquipmentId();
        }
        assertArrayEquals(new int[] {14, 12, 11, 8, 10, 5, 3}, ids);
    }
}
