/*
 * Describes the four selectable plane types. For each it gives fixed 1-to-5 stat ratings, a
 * preview drawn to a batch, a default equipment slot layout overlaid with a saved loadout, the
 * Plane subclass to build, button panel setup and a save slot index. getLoadout reads the saved
 * loadout through getSlot and stores the result in a static cache shared by all four types;
 * clearCache empties it as a whole. Every switch lists all four constants, so the trailing return
 * values act only as fallbacks.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.equipment.EquipmentSlot;
import com.valrefen.joeplanes.equipment.Placement;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.ButtonPanel;

import java.util.ArrayList;
import java.util.HashMap;

public enum PlaneType {
    /**
     * Declaration order matches getSlot's 0 to 3. Because getSlot returns explicit numbers,
     * reordering these constants does not move saved loadouts.
     */
    ROCKET_PLANE, BIPLANE, STUNT_PLANE, JET_FIGHTER_PLANE;

    /**
     * Returns the durability rating of this plane type, from 1 to 5.
     *
     * @return Durability rating
     */
    public int getDurability() {
        switch (this) {
            case BIPLANE:
                return 4;
            case ROCKET_PLANE:
                return 2;
            case JET_FIGHTER_PLANE:
                return 5;
            case STUNT_PLANE:
                return 1;
        }

        // Reached only if a constant is added without a case here; Java requires a return after a
        // switch that has no default.
        return 1;
    }

    /**
     * Returns the speed rating of this plane type, from 1 to 5.
     *
     * @return Speed rating
     */
    public int getSpeedRating() {
        switch (this) {
            case BIPLANE:
                return 2;
            case JET_FIGHTER_PLANE:
                return 3;
            case STUNT_PLANE:
                return 4;
            case ROCKET_PLANE:
                return 5;
        }

        return 1;
    }

    /**
     * Returns the agility rating of this plane type, from 1 to 5.
     *
     * @return Agility rating
     */
    public int getAgility() {
        switch (this) {
            case BIPLANE:
                return 3;
            case ROCKET_PLANE:
                return 3;
            case JET_FIGHTER_PLANE:
                return 4;
            case STUNT_PLANE:
                return 5;
        }

        return 1;
    }

    /**
     * Returns the firepower rating of this plane type, from 1 to 5.
     *
     * @return Firepower rating
     */
    public int getFirepower() {
        switch (this) {
            case BIPLANE:
                return 4;
            case ROCKET_PLANE:
                return 2;
            case JET_FIGHTER_PLANE:
                return 5;
            case STUNT_PLANE:
                return 2;
        }

        return 1;
    }

    /**
     * Returns the armor rating of this plane type, from 1 to 5.
     *
     * @return Armor value
     */
    public int getArmor() {
        switch (this) {
            case JET_FIGHTER_PLANE:
                return 5;
            case BIPLANE:
                return 3;
            case STUNT_PLANE:
                return 3;
            case ROCKET_PLANE:
                return 2;
        }

        return 1;
    }

    /**
     * Draws a preview of this plane type.
     *
     * @param batch Batch to draw to
     */
    public void drawPreview(Batch batch) {
        // Each call builds a new plane of the matching type only to copy its sprite, so that
        // plane's own sprite keeps its size and alpha. The copy is drawn at 0.35 alpha and
        // enlarged four times, three for the jet fighter, before the label is drawn over it.
        Plane p;
        GameSprite plane, label, upgrades;
        switch (this) {
            case BIPLANE:
                p = new DarkBlueBiplane();
                plane = p.getSprite().copy();
                plane.setPosition(650, 225);
                plane.setAlpha(0.35f);
                // The cast binds before the multiplication, so the width is truncated and then
                // scaled; a 162 by 96 sprite becomes 648 by 384.
                plane.setWidth((int) p.getSprite().getWidth() * 4);
                plane.setHeight((int) p.getSprite().getHeight() * 4);
                plane.draw(batch);

                // label is drawn inside each case, while upgrades is only positioned here and
                // drawn after the switch.
                label = new GameSprite("images/planes/biplane/sturdy.png", 150, 89);
                label.translate(60, 75);
                label.draw(batch);

                upgrades = new GameSprite("images/planes/biplane/word-sturdy.png", 250, 47);
                upgrades.translate(290, 95);

                break;
            case STUNT_PLANE:
                p = new StuntPlane();
                plane = p.getSprite().copy();
                plane.setPosition(650, 300);
                plane.setAlpha(0.35f);
                plane.setWidth((int) p.getSprite().getWidth() * 4);
                plane.setHeight((int) p.getSprite().getHeight() * 4);
                plane.draw(batch);

                label = new GameSprite("images/planes/stunt-plane/stunt.png", 150, 100);
                label.translate(60, 75);
                label.draw(batch);

                upgrades = new GameSprite("images/planes/stunt-plane/word-stunt.png", 325, 47);
                upgrades.translate(270, 85);

                break;
            case JET_FIGHTER_PLANE:
                // The jet fighter preview uses a RocketPlane, the same class getPlaneClass returns
                // for it.
                p = new RocketPlane();
                plane = p.getSprite().copy();
                plane.setPosition(650, 300);
                plane.setAlpha(0.35f);
                plane.setWidth((int) p.getSprite().getWidth() * 3);
                plane.setHeight((int) p.getSprite().getHeight() * 3);
                plane.draw(batch);

                label = new GameSprite("images/planes/jet-fighter/perfect.png", 150, 46);
                label.translate(70, 90);
                label.draw(batch);

                upgrades = new GameSprite("images/planes/jet-fighter/word-perfect.png", 218, 48);
                upgrades.translate(310, 85);

                break;
            case ROCKET_PLANE:
                p = new RocketPlane2();
                plane = p.getSprite().copy();
                plane.setPosition(750, 275);
                plane.setAlpha(0.35f);
                plane.setWidth((int) p.getSprite().getWidth() * 4);
                plane.setHeight((int) p.getSprite().getHeight() * 4);
                plane.draw(batch);

                label = new GameSprite("images/planes/rocket-plane/full-throttle.png", 150, 57);
                label.translate(60, 100);
                label.draw(batch);

                upgrades = new GameSprite("images/planes/rocket-plane/word-full-throttle.png", 216, 44);
                upgrades.translate(310, 100);

                break;
            // No constant reaches this; returning here lets upgrades count as definitely assigned
            // where it is drawn below.
            default:
                return;
        }

        // Draws whichever word image the matching case created.
        upgrades.draw(batch);
    }

    /**
     * Static, so every constant shares it. getLoadout hands back the stored list itself, so
     * changes a caller makes to those slots persist until clearCache.
     */
    static HashMap<PlaneType, ArrayList<EquipmentSlot>> loadoutCache = new HashMap<PlaneType, ArrayList<EquipmentSlot>>();

    /**
     * Empties the cache for every type, not just this one, so the next getLoadout call
     * re-reads the saved loadouts.
     */
    public void clearCache() {
        loadoutCache.clear();
    }

    /**
     * Returns the equipment slots of this plane type, with any saved loadout applied.
     *
     * @return Equipment layout
     */
    public ArrayList<EquipmentSlot> getLoadout() {
        // Built once per type, then served from the cache on every later call.
        if (!loadoutCache.containsKey(this)) {
            ArrayList<EquipmentSlot> targets = new ArrayList<EquipmentSlot>();

            // Each slot is a 150 by 150 box at screen coordinates with a default equipment id and
            // a placement. List order is the index the saved loadout string is matched against.
            switch (this) {
                case ROCKET_PLANE:
                    targets.add(new EquipmentSlot(775, 300, 150, 150).setEquipmentId(15).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(775, 500, 150, 150).setEquipmentId(13).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(975, 300, 150, 150).setEquipmentId(9).setPlacement(Placement.MIDDLE_BOTTOM));
                    targets.add(new EquipmentSlot(1175, 300, 150, 150).setEquipmentId(3).setPlacement(Placement.RIGHT));
                    targets.add(new EquipmentSlot(1175, 500, 150, 150).setEquipmentId(6).setPlacement(Placement.RIGHT));
                    break;
                case BIPLANE:
                    targets.add(new EquipmentSlot(650, 300, 150, 150).setEquipmentId(15).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(650, 500, 150, 150).setEquipmentId(13).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(850, 500, 150, 150).setEquipmentId(11).setPlacement(Placement.MIDDLE));
                    targets.add(new EquipmentSlot(1050, 500, 150, 150).setEquipmentId(7).setPlacement(Placement.MIDDLE));
                    targets.add(new EquipmentSlot(950, 300, 150, 150).setEquipmentId(9).setPlacement(Placement.MIDDLE_BOTTOM));
                    targets.add(new EquipmentSlot(1250, 500, 150, 150).setEquipmentId(6).setPlacement(Placement.RIGHT));
                    targets.add(new EquipmentSlot(1250, 300, 150, 150).setEquipmentId(3).setPlacement(Placement.RIGHT));
                    break;
                case STUNT_PLANE:
                    targets.add(new EquipmentSlot(650, 300, 150, 150).setEquipmentId(5).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(650, 500, 150, 150).setEquipmentId(12).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(850, 350, 150, 150).setEquipmentId(9).setPlacement(Placement.MIDDLE_BOTTOM));
                    targets.add(new EquipmentSlot(1050, 350, 150, 150).setEquipmentId(9).setPlacement(Placement.MIDDLE_BOTTOM));
                    targets.add(new EquipmentSlot(1250, 500, 150, 150).setEquipmentId(6).setPlacement(Placement.RIGHT));
                    targets.add(new EquipmentSlot(1250, 300, 150, 150).setEquipmentId(3).setPlacement(Placement.RIGHT));
                    break;
                case JET_FIGHTER_PLANE:
                    targets.add(new EquipmentSlot(650, 300, 150, 150).setEquipmentId(11).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(650, 500, 150, 150).setEquipmentId(16).setPlacement(Placement.LEFT));
                    targets.add(new EquipmentSlot(850, 300, 150, 150).setEquipmentId(9).setPlacement(Placement.MIDDLE_BOTTOM));
                    targets.add(new EquipmentSlot(1050, 300, 150, 150).setEquipmentId(9).setPlacement(Placement.MIDDLE_BOTTOM));
                    targets.add(new EquipmentSlot(850, 500, 150, 150).setEquipmentId(7).setPlacement(Placement.MIDDLE));
                    targets.add(new EquipmentSlot(1050, 500, 150, 150).setEquipmentId(7).setPlacement(Placement.MIDDLE));
                    targets.add(new EquipmentSlot(1250, 500, 150, 150).setEquipmentId(3).setPlacement(Placement.RIGHT));
                    targets.add(new EquipmentSlot(1250, 300, 150, 150).setEquipmentId(3).setPlacement(Placement.RIGHT));
                    break;
            }

            try {
                // The saved string holds one id per slot, separated by '|', which is escaped
                // because split takes a regular expression. For "4||12", slot 0 gets 4, slot 1
                // keeps its default because its entry is empty, and slot 2 gets 12. Entries beyond
                // the slot count are ignored, and missing ones leave defaults.
                String loadout = EquipmentManager.getInstance().loadLoadout(getSlot());
                if (loadout != null && !loadout.equals("")) {
                    String[] splitted = loadout.split("\\|");
                    for (int i = 0; i < splitted.length && i < targets.size(); i++) {
                        // Slots whose default id is builtin are never overwritten by the saved
                        // value.
                        if (splitted[i].length() < 1 || EquipmentManager.getInstance().isBuiltinId(targets.get(i).getEquipmentId())) {
                            continue;
                        }
                        // A non-numeric entry throws here. Slots already updated keep their saved
                        // ids, and the rest keep their defaults.
                        targets.get(i).setEquipmentId(Integer.parseInt(splitted[i]));
                    }
                }
            } catch (Exception e) {
            }

            // Stored even after a failed load, so the saved loadout is not reread until
            // clearCache.
            loadoutCache.put(this, targets);
        }

        return loadoutCache.get(this);
    }

    /**
     * Maps each type to the Plane subclass to instantiate: JET_FIGHTER_PLANE to RocketPlane and
     * ROCKET_PLANE to RocketPlane2, the same pairs drawPreview uses.
     */
    public Class<? extends Plane> getPlaneClass() {
        switch (this) {
            case BIPLANE:
                return DarkBlueBiplane.class;
            case STUNT_PLANE:
                return StuntPlane.class;
            case JET_FIGHTER_PLANE:
                return RocketPlane.class;
            case ROCKET_PLANE:
                return RocketPlane2.class;
        }

        return RocketPlane2.class;
    }

    public void applyUpgrades() {
        // The throttle button is refreshed for every type. Only the rocket plane and stunt plane
        // then get an extra throttle button; the other two types get nothing more.
        ButtonPanel.getInstance().refreshThrottleButton();
        switch (this) {
            case ROCKET_PLANE:
                ButtonPanel.getInstance().showFullThrottle();
                break;
            case STUNT_PLANE:
                ButtonPanel.getInstance().showStuntThrottle();
                break;
        }
    }

    /**
     * Selects where EquipmentManager stores this type's loadout; each type has its own value from
     * 0 to 3.
     */
    public int getSlot() {
        switch (this) {
            case BIPLANE:
                return 1;
            case ROCKET_PLANE:
                return 0;
            case JET_FIGHTER_PLANE:
                return 3;
            case STUNT_PLANE:
                return 2;
        }

        return 0;
    }

}
