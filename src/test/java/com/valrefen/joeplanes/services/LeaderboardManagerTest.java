/*
 * Checks what a flight ending in the player's death records: the board's best score, kept in
 * PreferencesStore under "best_" and the board number, and the score sent through
 * Game.OnlineService. flyAndDie starts a flight as the game screen does, adds the score, kills the
 * player, then releases GameWorld and EntityManager so that each flight starts fresh.
 */
package com.valrefen.joeplanes.services;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.storage.PreferencesStore;
import com.valrefen.joeplanes.util.ButtonPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LeaderboardManagerTest {

    @Before
    public void setUp() {
        HeadlessGdx.start();
    }

    @After
    public void tearDown() {
        PlaneType.BIPLANE.clearCache();
    }

    /** One flight as GameScreen starts it, ended by the player's death with the given score. */
    private void flyAndDie(PlaneType type, int score) {
        ButtonPanel.getInstance().createButtons();
        GameWorld.getInstance().setPlaneType(type);
        Plane player = GameWorld.getInstance().createPlayer();
        GameWorld.getInstance().addScore(score);
        // Only the death and the release come after the score is added, so the tests read back
        // what these two record.
        player.die();
        GameWorld.getInstance().release();
        EntityManager.getInstance().reset();
    }

    @Test
    public void deathRaisesTheBestScoreOfItsBoardOnlyWhenBeaten() {
        int board = PlaneType.BIPLANE.getSlot();
        // Starting from the stored best keeps the test valid whatever earlier runs have saved.
        int before = LeaderboardManager.getInstance().getBestScore(board);

        flyAndDie(PlaneType.BIPLANE, before + 120);
        assertEquals(String.valueOf(before + 120), PreferencesStore.getInstance().getString("best_" + board));

        // A score 80 over the old best does not beat the 120 just saved, so the stored string
        // stays the same.
        flyAndDie(PlaneType.BIPLANE, before + 80);
        assertEquals(String.valueOf(before + 120), PreferencesStore.getInstance().getString("best_" + board));
        assertEquals(before + 120, LeaderboardManager.getInstance().getBestScore(board));
    }

    @Test
    public void aDeathSendsItsScoreToTheWorldRecordUnlessItIsZero() {
        int board = PlaneType.STUNT_PLANE.getSlot();
        Game.OnlineService service = Game.OnlineService.service;
        // The spy passes calls through to the current service while recording them. The finally
        // block puts the original back.
        Game.OnlineService.service = spy(service);
        try {
            flyAndDie(PlaneType.STUNT_PLANE, 0);
            // A zero score never reaches submitScore.
            verify(Game.OnlineService.service, never()).submitScore(anyInt(), anyInt());

            flyAndDie(PlaneType.STUNT_PLANE, 75);
            assertEquals(75, LeaderboardManager.getInstance().getRemoteScore(board));
        } finally {
            Game.OnlineService.service = service;
        }
    }
}
