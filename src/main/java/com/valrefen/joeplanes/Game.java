package com.valrefen.joeplanes;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.valrefen.joeplanes.screens.HangarScreen;
import com.valrefen.joeplanes.screens.ScreenAdapter;
import com.valrefen.joeplanes.sound.AmbientMusic;

/**
 * The libGDX application. One screen is current at a time; it starts on the hangar.
 */
public class Game extends ApplicationAdapter {

    private static ScreenAdapter screen;

    /**
     * Hides the current screen, then makes the given one current and calls its show().
     */
    public static void setScreen(ScreenAdapter screen) {
        if (Game.screen != null) Game.screen.hide();
        Game.screen = screen;
        screen.show();
    }

    public static ScreenAdapter getScreen() {
        return screen;
    }

    @Override
    public void create() {
        setScreen(new HangarScreen());
    }

    /**
     * Renders the current screen, then restarts the background track if it has stopped.
     */
    @Override
    public void render() {
        screen.render();
        AmbientMusic.getInstance().update(Gdx.graphics.getDeltaTime());
    }

    /**
     * The sign-in and leaderboard service. The start sets service before the game is created.
     */
    public static abstract class OnlineService {
        public static OnlineService service;

        public abstract void openUrl(String url);

        public abstract boolean isConnected();

        public abstract void connect();

        public abstract void refresh();

        public abstract void submitScore(int board, int score);

        /**
         * The world record of the board, -1 when it has none.
         */
        public abstract long getScore(int board);

        public abstract void showLeaderboard(int board);
    }
}
