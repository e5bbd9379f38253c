package com.valrefen.joeplanes.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.graphics.ParallaxBackground;
import com.valrefen.joeplanes.util.ButtonPanel;
import com.valrefen.joeplanes.util.Positions;

/**
 * The flight screen. It runs the world and draws it with its HUD and the on-screen buttons. A few
 * seconds after the player dies it returns to the hangar.
 */
public class GameScreen extends ScreenAdapter {
    Batch batch;
    OrthographicCamera camera;

    ParallaxBackground background;

    int worldWidth = 2048;
    int worldHeight = 980;

    /**
     * Seconds since the player died. The hangar returns once this passes 3.
     */
    float deathTimer = 0;

    @Override
    public void show() {
        // createPlayer refreshes the buttons, so they must exist before it runs.
        ButtonPanel.getInstance().createButtons();
        GameWorld.getInstance().createPlayer();

        camera = new OrthographicCamera();
        camera.setToOrtho(false, worldWidth, worldHeight);

        // ButtonPanel unprojects its touches through the touch camera.
        Positions.getInstance().setTouchCamera(camera);

        batch = new SpriteBatch();

        background = new ParallaxBackground();

        InputMultiplexer multiplexer = new InputMultiplexer();

        multiplexer.addProcessor(new GestureDetector(ButtonPanel.getInstance().createListener()));
        multiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return steer(keycode, true);
            }

            @Override
            public boolean keyUp(int keycode) {
                return steer(keycode, false);
            }
        });

        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void hide() {
        batch.dispose();
    }

    /**
     * The arrow keys set the player's moving flags while held and clear them when released.
     * Returns true when the key was an arrow key.
     */
    private boolean steer(int keycode, boolean held) {
        Plane player = GameWorld.getInstance().getPlayer();

        switch (keycode) {
            case Input.Keys.UP:
                player.setMovingUp(held);
                return true;
            case Input.Keys.DOWN:
                player.setMovingDown(held);
                return true;
            case Input.Keys.LEFT:
                player.setMovingLeft(held);
                return true;
            case Input.Keys.RIGHT:
                player.setMovingRight(held);
                return true;
        }

        return false;
    }

    @Override
    public void update(float dt) {
        GameWorld.getInstance().update(dt);

        // The background scrolls at half the player's speed, as in the hangar.
        background.setScrollSpeed(GameWorld.getInstance().getPlayerSpeed() / 2);
        background.scroll(dt);

        if (GameWorld.getInstance().getPlayer().isRemoved()) {
            deathTimer += dt;
        }
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 0.5f);

        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        update(Gdx.graphics.getDeltaTime());

        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        background.draw(batch);
        GameWorld.getInstance().draw(batch);
        ButtonPanel.getInstance().draw(batch);

        batch.end();

        // The switch comes after drawing, since the released world has no player to draw.
        if (deathTimer > 3) {
            GameWorld.getInstance().release();
            EntityManager.getInstance().reset();
            Game.setScreen(new HangarScreen());
        }
    }
}
