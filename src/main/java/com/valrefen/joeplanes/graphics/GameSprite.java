package com.valrefen.joeplanes.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.HashMap;

/**
 * An image from the class path drawn at a given size, with its own position, alpha, rotation
 * (about its centre) and horizontal flip.
 */
public class GameSprite {

    /**
     * One texture per path, shared by every sprite of that path, since sprites are made anew each
     * frame.
     */
    private static final HashMap<String, Texture> textures = new HashMap<>();

    private final String path;
    private final Texture texture;
    private float x, y, width, height;
    private float alpha = 1f;
    private float rotation;
    private boolean flipX;

    public GameSprite(String path, float width, float height) {
        this.path = path;
        this.width = width;
        this.height = height;
        texture = textures.computeIfAbsent(path, p -> {
            Texture loaded = new Texture(Gdx.files.internal(p));
            loaded.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            return loaded;
        });
    }

    public GameSprite setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public GameSprite setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public GameSprite translate(float dx, float dy) {
        x += dx;
        y += dy;
        return this;
    }

    /**
     * Scales the sprite so its larger side is size, keeping its proportions. Example: 147 x 170
     * within 100 gives 86.5 x 100.
     */
    public GameSprite fitWithin(float size) {
        float scale = size / Math.max(width, height);
        width *= scale;
        height *= scale;
        return this;
    }

    /**
     * Moves the sprite so it sits centred in a w by h box whose corner is where it stands now.
     */
    public GameSprite centerAt(float w, float h) {
        x += (w - width) / 2;
        y += (h - height) / 2;
        return this;
    }

    /**
     * A sprite of the same image and state that changes independently of this one.
     */
    public GameSprite copy() {
        GameSprite copy = new GameSprite(path, width, height);
        copy.x = x;
        copy.y = y;
        copy.alpha = alpha;
        copy.rotation = rotation;
        copy.flipX = flipX;
        return copy;
    }

    public void draw(Batch batch) {
        float color = batch.getPackedColor();
        batch.setColor(1f, 1f, 1f, alpha);
        batch.draw(texture, x, y, width / 2, height / 2, width, height, 1f, 1f, rotation,
                0, 0, texture.getWidth(), texture.getHeight(), flipX, false);
        batch.setPackedColor(color);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getAlpha() {
        return alpha;
    }

    public void rotate(float degrees) {
        rotation += degrees;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }
}
