/*
 * Forms the base enemy plane. The constructor picks a random spawn just outside one side of the
 * playfield, along with a speed and a height, and subclass constructors then overwrite what they
 * need. Each update ticks the optional gun and marks the plane removed once it drifts 100 units
 * past either spawn edge, and draw then skips it. World x becomes screen x by subtracting
 * GameWorld's distance, and that screen value places the sprite, flames, bounds, debris and
 * explosion. onStateChanged and die hand new Bomb and Explosion entities to EntityManager.
 */
package com.valrefen.joeplanes.entity.plane;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.RandomUtil;
import com.valrefen.joeplanes.entity.GameObject;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.effects.Bomb;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.effects.Explosion;
import com.valrefen.joeplanes.game.weapons.Emitter;

import java.util.ArrayList;

public class Plane2 extends GameObject {
    /**
     * Used only to build asset paths. This constructor builds its sprite while color is still red,
     * so a subclass that changes color must rebuild any sprite it wants in the new color.
     */
    protected String color = "red";
    public float damageScale = 1f;
    /**
     * Holds three interchangeable frames; drawFlames picks one at random on every draw.
     */
    protected ArrayList<GameSprite> flameSprites;
    /**
     * Stays null unless a subclass assigns it; update and fireMainGun both check for null.
     */
    public Emitter mainGun;

    public Plane2() {
        name = "Plane";
        sprite = new GameSprite("images/planes/rocket-plane/" + color + "/plane.png", 162, 96);
        // The default spawn is on the left at distance - 2048, moving at 1000 plus
        // randomFloat(250).
        horizontalSpeed = RandomUtil.getInstance().randomFloat(250) + 1000;
        movingRight = true;
        verticalSpeed = 500;
        x = GameWorld.getInstance().getDistance() + -2048;

        // Half the time the plane spawns instead at distance + 3996, which is 100 inside the
        // right-hand removal bound, with a lower speed of randomFloat(500).
        if (RandomUtil.getInstance().randomBoolean()) {
            horizontalSpeed = RandomUtil.getInstance().randomFloat(500);
            x = GameWorld.getInstance().getDistance() + 4096 - 100;
        }
        // Height is 100 plus randomFloat(600).
        y = RandomUtil.getInstance().randomFloat(600) + 100;


        type = 1;
        visible = false;

        width = 162;
        height = 96;
        maxHealth = 3;
        // Health starts full at maxHealth; subclasses that raise maxHealth reset it again.
        health = maxHealth;
        flameSprites = new ArrayList<GameSprite>();
        flameSprites.add(new GameSprite("images/bullets/torpedo-flame-1.png", 100, 30));
        flameSprites.add(new GameSprite("images/bullets/torpedo-flame-2.png", 100, 30));
        flameSprites.add(new GameSprite("images/bullets/torpedo-flame-3.png", 100, 30));

    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (mainGun != null)
            mainGun.update(deltaTime);
        // remove the plane once it is well outside the playfield on either side
        if (x > GameWorld.getInstance().getDistance() + 4096 + 100)
            markRemoved();
        // With a distance of 10000, the plane is removed once x exceeds 14196 or drops below 7852.
        // Both spawn points sit 100 units inside these limits.
        if (x < GameWorld.getInstance().getDistance() - 2048 - 100)
            markRemoved();
    }

    @Override
    public void draw(Batch batch) {
        // Removed planes are skipped before anything is positioned or drawn.
        if (removed)
            return;
        // Flames are drawn first, so the plane's sprite covers where they overlap.
        drawFlames(batch);

        sprite.setPosition(x - GameWorld.getInstance().getDistance(), y);

        GameSprite spriteToDraw;
        // The scale factor is shakeAmount / 10 + 1, applied to the size each frame; 10 doubles
        // 162x96 to 324x192.
        if (shakeAmount > 0) {
            // The scaled size goes on the copy and is worked out from sprite's own size. A
            // shakeAmount of 20 gives a scale of 3, turning 162x96 into 486x288.
            spriteToDraw = sprite.copy();
            spriteToDraw.setHeight((int) (sprite.getHeight() * ((shakeAmount / 10) + 1)));
            spriteToDraw.setWidth((int) (sprite.getWidth() * ((shakeAmount / 10) + 1)));
        } else
            spriteToDraw = sprite;

        spriteToDraw.draw(batch);
    }

