package com.valrefen.joeplanes.services;

import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.storage.PreferencesStore;

/**
 * Best scores and world records, one board per plane type (PlaneType.getSlot, 0 to 3). The best
 * scores are kept on this machine; the world records come from the online service.
 */
public class LeaderboardManager {

    private static LeaderboardManager instance;

    private LeaderboardManager() {}

    public static LeaderboardManager getInstance() {
        if (instance == null) {
            instance = new LeaderboardManager();
        }

        return instance;
    }

    /**
     * The best score is raised only when beaten; every score goes on to the online service.
     */
    public void submitScore(int board, int score) {
        if (score > getBestScore(board)) {
            PreferencesStore.getInstance().putString("best_" + board, String.valueOf(score));
        }
        Game.OnlineService.service.submitScore(board, score);
    }

    /**
     * Stored under "best_" plus the board, 0 until a score is saved.
     */
    public int getBestScore(int board) {
        String best = PreferencesStore.getInstance().getString("best_" + board);
        return best.equals("") ? 0 : Integer.parseInt(best);
    }

    /**
     * The world record of the board, -1 when the service has none.
     */
    public long getRemoteScore(int board) {
        return Game.OnlineService.service.getScore(board);
    }

    public void showLeaderboard(int board) {
        Game.OnlineService.service.showLeaderboard(board);
    }
}
