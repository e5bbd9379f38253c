/*
 * Nine-frame explosion animation. It plays a sound on its first update and advances 25 frames per
 * second. draw marks it finished once the counter passes the frame count, after which it reports
 * itself off screen and stops drawing.
 */
package com.valrefen.joeplanes.game.effects;

import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.sound.SoundEffects;
import com.valrefen.joeplanes.sound.SoundFile;
import com.valrefen.joeplanes.entity.GameObject;

import java.util.ArrayList;

public class Explosion extends GameObject {

    ArrayList<GameSprite> frames;
    boolean finished;
    private float elapsed;

    public Explosion() {
        sprite = new GameSprite("images/transparent.png", 162, 96);
        type = 2;

        frames = new ArrayList<>();

        for (int i = 1; i <= 9; ++i)
            frames.add(new GameSprite("images/explosion/" + i + ".png", 120, 114));

        grounded = true;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // elapsed is 0 only before the first increment, so the sound plays once per explosion.
        if (elapsed == 0)
            SoundEffects.getInstance().play(SoundFile.EXPLOSION);

        elapsed += deltaTime * 25;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        if (finished)
            return;

        // Clamping to the last index keeps the final frame on screen while elapsed sits between 8
        // and 9. For example, 8.6 draws frame index 8.
        frames.get((int) Math.min(elapsed, frames.size() - 1)).setPosition(x, y);
        frames.get((int) Math.min(elapsed, frames.size() - 1)).draw(batch);
        // finished is set only here, so an explosion that is never drawn never finishes. At 25 per
        // second, elapsed passes 9 after about 0.36 s.
        finished = elapsed > frames.size();
    }

    @Override
    public boolean isOffScreen() {
        return finished;
    }

    /**
     * Each frame becomes a square of the given width.
     */
    public void setSize(float width) {
        for (GameSprite sprite : frames) {
            sprite.setWidth((int) width);
            sprite.setHeight((int) width);
        }
    }
}