    protected void drawFlames(Batch batch) {

        // Choosing a random frame on each call makes the exhaust flicker.
        GameSprite flameSprite = flameSprites.get(RandomUtil.getInstance().randomInt(flameSprites.size()));
        // The flame is offset by -75 in x and +20 in y from the plane's screen position.
        flameSprite.setPosition(x - GameWorld.getInstance().getDistance() - 75, y + 20);
        flameSprite.draw(batch);


    }

    @Override
    public float getX() {
        // Returns screen x, not world x; debris and explosions are positioned with it.
        return x - GameWorld.getInstance().getDistance();
    }

    /**
     * died true scatters four shrapnel pieces plus a corpse; false sheds one piece. Both
     * branches assign scrap, which is added after the if.
     */
    @Override
    public void onStateChanged(boolean died) {
        Bomb scrap;
        if (!died) {
            GameSprite scrapSprite3 = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-3.png", 20, 13);
            scrap = new Bomb();
            scrap.setSprite(scrapSprite3);
            scrap.setX(getX() + 60);
            scrap.setY(y);
            // randomFloat(800) - 400 gives drift centered on zero; a roll of 300 gives -100.
            scrap.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            scrap.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
        } else {
            GameSprite scrapSprite1 = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-1.png", 32, 40);
            Bomb scrap1 = new Bomb();
            scrap1.setSprite(scrapSprite1);
            scrap1.setX(getX());
            scrap1.setY(y + 50);
            scrap1.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            scrap1.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            EntityManager.getInstance().add(scrap1);

            GameSprite scrapSprite2 = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-2.png", 55, 40);
            Bomb scrap2 = new Bomb();
            scrap2.setSprite(scrapSprite2);
            scrap2.setX(getX() + 100);
            scrap2.setY(y + 65);
            scrap2.setVerticalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            scrap2.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(400) + -200);
            EntityManager.getInstance().add(scrap2);

            GameSprite scrapSprite3 = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-3.png", 20, 13);
            Bomb scrap3 = new Bomb();
            scrap3.setSprite(scrapSprite3);
            scrap3.setX(getX() + 60);
            scrap3.setY(y);
            scrap3.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            scrap3.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(scrap3);

            GameSprite scrapSprite4 = new GameSprite("images/planes/rocket-plane/" + color + "/shrapnel-4.png", 80, 60);
            Bomb scrap4 = new Bomb();
            scrap4.setSprite(scrapSprite4);
            scrap4.setX(getX() + 60);
            scrap4.setY(y + 25);
            scrap4.setVerticalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            scrap4.setHorizontalSpeed(RandomUtil.getInstance().randomFloat(800) + -400);
            EntityManager.getInstance().add(scrap4);

            GameSprite corpseSprite = new GameSprite("images/planes/rocket-plane/" + color + "/corpse.png", 140, 70);

            scrap = new Bomb();
            scrap.setSprite(corpseSprite);
            scrap.setX(getX());
            scrap.setY(y + 20);
            scrap.setVerticalSpeed(100);
            // The corpse keeps a fifth of the plane's speed, so a plane at 1100 leaves a corpse
            // drifting at 220.
            scrap.setHorizontalSpeed(horizontalSpeed * 0.2f);
            scrap.spinRate = -25;
            scrap.setType(1);

        }

        EntityManager.getInstance().add(scrap);
    }


    @Override
    public boolean isOffScreen() {
        // Off-screen status is just the removed flag set by the bounds checks in update, not a
        // test against the visible area.
        return removed;
    }

    @Override
    public Rectangle getBounds() {

        Polygon polygon = new Polygon(new float[]{
                0, 0,
                width, 0,
                width, height,
                0, height});

        // At zero rotation the bounding rectangle is simply (getX(), y, width, height). It uses
        // the width and height fields and ignores the shake scaling applied in draw.
        polygon.setPosition(x - GameWorld.getInstance().getDistance(), y);
        polygon.setRotation(0);
        return polygon.getBoundingRectangle();
    }

    @Override
    public void die() {
        // super.die runs before the explosion is spawned.
        super.die();
        spawnExplosion();
    }

    @Override
    public void spawnExplosion() {
        Explosion explosion = new Explosion();
        explosion.setX(getX());
        explosion.setY(y);
        // The explosion is sized by the plane's width, which is 162 here unless a subclass changes
        // it.
        explosion.setSize(width);
        EntityManager.getInstance().add(explosion);
    }

    /**
     * Plane2 never sets mainGun itself, so it may be null here.
     */
    public void fireMainGun() {
        if (mainGun != null)
            mainGun.fire();
    }
}
