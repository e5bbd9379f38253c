/*
 * Desktop entry point: installs the local online service, then opens a 60 fps window and runs the
 * game in it.
 */
package com.valrefen.joeplanes.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.services.LocalOnlineService;

/**
 * The desktop start: a window with the shape of the 2048 by 980 view.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Game.OnlineService.service = new LocalOnlineService();

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Joe Planes");
        // 1280 by 613 keeps the view's shape: 1280 * 980 / 2048 is 612.5, rounded up.
        config.setWindowedMode(1280, 613);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Game(), config);
    }
}
