/*
 * Flies whole flights that start from the hangar, with Gdx.graphics stubbed so that each render
 * advances the world by a delta the test chooses. Each test sets a delta, calls render on the
 * current screen, then reads fuel, ammo, positions and health from the GameWorld singleton. The
 * stunt plane's default loadout is restored before each test. GameWorld, EntityManager and the
 * plane's slot cache are released afterwards so that the next test starts a fresh flight.
 */
package com.valrefen.joeplanes.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.entity.plane.StuntPlane;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.game.crates.AmmoCrate;
import com.valrefen.joeplanes.game.crates.Crate;
import com.valrefen.joeplanes.game.crates.FuelCrate;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.weapons.ExplosionBuilder;
import com.valrefen.joeplanes.ui.input.NoopInputListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class GameScreenTest {

    @Before
    public void setUp() {
        HeadlessGdx.start();
        // Every render sees 0.02 s until a test stubs another value.
        doReturn(0.02f).when(Gdx.graphics).getDeltaTime();
        // The stunt plane's default loadout: 5, 12, 9, 9, 6 and the built-in 3.
        EquipmentManager.getInstance().saveLoadout(PlaneType.STUNT_PLANE.getSlot(), "");
        PlaneType.STUNT_PLANE.clearCache();
    }

    @After
    public void tearDown() {
        GameWorld.getInstance().release();
        EntityManager.getInstance().reset();
        PlaneType.STUNT_PLANE.clearCache();
    }

    /**
     * Opens a new hangar, then picks the stunt plane and presses Play through its touches.
     */
    private Plane flyStuntPlane() {
        Game.setScreen(new HangarScreen());
        NoopInputListener touches = ((HangarScreen) Game.getScreen()).createInputHandler();
        // The stunt plane's button spans 1100 to 1350 by 300 to 600, Play 1800 to 1975 by 850 to
        // 909.
        touches.touchDown(1225, 980 - 450, 0, 0);
        touches.touchDown(1887, 980 - 879, 0, 0);
        // Pressing Play swaps in the game screen, which creates the player this returns.
        return GameWorld.getInstance().getPlayer();
    }

    @Test
    public void playThroughTheHangarFliesThePlaneWithItsRatingsAndEquipment() {
        Plane player = flyStuntPlane();

        assertTrue(Game.getScreen() instanceof GameScreen);
        assertTrue(player instanceof StuntPlane);
        // Armor 3 gives 85 health; Compressed Metal's health scale of 1.5 makes it 127.
        assertEquals(127, player.getHealth());
        assertEquals(127, player.getMaxHealth());
        // Speed 4 gives 700, agility 5 gives 475.
        assertEquals(700, player.getMaxSpeed(), 0);
        assertEquals(475, player.getVerticalSpeed(), 0);
        // Durability 1 gives 50 fuel, 75 with Extra Fuel's fuel scale; firepower 2 gives 200 ammo.
        assertEquals(75, GameWorld.getInstance().getFuel(), 0);
        assertEquals(200, GameWorld.getInstance().getAmmo(), 0);
        // The two Missiles slots mount the first two launchers.
        assertTrue(player.getFrontGun() instanceof ExplosionBuilder);
        assertTrue(player.getRearGun() instanceof ExplosionBuilder);
    }

    @Test
    public void flyingIntoAFuelOrAmmoCrateRefillsIt() {
        Plane player = flyStuntPlane();
        // A 5 s step burns 5 fuel, taking 75 down to 70.
        doReturn(5f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        assertEquals(70, GameWorld.getInstance().getFuel(), 0.01f);
        // Takes ammo from 200 down to 150, so the refill can be seen.
        GameWorld.getInstance().addAmmo(-50);

        // A crate's box hangs 45 right of and 25 below its spot, which is x - distance on screen.
        for (Crate crate : new Crate[] {new FuelCrate(), new AmmoCrate()}) {
            // Both crates share a spot at the player's screen x and 50 above it, so both boxes
            // overlap the plane in the same render.
            crate.setX(GameWorld.getInstance().getDistance() + player.getX());
            crate.setY(player.getY() + 50);
            GameWorld.getInstance().addObject(crate);
        }
        // A short step burns only 0.02 fuel before the check, which the 0.1 tolerance allows for.
        doReturn(0.02f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();

        assertEquals(75, GameWorld.getInstance().getFuel(), 0.1f);
        assertEquals(200, GameWorld.getInstance().getAmmo(), 0);
    }

    @Test
    public void withAnEmptyTankThePlaneSinksPastTheFloorAndCrashes() {
        Plane player = flyStuntPlane();
        // 75 fuel burns at 1 a second.
        doReturn(80f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        assertEquals(0, GameWorld.getInstance().getFuel(), 0);

        // The plane sinks at 100 a second, below the floor of 50, and crashes below 1.
        float y = player.getY();
        // One second of sinking takes 100 off y, and the plane is still alive.
        doReturn(1f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        assertEquals(y - 100, player.getY(), 0.01f);
        assertFalse(player.isRemoved());

        // The world slows by 50 a second from the plane's speed of 560: 700 at a throttle of 0.8.
        float distance = GameWorld.getInstance().getDistance();
        Game.getScreen().render();
        assertEquals(distance + 510, GameWorld.getInstance().getDistance(), 0.01f);

        // Four more seconds sink the plane a further 400, past the crash height, so it is removed.
        doReturn(4f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        assertTrue(player.isRemoved());
    }

    @Test
    public void aFuelCrateCaughtWhileSinkingGivesBackTheClimb() {
        Plane player = flyStuntPlane();
        doReturn(80f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        doReturn(0.02f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        // With the tank empty, the vertical speed drops from the 475 that agility gives to 100.
        assertEquals(100, player.getVerticalSpeed(), 0);

        Crate crate = new FuelCrate();
        crate.setX(GameWorld.getInstance().getDistance() + player.getX());
        crate.setY(player.getY() + 50);
        GameWorld.getInstance().addObject(crate);
        // Catching fuel brings the vertical speed back to 475.
        Game.getScreen().render();
        assertEquals(475, player.getVerticalSpeed(), 0);
    }

    @Test
    public void aCrateLeftFarBehindIsDropped() {
        flyStuntPlane();
        // Moves the world on 5 s before the crate is placed.
        doReturn(5f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();

        Crate crate = new FuelCrate();
        // The crate sits 2100 behind the current distance, off the left of the screen, and one
        // 0.25 s render drops it.
        crate.setX(GameWorld.getInstance().getDistance() - 2100);
        GameWorld.getInstance().addObject(crate);
        doReturn(0.25f).when(Gdx.graphics).getDeltaTime();
        Game.getScreen().render();
        assertFalse(GameWorld.getInstance().getObjects().contains(crate));
    }

    @Test
    public void anArrowKeyMovesThePlaneOnlyWhileHeld() {
        Input input = Gdx.input;
        // The mock lets the test capture the InputProcessor that the game screen installs. The
        // finally block puts the real input back for the tests that follow.
        Gdx.input = mock(Input.class);
        try {
            Plane player = flyStuntPlane();
            ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
            verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());

            float y = player.getY();
            // getValue returns the last processor set, which is the game screen's and not the
            // hangar's.
            processor.getValue().keyDown(Input.Keys.UP);
            Game.getScreen().render();
            // One 0.02 s render with UP held climbs 475 * 0.02 = 9.5.
            assertEquals(y + 475 * 0.02f, player.getY(), 0.01f);

            processor.getValue().keyUp(Input.Keys.UP);
            y = player.getY();
            Game.getScreen().render();
            assertEquals(y, player.getY(), 0);
        } finally {
            Gdx.input = input;
        }
    }

    @Test
    public void theHangarReturnsAFewSecondsAfterThePlayerDies() {
        Plane player = flyStuntPlane();
        ScreenAdapter flight = Game.getScreen();
        // 1000 damage far exceeds the 127 health, and the player is removed at once.
        player.takeDamage(1000);
        assertTrue(player.isRemoved());

        doReturn(1f).when(Gdx.graphics).getDeltaTime();
        Game game = new Game();
        // Three 1 s renders keep the flight screen and the fourth swaps in the hangar, so the
        // hangar returns after more than 3 s and within 4.
        for (int i = 0; i < 3; i++) {
            game.render();
        }
        assertSame(flight, Game.getScreen());

        game.render();
        assertTrue(Game.getScreen() instanceof HangarScreen);
        // The released world went with the dead player.
        assertNull(GameWorld.getInstance().getPlayer());
    }
}
