package com.valrefen.joeplanes.game.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.Biplane;
import com.valrefen.joeplanes.entity.plane.MilitaryPlane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.entity.plane.RocketPlane3;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.i.entities.SecondaryBullet;
import com.valrefen.joeplanes.util.ButtonPanel;
import com.valrefen.joeplanes.util.Positions;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EmitterTest {

    @Before
    public void setUp() {
        HeadlessGdx.start();
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, 2048, 980);
        Positions.getInstance().setTouchCamera(camera);
    }

    @After
    public void tearDown() {
        GameWorld.getInstance().release();
        EntityManager.getInstance().reset();
        PlaneType.ROCKET_PLANE.clearCache();
    }

    /**
     * Starts a flight with the plane type's default loadout, as GameScreen.show does.
     */
    private Plane fly(PlaneType type) {
        EquipmentManager.getInstance().saveLoadout(type.getSlot(), "");
        type.clearCache();
        GameWorld.getInstance().setPlaneType(type);
        ButtonPanel.getInstance().createButtons();
        return GameWorld.getInstance().createPlayer();
    }

    /**
     * Touches the flight's buttons at a world position, through the listener GameScreen hands on.
     */
    private void touch(float worldX, float worldY) {
        ButtonPanel.getInstance().createListener().touchDown(worldX, 980 - worldY, 0, 0);
    }

    /**
     * Touches the big button, which spans 1625 to 1925 by 50 to 350.
     */
    private void pressMainGun() {
        touch(1775, 200);
    }

    private GameObject lastObject() {
        ArrayList<GameObject> objects = GameWorld.getInstance().getObjects();
        return objects.get(objects.size() - 1);
    }

    @Test
    public void theMainGunCostsAmmoAndDamagesAnEnemyItOverlaps() {
        // The rocket plane's Machine Gun and Extra Gun leave a second gun of damage 20 and radius
        // 500, so a shot from the player's corner at 500 reaches the enemy at 800.
        Plane player = fly(PlaneType.ROCKET_PLANE);
        MilitaryPlane enemy = new MilitaryPlane();
        enemy.setX(GameWorld.getInstance().getDistance() + player.getX() + 300);
        enemy.setY(player.getY());
        GameWorld.getInstance().addObject(enemy);
        float ammo = GameWorld.getInstance().getAmmo();

        pressMainGun();

        assertEquals(ammo - player.mainGun.getCost(), GameWorld.getInstance().getAmmo(), 0);
        GameWorld.getInstance().update(0.02f);
        assertEquals(25 - 20, enemy.getHealth());
    }

    @Test
    public void aShotBeforeTheReloadIsRefused() {
        Plane player = fly(PlaneType.ROCKET_PLANE);
        pressMainGun();
        int count = GameWorld.getInstance().getObjects().size();
        float ammo = GameWorld.getInstance().getAmmo();

        pressMainGun();
        assertEquals(count, GameWorld.getInstance().getObjects().size());
        assertEquals(ammo, GameWorld.getInstance().getAmmo(), 0);

        // The second gun reloads in 0.15 s.
        player.update(0.15f);
        pressMainGun();
        assertEquals(count + 1, GameWorld.getInstance().getObjects().size());
    }

    @Test
    public void explosiveAmmoFiresSecondaryBullets() {
        // The biplane's default loadout holds Explosive Ammo.
        fly(PlaneType.BIPLANE);
        pressMainGun();
        assertTrue(lastObject() instanceof SecondaryBullet);
    }

    @Test
    public void anEnemyShotPassesAnotherEnemyAndHitsThePlayer() {
        Plane player = fly(PlaneType.ROCKET_PLANE);
        float distance = GameWorld.getInstance().getDistance();
        // The biplane's gun fires from 200 right and 23 above it, here from 300, 523.
        Biplane shooter = new Biplane();
        shooter.setX(distance + 100);
        shooter.setY(player.getY());
        RocketPlane3 other = new RocketPlane3();
        other.setX(distance + 300);
        other.setY(player.getY());
        GameWorld.getInstance().addObject(other);
        float ammo = GameWorld.getInstance().getAmmo();

        shooter.fireMainGun();
        GameObject shot = lastObject();
        assertEquals(ammo, GameWorld.getInstance().getAmmo(), 0);

        // Over the other enemy only, then, at 500 a second, over the player at 500.
        shot.update(0.1f);
        assertFalse(shot.isRemoved());
        shot.update(0.2f);
        assertTrue(shot.isRemoved());
        assertEquals(other.getMaxHealth(), other.getHealth());
        assertEquals(player.getMaxHealth() - 2, player.getHealth());
    }

    @Test
    public void aSlotButtonFiresItsOwnWeaponAndPaysItsCostOnlyWhileTheAmmoLasts() {
        // The rocket plane's first slot holds the Grenade Launcher, whose button spans 1465 to
        // 1590 by 210 to 335; a grenade costs 5.
        fly(PlaneType.ROCKET_PLANE);
        GameWorld world = GameWorld.getInstance();
        world.addAmmo(4 - world.getAmmo());
        int count = world.getObjects().size();

        touch(1527, 272);
        assertEquals(count, world.getObjects().size());
        assertEquals(4, world.getAmmo(), 0);

        world.addAmmo(1);
        touch(1527, 272);
        assertTrue(lastObject() instanceof com.valrefen.joeplanes.i.entities.Grenade);
        assertEquals(0, world.getAmmo(), 0);
    }

    @Test
    public void eachSlotWeaponSendsItsProjectileTheWayItsOwnKindGoes() {
        // Grenades leave moving left, balloons only rise, missiles go right; the rocket plane's
        // first, second and third slots hold them, behind its front, rear and bomb bay buttons.
        fly(PlaneType.ROCKET_PLANE);
        touch(1527, 272);
        GameObject grenade = lastObject();
        touch(1507, 97);
        GameObject balloon = lastObject();
        touch(1602, 422);
        GameObject missile = lastObject();
        float grenadeX = grenade.getX(), balloonX = balloon.getX(), missileX = missile.getX();

        for (GameObject shot : new GameObject[] {grenade, balloon, missile}) {
            shot.update(0.1f);
        }
        // Each also drifts against the player's net speed, 850 * 0.95 - 850 here.
        float drift = -0.1f * GameWorld.getInstance().getPlayerNetSpeed();
        assertEquals(grenadeX - 200 * 0.1f + drift, grenade.getX(), 0.01f);
        assertEquals(balloonX + drift, balloon.getX(), 0.01f);
        assertEquals(missileX + 200 * 0.1f + drift, missile.getX(), 0.01f);
    }

    @Test
    public void theThrottleButtonBoostsOrDivesOnlyOnceItHasRecharged() {
        // Both planes put their throttle button at 1870 to 1995 by 370 to 495. It is ready once
        // the plane's first update has run its timer below zero.
        Plane rocket = fly(PlaneType.ROCKET_PLANE);
        rocket.update(0.02f);
        touch(1932, 432);
        assertEquals(3 * rocket.getMaxSpeed(), rocket.getSpeed(), 0.01f);

        // Throttle falls 0.5 a second, and a second touch while recharging leaves it falling.
        rocket.update(1);
        touch(1932, 432);
        assertEquals(2.5f * rocket.getMaxSpeed(), rocket.getSpeed(), 0.01f);

        Plane stunt = fly(PlaneType.STUNT_PLANE);
        stunt.update(0.02f);
        touch(1932, 432);
        assertEquals(0.1f * stunt.getMaxSpeed(), stunt.getSpeed(), 0.01f);
    }
}
