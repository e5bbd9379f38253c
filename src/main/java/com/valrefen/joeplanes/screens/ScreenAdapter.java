package com.valrefen.joeplanes.screens;

/**
 * Base of the screens that Game shows. Each method does nothing until a screen overrides it.
 */
public class ScreenAdapter {

    public void show() {}

    /**
     * Called when another screen takes this one's place.
     */
    public void hide() {}

    public void update(float dt) {}

    public void render() {}
}
