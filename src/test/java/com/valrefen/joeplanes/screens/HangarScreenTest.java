package com.valrefen.joeplanes.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.equipment.Equipment;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.equipment.EquipmentSlot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HangarScreenTest {
    HangarScreen hangar;

    @Before
    public void setUp() {
        HeadlessGdx.start();
        hangar = new HangarScreen();
        hangar.show();
    }

    @After
    public void tearDown() {
        // Drops the slots this test changed; the next layout is read back from the saved one.
        PlaneType.ROCKET_PLANE.clearCache();
    }

    private void touch(float worldX, float worldY) {
        hangar.createInputHandler().touchDown(worldX, 980 - worldY, 0, 0);
    }

    @Test
    public void aPickedPlaneShowsItsDetailViewAndBackReturnsToThePicker() {
        // The biplane's button spans 650 to 900 by 300 to 600.
        touch(775, 450);
        assertSame(PlaneType.BIPLANE, hangar.selectedPlane);
        assertSame(PlaneType.BIPLANE.getLoadout().get(0), EquipmentManager.getInstance().getSelectedSlot());
        // The detail view moves the plane's label to the header and enlarges it.
        hangar.render();
        assertEquals(225, hangar.planeLabels.get(1).getWidth(), 0);

        // Back spans 50 to 250 by 850 to 915.
        touch(150, 882);
        assertNull(hangar.selectedPlane);
        assertEquals(170, hangar.planeLabels.get(1).getWidth(), 0);
        assertEquals(45, hangar.planeLabels.get(1).getHeight(), 0);
    }

    @Test
    public void anItemTouchedInTheStripGoesIntoTheSelectedSlot() {
        // The rocket plane, then its third slot, which spans 975 to 1125 by 300 to 450.
        touch(325, 450);
        EquipmentSlot slot = PlaneType.ROCKET_PLANE.getLoadout().get(2);
        touch(1050, 375);
        assertSame(slot, EquipmentManager.getInstance().getSelectedSlot());
        int before = slot.getEquipmentId();

        // The strip's second item column spans x 924 to 1074, y 50 to 175.
        touch(999, 112);
        Equipment chosen = EquipmentManager.getInstance().getAvailableEquipment(slot.getPlacement(), 0, 100)
                .get(EquipmentManager.getInstance().getScrollOffset() + 1);
        // The strip puts the chosen item into the slot as it is drawn.
        hangar.render();

        assertEquals(chosen.getTypeId(), slot.getEquipmentId());
        assertNotEquals(before, slot.getEquipmentId());
    }
}
