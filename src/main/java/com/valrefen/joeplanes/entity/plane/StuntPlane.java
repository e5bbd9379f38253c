/*
 * Defines a plane with an animated fan in place of exhaust flames: drawFlames is left empty, and
 * draw adds a fan frame after the inherited drawing. fanAngle grows with time in both update and
 * spin, and its value modulo three, cast to int, picks the frame. Unlike Plane2's random spawn,
 * the constructor fixes the position, speeds and direction. onStateChanged scatters dark-blue
 * debris through EntityManager, with more pieces when the plane has died.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.weapons.Emitter;

import java.util.ArrayList;

public class StuntPlane extends Plane {
    /**
     * Grows by 10 per second of update time; only its value modulo the frame count, cast to int,
     * matters.
     */
    float fanAngle;
    Emitter trail;
    ArrayList<GameSprite> fanSprites = new ArrayList<>();

    public StuntPlane() {
        // color is set before the sprite is built, so the asset paths use dark-blue.
        color = "dark-blue";
        sprite = new GameSprite("images/planes/stunt-plane/" + color + "/plane.png", 200, 83);
        horizontalSpeed = 500;
        verticalSpeed = 500;
        // The plane starts at a fixed 500, 500 with no random spread.
        x = 500;
        y = 500;
        type = 1;
        movingRight = false;
        visible = true;
        width = 200;
        height = 110;
        fanSprites.add(new GameSprite("images/planes/stunt-plane/fan-1.png", 26, 80));
        fanSprites.add(new GameSprite("images/planes/stunt-plane/fan-2.png", 26, 80));
        fanSprites.add(new GameSprite("images/planes/stunt-plane/fan-3.png", 26, 80));
        maxHealth = 50;
        // Health starts full at 50.
        health = maxHealth;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (trail != null)
            trail.update(deltaTime);
        // At 60 frames per second this adds about 0.167 per frame, so the fan frame changes
        // roughly every 6 frames.
        fanAngle += deltaTime * 10;
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        // This check comes after super.draw, so a removed plane also gets no fan.
        if (removed)
            return;

        // cycle through the fan frames as the fan angle advances
        GameSprite fanSprite = fanSprites.get((int) (fanAngle % fanSprites.size()));
        // The fan is placed from raw x and y, offset by 190 in x and 8 in y.
        fanSprite.setPosition(x + 190, y + 8);
        fanSprite.draw(batch);
    }

    @Override
    public void drawFlames(Batch batch) {

    }

    /**
     * died true breaks the plane into a small wing, shrapnel, a wing and a falling corpse;
     * false sheds one shrapnel piece. Both branches must assign bomb, because it is added after
     * the if.
     */
    @Override
    public void onStateChanged(boolean died) {
        Bomb bomb;
        if (died) {
            GameSprite darkBlueScrapSprite2 = new GameSprite("images/planes/stunt-plane/" + color + "/wing-small.png", 55, 40);
            Bomb darkBlueScrapBomb2 = new Bomb();
            darkBlueScrapBomb2.setSprite(darkBlueScrapSprite2);
            darkBlueScrapBomb2.setX(getX() + 100);
            darkBlueScrapBomb2.setY(y + 65);
            darkBlueScrapBomb2.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            darkBlueScrapBomb2.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            EntityManager.getInstance().add(darkBlueScrapBomb2);

            GameSprite darkBlueScrapSprite3 = new GameSprite("images/planes/stunt-plane/" + color + "/shrapnel.png", 20, 13);
            Bomb darkBlueScrapBomb3 = new Bomb();
            darkBlueScrapBomb3.setSprite(darkBlueScrapSprite3);
            darkBlueScrapBomb3.setX(getX() + 60);
            darkBlueScrapBomb3.setY(y);
            darkBlueScrapBomb3.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            darkBlueScrapBomb3.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(darkBlueScrapBomb3);

            GameSprite darkBlueScrapSprite1 = new GameSprite("images/planes/stunt-plane/" + color + "/wing.png", 80, 60);
            Bomb darkBlueScrapBomb1 = new Bomb();
            darkBlueScrapBomb1.setSprite(darkBlueScrapSprite1);
            darkBlueScrapBomb1.setX(getX() + 60);
            darkBlueScrapBomb1.setY(y + 25);
            darkBlueScrapBomb1.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            darkBlueScrapBomb1.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(darkBlueScrapBomb1);

            GameSprite darkBlueScrapSprite4 = new GameSprite("images/planes/stunt-plane/" + color + "/corpse.png", 200, 70);
            bomb = new Bomb();
            bomb.setSprite(darkBlueScrapSprite4);
            bomb.setX(getX());
            bomb.setY(y + 20);
            bomb.setVerticalSpeed(100);
            // The corpse drifts at a fifth of horizontalSpeed, which is 100 for the starting speed
            // of 500.
            bomb.setHorizontalSpeed(horizontalSpeed * 0.2f);
            // A spin rate of 5 turns more slowly than the corpses of Plane2 (-25) and
            // MilitaryPlane (25).
            bomb.spinRate = 5;
            bomb.setType(1);

        } else {
            GameSprite darkBlueScrapSprite1 = new GameSprite("images/planes/stunt-plane/" + color + "/shrapnel.png", 20, 13);
            bomb = new Bomb();
            bomb.setSprite(darkBlueScrapSprite1);
            bomb.setX(getX() + 60);
            bomb.setY(y);
            // randomFloat(800) - 400 centers the drift on zero; a roll of 200 gives -200.
            bomb.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            bomb.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
        }
        EntityManager.getInstance().add(bomb);
    }

    public void spin(float delta) {
        // This uses the same rate as update, so calling it speeds the fan on top of normal
        // animation. A delta of 0.5 adds 5, which moves the frame forward by 5 % 3 = 2.
        fanAngle += delta * 10;
    }
}
