package com.valrefen.joeplanes.services;

import com.badlogic.gdx.Gdx;
import com.valrefen.joeplanes.Game;

import java.util.HashMap;

/**
 * Stand-in for the online sign-in and leaderboard server, which can't be reached here. Connecting
 * always succeeds, and the world record of a board is the highest score submitted to it since the
 * start, kept in memory only.
 */
public class LocalOnlineService extends Game.OnlineService {

    private boolean connected;

    private final HashMap<Integer, Integer> records = new HashMap<Integer, Integer>();

    @Override
    public void openUrl(String url) {
        Gdx.net.openURI(url);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void connect() {
        connected = true;
    }

    /**
     * The records live here already, so there is nothing to fetch.
     */
    @Override
    public void refresh() {}

    @Override
    public void submitScore(int board, int score) {
        if (score > getScore(board)) {
            records.put(board, score);
        }
    }

    @Override
    public long getScore(int board) {
        Integer record = records.get(board);
        return record == null ? -1 : record;
    }

    @Override
    public void showLeaderboard(int board) {
        Gdx.app.log("Leaderboard", "board " + board + " world record: " + getScore(board));
    }
}
