package com.valrefen.joeplanes.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Sky, far hills and near ground across the 2048 x 980 view, each moving sideways at its own
 * fraction of the scroll speed and wrapping around after one view width.
 */
public class ParallaxBackground {

    private static final float VIEW_WIDTH = 2048f;

    private final GameSprite[] layers = {
            new GameSprite("images/background/sky.png", VIEW_WIDTH, 980),
            new GameSprite("images/background/hills.png", VIEW_WIDTH, 360),
            new GameSprite("images/background/ground.png", VIEW_WIDTH, 110)
    };
    // The far layers move slower: at speed 500 the sky moves 50 units a second, the ground 500.
    private final float[] fractions = {0.1f, 0.4f, 1f};
    private final float[] offsets = new float[layers.length];
    private float scrollSpeed;

    public void setScrollSpeed(float speed) {
        scrollSpeed = speed;
    }

    public void scroll(float dt) {
        for (int i = 0; i < layers.length; i++) {
            offsets[i] = (offsets[i] + scrollSpeed * fractions[i] * dt) % VIEW_WIDTH;
        }
    }

    /**
     * Each layer is drawn twice side by side, so together the two copies always cover the view.
     */
    public void draw(Batch batch) {
        for (int i = 0; i < layers.length; i++) {
            layers[i].setPosition(-offsets[i], 0).draw(batch);
            layers[i].translate(VIEW_WIDTH, 0).draw(batch);
        }
    }
}
