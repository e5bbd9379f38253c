package com.valrefen.joeplanes.game.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;

import com.badlogic.gdx.Gdx;
import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.MilitaryPlane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.i.vehicles.Fighter;
import com.valrefen.joeplanes.screens.GameScreen;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HazardTest {
    Plane player;

    /**
     * A flight of the rocket plane with its default loadout, started as the hangar's Play starts it.
     */
    @Before
    public void setUp() {
        HeadlessGdx.start();
        doReturn(0.02f).when(Gdx.graphics).getDeltaTime();
        EquipmentManager.getInstance().saveLoadout(PlaneType.ROCKET_PLANE.getSlot(), "");
        PlaneType.ROCKET_PLANE.clearCache();
        GameWorld.getInstance().setPlaneType(PlaneType.ROCKET_PLANE);
        Game.setScreen(new GameScreen());
        player = GameWorld.getInstance().getPlayer();
    }

    @After
    public void tearDown() {
        GameWorld.getInstance().release();
        EntityManager.getInstance().reset();
    }

    @Test
    public void theFirstHazardWaveBringsAntiAirThatFiresAtThePlayer() {
        // The wave countdown of 8192 runs out at 500 a second; below a score of 500 it is anti-air.
        doReturn(16.5f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        AntiAir antiAir = null;
        for (GameObject obj : GameWorld.getInstance().getObjects()) {
            if (obj instanceof AntiAir) antiAir = (AntiAir) obj;
        }

        // It fires while its screen x is between 512 and 1536, once its timer has passed 1.
        antiAir.setX(GameWorld.getInstance().getDistance() + 1000);
        antiAir.update(0.2f);
        antiAir.update(0.2f);
        ArrayList<GameObject> objects = GameWorld.getInstance().getObjects();
        GameObject shot = objects.get(objects.size() - 1);
        int health = player.getHealth();
        for (int i = 0; i < 100 && !shot.isRemoved(); i++) {
            shot.update(0.02f);
        }
        assertEquals(health - 2, player.getHealth());
    }

    @Test
    public void aPursuitPastAScoreOf500LaunchesTwoFightersFromAboveTheScreen() {
        // Past 500 a wave is a pursuit on a coin toss.
        Hazard pursuit = null;
        for (int i = 0; i < 100 && !(pursuit instanceof Pursuit); i++) {
            pursuit = Hazard.create(501);
        }
        assertTrue(pursuit instanceof Pursuit);

        // It launches once its screen x is between 512 and 1536; the fighters start at 1200 and
        // 1100, over every other plane.
        pursuit.setX(GameWorld.getInstance().getDistance() + 1000);
        GameWorld.getInstance().addObject(pursuit);
        Game.getScreen().render();
        int fighters = 0;
        for (GameObject obj : GameWorld.getInstance().getObjects()) {
            if (obj instanceof MilitaryPlane && obj.getY() >= 1100) fighters++;
        }
        assertEquals(2, fighters);
    }

    @Test
    public void aFighterKeepsFlyingForwardThroughItsDescentAt60FramesASecond() {
        MilitaryPlane plane = new MilitaryPlane();
        Fighter fighter = new Fighter(plane);
        // The descent starts after 10 seconds.
        for (int i = 0; i < 660; i++) {
            fighter.update(1 / 60f);
        }
        assertEquals(150, plane.getVerticalSpeed(), 0);
        assertTrue(plane.getHorizontalSpeed() > 0);
    }
}
