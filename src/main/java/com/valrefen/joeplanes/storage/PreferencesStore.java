package com.valrefen.joeplanes.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Strings kept on this machine through libGDX's preferences, so what one run saves the next run
 * reads.
 */
public class PreferencesStore {

    private static PreferencesStore instance;

    private final Preferences preferences;

    private PreferencesStore() {
        preferences = Gdx.app.getPreferences("com.valrefen.joeplanes");
    }

    public static PreferencesStore getInstance() {
        if (instance == null) {
            instance = new PreferencesStore();
        }

        return instance;
    }

    /**
     * Written out at once, so nothing is lost when the game is closed.
     */
    public void putString(String key, String value) {
        preferences.putString(key, value);
        preferences.flush();
    }

    /**
     * An unknown key reads as "".
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
