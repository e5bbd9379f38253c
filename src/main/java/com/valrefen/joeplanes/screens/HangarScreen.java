/*
 * Runs the plane selection screen. With no plane chosen it shows four planes with their best and
 * world scores plus link, leaderboard and connection buttons; once one is picked it shows star
 * ratings, loadout slots, an equipment strip and play. selectedPlane is the state that render and
 * the input handlers branch on, while the EquipmentManager singleton holds the scroll offset,
 * selected index and current item, written by both touch handling and render. show builds the
 * sprites, widgets, batches, cameras and stages and routes gestures to the handlers; render draws
 * in uiCamera units and then calls update.
 */
package com.valrefen.joeplanes.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valrefen.joeplanes.Game;
import com.valrefen.joeplanes.sound.AmbientMusic;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.equipment.Equipment;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.equipment.EquipmentSlot;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.graphics.ParallaxBackground;
import com.valrefen.joeplanes.util.FontCache;
import com.valrefen.joeplanes.util.Positions;
import com.valrefen.joeplanes.ui.widget.CountBadge;
import com.valrefen.joeplanes.ui.widget.Widget;
import com.valrefen.joeplanes.ui.input.NoopInputListener;
import com.valrefen.joeplanes.entity.plane.DarkBlueBiplane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.entity.plane.RocketPlane;
import com.valrefen.joeplanes.entity.plane.RocketPlane2;
import com.valrefen.joeplanes.entity.plane.StuntPlane;
import com.valrefen.joeplanes.services.LeaderboardManager;

import java.util.ArrayList;
import java.util.LinkedList;

public class HangarScreen extends ScreenAdapter {
    /**
     * The first four entries are the plane names in the order rocket plane, biplane, stunt plane,
     * jet fighter, and the last four are slogans; render and the back button address the names by
     * index 0 to 3, so that order must be kept.
     */
    LinkedList<GameSprite> planeLabels;
    /**
     * Widgets hit-tested and drawn only while no plane is selected: the four invisible plane
     * areas, the link button, four leaderboard badges and the connection badge.
     */
    ArrayList<CountBadge> buttons;
    /**
     * Starts empty and is replaced by the chosen type's loadout; render draws each slot and
     * touch-down hit-tests them.
     */
    ArrayList<EquipmentSlot> planeItems;
    GameSprite leftArrow;
    GameSprite rightArrow;
    /**
     * Seconds since the last online refresh; update resets it once it passes 10.
     */
    float cycleTimer;
    /**
     * Grows by 100 per second, so pulseTime % 200 < 100 in the connection badge is true for one
     * second out of every two, which makes the "Not connected" text blink.
     */
    float pulseTime;

    /**
     * Set to 1 in show and lowered toward 0 by update.
     */
    float fadeAmount;
    Stage stage;
    Stage hudStage;

    Batch batch;
    Batch backgroundBatch;
    OrthographicCamera hudCamera;
    OrthographicCamera uiCamera;

    ParallaxBackground background;

    GameSprite pickAPlaneTitle;
    GameSprite healthLabel;
    GameSprite controlLabel;
    GameSprite fuelLabel;
    GameSprite ammoLabel;
    GameSprite speedLabel;

    CountBadge backButton;
    CountBadge playButton;

    Plane rocketPlane;
    Plane biplane;
    Plane stuntPlane;
    Plane jetFighterPlane;
    GameSprite starIcon;

    GameSprite extraAmmoLabel;
    GameSprite cannotChangeLabel;

    /**
     * Design size shared by the world camera, uiCamera and the main stage's viewport; every
     * position on this screen is in these units.
     */
    int worldWidth = 2048;
    int worldHeight = 980;

    /**
     * Null means the picking view; set by the plane buttons, cleared by the back button, and
     * tested by render and handleTouchDown to choose what is drawn and hit-tested.
     */
    PlaneType selectedPlane = null;

    /**
     * Runs a widget action right at touch-down: the first widget whose hit test passes gets
     * update(), which in these anonymous subclasses is the button's action. Returning true marks
     * the event handled, so the multiplexer does not pass it on to the stage. Points go through
     * the touch camera, which show sets to uiCamera, so they share units with the drawn sprites.
     */
    private boolean handleTouchDown(float screenX, float screenY, int pointer, int button) {
        Vector3 unprojected = Positions.getInstance().getTouchCamera().unproject(new Vector3(screenX, screenY, 0));

        // The plane buttons set selectedPlane in their update, so returning at once keeps the same
        // touch from also reaching the detail-view checks below.
        if (selectedPlane == null) {
            for (Widget widget: buttons) {
                if (widget.hitTest(unprojected.x, unprojected.y)) {
                    widget.update();
                    return true;
                }
            }
        }

        // Play is tested before the equipment strip, and the strip before the slots; where areas
        // overlap the earlier one wins.
        if (selectedPlane != null) {
            if (playButton.hitTest(unprojected.x, unprojected.y)) {
                playButton.update();
                return true;
            }

            if (handleEquipmentScroll(unprojected.x, unprojected.y)) return true;

            for (Widget widget: planeItems) {
                if (widget.hitTest(unprojected.x, unprojected.y)) {
                    widget.update();
                    return true;
                }
            }
        }

        // Reached in either view when nothing earlier took the touch; its update returns to the
        // picking view.
        if (backButton.hitTest(unprojected.x, unprojected.y)) {
            backButton.update();
            return true;
        }

        return false;
    }

    /**
     * Used for a long press: the first button under the point gets onDetach() instead of update(),
     * and later buttons are not tested. Returns false when no button is hit.
     */
    private boolean handleTap(float screenX, float screenY) {
        Vector3 unprojected = Positions.getInstance().getTouchCamera().unproject(new Vector3(screenX, screenY, 0));

        boolean didHit = false;

        for (Widget widget: buttons) {
            if (widget.hitTest(unprojected.x, unprojected.y)) {
                didHit = true;
                widget.onDetach();
                return didHit;
            }
        }
        return didHit;
    }

    /**
     * Maps a point on the equipment strip to a scroll or a selection. The strip spans y 50 to 175
     * and begins at x 624 with the left arrow; from x 774 each column is 150 wide. Example: x =
     * 1000 misses column -1 (not below 774) and column 0 (not below 924) and matches column 1
     * (below 1074), so the selected index becomes offset + 1. A hit on the left arrow returns true
     * even at offset 0, where nothing scrolls.
     */
    private boolean handleEquipmentScroll(float x, float y) {
        if ((y < 50) || (y > 175)) return false;
        if (x < 624) return false;

        // The full list, from offset 0 with up to 100 items, is fetched so the bounds below count
        // all items rather than only the visible ones.
        ArrayList<Equipment> items = EquipmentManager.getInstance().getAvailableEquipment(EquipmentManager.getInstance().getPlacement(), 0, 100);

        // Points more than one column past the last item are ignored; with 3 items the limit is
        // 774 + 4 × 150 = 1374.
        if (x > 774 + (items.size() + 1) * 150) return false;

        // Column -1 is the left arrow, the columns after it are equipment items
        for (int col = -1; col < Math.min(7, items.size()); col += 1) {
            if (x < 774 + (col + 1) * 150) {
                if ((col == -1) && (EquipmentManager.getInstance().getScrollOffset() > 0)) {
                    EquipmentManager.getInstance().scrollBy(-1);
                } else if (col >= 0) {
                    EquipmentManager.getInstance().setSelectedIndex(EquipmentManager.getInstance().getScrollOffset() + col);
                }
                return true;
            }
        }

        // A point right of every matched column scrolls right by one only while offset + 7 is
        // below the item count, the same test render uses to brighten the right arrow. With 10
        // items, offset 2 scrolls to 3, and at offset 3 the test 10 < 10 fails.
        if (EquipmentManager.getInstance().getScrollOffset() + 7 < items.size()) {
            EquipmentManager.getInstance().scrollBy(1);
            return true;
        }

        return false;
    }

    @Override
    public void show() {
        // Both arrows are loaded at 147×170 and fitted within 100; render positions them each
        // frame beside the strip.
        leftArrow = new GameSprite("images/misc/left.png", 147, 170).fitWithin(100);
        rightArrow = new GameSprite("images/misc/right.png", 147, 170).fitWithin(100);

        planeItems = new ArrayList<>();

        planeLabels = new LinkedList<>();

        cannotChangeLabel = new GameSprite("images/misc/word-cannot-change.png", 750, 68).setPosition(874, 100);

        planeLabels.add(new GameSprite("images/misc/word-rocket-plane.png", 285, 45).setPosition(190, 400));
        planeLabels.add(new GameSprite("images/misc/word-biplane.png", 170, 45).setPosition(670, 400));
        planeLabels.add(new GameSprite("images/misc/word-stunt-plane.png", 260, 45).setPosition(1080, 400));
        planeLabels.add(new GameSprite("images/misc/word-jet-fighter.png", 238, 45).setPosition(1575, 400));

        planeLabels.add(new GameSprite("images/misc/word-rocket-plane-slogen.png", 213, 30).setPosition(220, 350));
        planeLabels.add(new GameSprite("images/misc/word-biplane-slogen.png", 216, 30).setPosition(640, 350));
        planeLabels.add(new GameSprite("images/misc/word-stunt-plane-slogen.png", 268, 30).setPosition(1080, 350));
        planeLabels.add(new GameSprite("images/misc/word-jet-fighter-slogen.png", 298, 30).setPosition(1550, 350));

        // Puts the four name labels back to the exact positions and sizes set above, because
        // render moves and enlarges the chosen plane's name into the header; a change to those
        // values has to be made in both places.
        backButton = new CountBadge(50, 850, 200, 65, "images/misc/back.png", "images/misc/back.png") {
            @Override
            public void update() {
                selectedPlane = null;
                planeLabels.get(0).setPosition(190, 400);
                planeLabels.get(0).setWidth(285);
                planeLabels.get(0).setHeight(45);
                planeLabels.get(1).setPosition(670, 400);
                planeLabels.get(1).setWidth(170);
                planeLabels.get(1).setHeight(45);
                planeLabels.get(2).setPosition(1080, 400);
                planeLabels.get(2).setWidth(260);
                planeLabels.get(2).setHeight(45);
                planeLabels.get(3).setPosition(1575, 400);
                planeLabels.get(3).setWidth(238);
                planeLabels.get(3).setHeight(45);
            }
        };

        // Hands the chosen type to the game world before switching screens, so the new GameScreen
        // starts with it.
        playButton = new CountBadge(1800, 850, 175, 59, "images/misc/play.png", "images/misc/play.png") {
            @Override
            public void update() {
                GameWorld.getInstance().setPlaneType(selectedPlane);
                Game.setScreen(new GameScreen());
            }
        };

        buttons = new ArrayList<>();

        // Invisible 250×300 area over the rocket plane; the three buttons below do the same for
        // the other types.
        CountBadge rocketButton = new CountBadge(200, 300, 250, 300, "images/transparent.png", "images/transparent.png") {
            @Override
            public void update() {
                selectedPlane = PlaneType.ROCKET_PLANE;
                // The loadout replaces the slot list, and its first slot becomes the active
                // slot. The loadout must therefore hold at least one slot.
                planeItems = selectedPlane.getLoadout();
                EquipmentManager.getInstance().selectSlot(planeItems.get(0));
            }
        };

        buttons.add(rocketButton);

        CountBadge biplaneButton = new CountBadge(650, 300, 250, 300, "images/transparent.png", "images/transparent.png") {
            @Override
            public void update() {
                selectedPlane = PlaneType.BIPLANE;
                planeItems = selectedPlane.getLoadout();
                EquipmentManager.getInstance().selectSlot(planeItems.get(0));
            }
        };

        buttons.add(biplaneButton);

        CountBadge stuntPlaneButton = new CountBadge(1100, 300, 250, 300, "images/transparent.png", "images/transparent.png") {
            @Override
            public void update() {
                selectedPlane = PlaneType.STUNT_PLANE;
                planeItems = selectedPlane.getLoadout();
                EquipmentManager.getInstance().selectSlot(planeItems.get(0));            }
        };

        buttons.add(stuntPlaneButton);

        CountBadge jetFighterButton = new CountBadge(1550, 300, 250, 300, "images/transparent.png", "images/transparent.png") {
            @Override
            public void update() {
                selectedPlane = PlaneType.JET_FIGHTER_PLANE;
                planeItems = selectedPlane.getLoadout();
                EquipmentManager.getInstance().selectSlot(planeItems.get(0));
            }
        };

        buttons.add(jetFighterButton);

        // Opens a fixed invitation link through the online service; the visible icon is a child
        // sprite at 0.8 alpha.
        CountBadge discordButton = new CountBadge(1550, 835, 104, 75, "images/transparent.png", "images/transparent.png") {
            @Override
            public void update() {
                Game.OnlineService.service.openUrl("https://community.example/invite");
            }
        };

        discordButton.addChild(new GameSprite("images/misc/discord.png", 104, 75).setAlpha(0.8f));

        buttons.add(discordButton);

        // One leaderboard badge per plane; i is copied into index so each anonymous badge captures
        // its own value. X is 270, 695, 1150 and 1640 for i = 0 to 3, the same offsets render uses
        // for the score text under each plane.
        for (int i = 0; i < 4; i += 1) {
            int index = i;
            CountBadge leaderboardBadge = new CountBadge(
                    270 + 400 * i + (i == 1 ? 25 : 0) + (i == 2 ? 80 : 0) + (i == 3 ? 170 : 0),
                    230,
                    104,
                    75,
                    "images/transparent.png",
                    "images/transparent.png") {
                @Override
                public void update() {
                    LeaderboardManager.getInstance().showLeaderboard(index);
                }
            };

            leaderboardBadge.addChild(new GameSprite("images/misc/leader-board-new.png", 100, 60).setAlpha(0.7f));

            buttons.add(leaderboardBadge);
        }

        // Pressing it starts a connection only when none exists; its draw adds a status line under
        // the badge, blinking through pulseTime while offline.
        CountBadge connectionBadge = new CountBadge(1650, 850, 104, 75, "images/transparent.png", "images/transparent.png") {
            @Override
            public void update() {
                if (!Game.OnlineService.service.isConnected()) {
                    Game.OnlineService.service.connect();
                }
            }

            @Override
            public void draw(Batch batch) {
                super.draw(batch);

                if (!Game.OnlineService.service.isConnected()) {
                    if (pulseTime % 200 < 100) {
                        FontCache.getInstance().drawStyled(Color.FIREBRICK, batch, 2, 1610, 830, "Not connected");
                    }
                } else {
                    FontCache.getInstance().drawStyled(Color.BLACK, batch, 2, 1580, 830, "You are connected");
                }
            }
        };

        connectionBadge.addChild(new GameSprite("images/misc/leader-board-new.png", 100, 60).setAlpha(0.7f));

        buttons.add(connectionBadge);

        // The four preview planes; render resets their x each frame because the picking and detail
        // views place them differently. Only the biplane is moved down 25, once, here.
        rocketPlane = new RocketPlane2();
        biplane = new DarkBlueBiplane();
        stuntPlane = new StuntPlane();
        jetFighterPlane = new RocketPlane();

        rocketPlane.setX(250);
        biplane.setX(650);
        biplane.setY(biplane.getY() - 25);
        stuntPlane.setX(1100);
        jetFighterPlane.setX(1550);

        pickAPlaneTitle = new GameSprite("images/misc/pick-a-plane.png", 450, 77);
        pickAPlaneTitle.setPosition(824, 825);

        extraAmmoLabel = new GameSprite("images/misc/word-extra-ammo.png", 436, 278);
        extraAmmoLabel.setPosition(1523, 325);

        healthLabel = new GameSprite("images/misc/word-health.png", 127, 30);
        healthLabel.setPosition(75, 400);

        speedLabel = new GameSprite("images/misc/word-speed.png", 105, 30);
        speedLabel.setPosition(75, 350);

        controlLabel = new GameSprite("images/misc/word-control.png", 145, 30);
        controlLabel.setPosition(75, 300);

        ammoLabel = new GameSprite("images/misc/word-ammo.png", 115, 30);
        ammoLabel.setPosition(75, 250);

        fuelLabel = new GameSprite("images/misc/word-fuel.png", 89, 30);
        fuelLabel.setPosition(75, 200);

        starIcon = new GameSprite("images/misc/star.png", 45, 45);

        background = new ParallaxBackground();

        // Each show installs a new world camera on the Positions singleton; render sets its x from
        // getScrollOffset.
        Positions.getInstance().setWorldCamera(new OrthographicCamera(worldWidth, worldHeight));

        fadeAmount = 1;

        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        backgroundBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();

        hudCamera = new OrthographicCamera();
        hudCamera.setToOrtho(false, 800, 480);

        uiCamera = new OrthographicCamera();
        uiCamera.setToOrtho(false, worldWidth, worldHeight);

        // Touch points are unprojected through uiCamera, the camera both batches draw with, so hit
        // tests compare against drawing coordinates.
        Positions.getInstance().setTouchCamera(uiCamera);

        stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(worldWidth, worldHeight, Positions.getInstance().getWorldCamera()));
        // Width × (1000 / width) is 1000, so the HUD stage is 1000 units wide with height kept in
        // screen proportion; a 1920×1080 display gives 1000 × 562.5.
        hudStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(Gdx.graphics.getWidth() * (1000.0f / Gdx.graphics.getWidth()), Gdx.graphics.getHeight() * (1000.0f / Gdx.graphics.getWidth()), hudCamera));

        InputMultiplexer multiplexer = new InputMultiplexer();

        // The gesture detector comes first, so a touch-down it reports as handled never reaches
        // the stage.
        multiplexer.addProcessor(new GestureDetector(createInputHandler()));
        multiplexer.addProcessor(stage);

        Gdx.input.setInputProcessor(multiplexer);

        AmbientMusic.getInstance().setVolume(1.0f);
    }

    // Each show makes new batches and stages, so the screen that is left frees its own.
    @Override
    public void hide() {
        batch.dispose();
        backgroundBatch.dispose();
        stage.dispose();
        hudStage.dispose();
    }

    float accumulator = 0;

    /**
     * Advances time-based state; render calls it after drawing each frame.
     */
    @Override
    public void update(float dt) {
        cycleTimer += dt;
        pulseTime += 100 * dt;

        // Refreshes the online service about every 10 seconds; the timer is set to 0 rather than
        // reduced by 10, so leftover time is dropped.
        if (cycleTimer > 10) {
            cycleTimer = 0;
            Game.OnlineService.service.refresh();
        }

        // Each step is capped at 0.1 s, so a long stall lowers the value by at most 0.025; at 60
        // frames per second each frame takes 0.0167 × 0.25 ≈ 0.0042, reaching 0 after about 240
        // frames, or 4 seconds.
        if (fadeAmount > 0) {
            fadeAmount -= Math.min(0.1f, dt) * 0.250f;
            if (fadeAmount < 0) fadeAmount = 0;
        }

        // The background scrolls at half the game world's player speed.
        float playerSpeed = GameWorld.getInstance().getPlayerSpeed() / 2;
        background.setScrollSpeed(playerSpeed);
        background.scroll(dt);

        ((DarkBlueBiplane) biplane).spinFans(dt);
        ((StuntPlane) stuntPlane).spin(dt);
    }

    /**
     * Reports whether any picking-view button lies under the point without running an action; it
     * tests every button instead of stopping at the first.
     */
    public boolean hitsAnyButton(float screenX, float screenY) {
        Vector3 unprojected = Positions.getInstance().getTouchCamera().unproject(new Vector3(screenX, screenY, 0));

        boolean triggered = false;

        for (Widget widget: buttons) {
            if (widget.hitTest(unprojected.x, unprojected.y)) {
                triggered = true;
            }
        }

        return triggered;
    }

    int tick = 0;
    int frameCount = 0;

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 0.5f);

        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // getScrollOffset returns 0, so the world camera's x is set to 0 each frame.
        Positions.getInstance().getWorldCamera().position.x = getScrollOffset();

        uiCamera.update();

        backgroundBatch.setProjectionMatrix(uiCamera.combined);

        batch.setProjectionMatrix(uiCamera.combined);

        // Draw the background
        backgroundBatch.begin();

        background.draw(backgroundBatch);

        backgroundBatch.end();

        batch.begin();

        // Picking view. Plane x values go back to the grid each frame because the detail view
        // moves the chosen plane left.
        if (selectedPlane == null) {
            pickAPlaneTitle.draw(batch);

            rocketPlane.setX(250);
            biplane.setX(650);
            stuntPlane.setX(1100);
            jetFighterPlane.setX(1550);

            rocketPlane.draw(batch);
            biplane.draw(batch);
            stuntPlane.draw(batch);
            jetFighterPlane.draw(batch);

            {
                // Each larger score moves its text left so longer numbers stay roughly centred:
                // over 9 shifts 10, over 99 another 10, over 999 another 15. Example: i = 2 with a
                // best of 1500 gives 265 + 800 + 80 − 35 = 1110.
                for (int i = 0; i < 4; i += 1) {
                    FontCache.getInstance().drawStyled(Color.BLACK,
                            batch,
                            1.5f,
                            265 + 400 * i + (i == 1 ? 25 : 0) + (i == 2 ? 80 : 0) + (i == 3 ? 170 : 0) + (LeaderboardManager.getInstance().getBestScore(i) > 9 ? -10 : 0) + (LeaderboardManager.getInstance().getBestScore(i) > 99 ? -10 : 0) + (LeaderboardManager.getInstance().getBestScore(i) > 999 ? -15 : 0),
                            200,
                            String.format("Best Score: %,d", LeaderboardManager.getInstance().getBestScore(i)));

                    // A remote score of -1 is shown as a dash instead of a number.
                    if (LeaderboardManager.getInstance().getRemoteScore(i) == -1) {
                        FontCache.getInstance().drawStyled(Color.BLACK,
                                batch,
                                1.5f,
                                400 * i + (i == 1 ? 25 : 0) + (i == 2 ? 80 : 0) + (i == 3 ? 170 : 0) + 235,
                                170,
                                "World Record: -");
                    } else {
                        FontCache.getInstance().drawStyled(Color.BLACK,
                                batch,
                                1.5f,
                                400 * i + (i == 1 ? 25 : 0) + (i == 2 ? 80 : 0) + (i == 3 ? 170 : 0) + 235 + (LeaderboardManager.getInstance().getRemoteScore(i) > 9 ? -10 : 0) + (LeaderboardManager.getInstance().getRemoteScore(i) > 99 ? -10 : 0) + (LeaderboardManager.getInstance().getRemoteScore(i) > 999 ? -15 : 0),
                                170,
                                String.format("World Record: %,d", LeaderboardManager.getInstance().getRemoteScore(i)));
                    }
                }
            }

            for (GameSprite label : planeLabels) {
                label.draw(batch);
            }

            // Drawn after the labels, so the badge icons appear above them.
            for (CountBadge widget : buttons) {
                widget.draw(batch);
            }

            FontCache.getInstance().drawStyled(Color.BLACK, batch, 1, 875, 50, "Plane Onslaught 2 by Example Studio - Version 1.0.4 (Build 5)");
        } else {
            // Detail view: back, the five stat names and play; the star rows and equipment follow
            // below for the chosen plane.
            backButton.draw(batch);

            healthLabel.draw(batch);
            speedLabel.draw(batch);
            controlLabel.draw(batch);
            ammoLabel.draw(batch);
            fuelLabel.draw(batch);

            playButton.draw(batch);
        }

        // Each frame the chosen plane's name moves to the header at y 865 and grows; the back
        // button undoes this. The plane moves left, to x 225 for the rocket plane and 200 for the
        // others.
        if (selectedPlane == PlaneType.ROCKET_PLANE) {
            planeLabels.get(0).setPosition(874, 865);
            planeLabels.get(0).setWidth(380);
            planeLabels.get(0).setHeight(60);
            planeLabels.get(0).draw(batch);

            rocketPlane.setX(225);
            rocketPlane.draw(batch);
        }

        if (selectedPlane == PlaneType.BIPLANE) {
            planeLabels.get(1).setPosition(874 + 50, 865);
            planeLabels.get(1).setWidth(225);
            planeLabels.get(1).setHeight(60);
            planeLabels.get(1).draw(batch);

            biplane.setX(200);
            biplane.draw(batch);

            selectedPlane.drawPreview(batch);
        }

        if (selectedPlane == PlaneType.STUNT_PLANE) {
            planeLabels.get(2).setPosition(874, 865);
            planeLabels.get(2).setWidth(350);
            planeLabels.get(2).setHeight(60);
            planeLabels.get(2).draw(batch);

            stuntPlane.setX(200);
            stuntPlane.draw(batch);

            selectedPlane.drawPreview(batch);
        }

        if (selectedPlane == PlaneType.JET_FIGHTER_PLANE) {
            planeLabels.get(3).setPosition(874 + 25, 865);
            planeLabels.get(3).setWidth(318);
            planeLabels.get(3).setHeight(60);
            planeLabels.get(3).draw(batch);

            jetFighterPlane.setX(200);

            jetFighterPlane.draw(batch);

            selectedPlane.drawPreview(batch);
        }

        // Five stars per stat at y 400, 350, 300, 250 and 200, level with the stat names. The icon
        // starts at x 250 and moves 50 before each draw, so stars land at 300 to 500; a rating of
        // 3 draws three at full alpha and two at 0.25.
        if (selectedPlane != null) {
            starIcon.setPosition(250, 400);

            for (int i = 0; i < 5; i += 1) {
                if (i < selectedPlane.getArmor()) {
                    starIcon.setAlpha(1.0f);
                } else {
                    starIcon.setAlpha(0.25f);
                }

                starIcon.translate(50, 0);
                starIcon.draw(batch);
            }

            starIcon.setPosition(250, 350);

            for (int i = 0; i < 5; i += 1) {
                if (i < selectedPlane.getSpeedRating()) {
                    starIcon.setAlpha(1.0f);
                } else {
                    starIcon.setAlpha(0.25f);
                }

                starIcon.translate(50, 0);
                starIcon.draw(batch);
            }

            starIcon.setPosition(250, 300);

            for (int i = 0; i < 5; i += 1) {
                if (i < selectedPlane.getAgility()) {
                    starIcon.setAlpha(1.0f);
                } else {
                    starIcon.setAlpha(0.25f);
                }

                starIcon.translate(50, 0);
                starIcon.draw(batch);
            }

            starIcon.setPosition(250, 250);

            for (int i = 0; i < 5; i += 1) {
                if (i < selectedPlane.getFirepower()) {
                    starIcon.setAlpha(1.0f);
                } else {
                    starIcon.setAlpha(0.25f);
                }

                starIcon.translate(50, 0);
                starIcon.draw(batch);
            }

            starIcon.setPosition(250, 200);

            for (int i = 0; i < 5; i += 1) {
                if (i < selectedPlane.getDurability()) {
                    starIcon.setAlpha(1.0f);
                } else {
                    starIcon.setAlpha(0.25f);
                }

                starIcon.translate(50, 0);
                starIcon.draw(batch);
            }

            selectedPlane.drawPreview(batch);

            for (EquipmentSlot slot : planeItems) {
                slot.draw(batch);
            }

            {
                GameSprite word = EquipmentManager.getInstance().getCurrent().getWordImage().copy();
                word.setPosition(1448, 225);
                word.centerAt(500, 500);
                word.draw(batch);

                GameSprite emptyImage = new GameSprite("images/equipment/empty-empty.png", 125, 125);
                emptyImage.setPosition(774, 50);

                // When the current item is built in, the strip is not drawn and only
                // cannotChangeLabel is.
                if (!EquipmentManager.getInstance().getCurrent().isBuiltin()) {
                    leftArrow.setPosition(624, 50).centerAt(125, 125);
                    // The left arrow is dimmed at offset 0, where a hit on it does not scroll.
                    if (EquipmentManager.getInstance().getScrollOffset() > 0) {
                        leftArrow.setAlpha(1.0f);
                    } else {
                        leftArrow.setAlpha(0.5f);
                    }
                    leftArrow.draw(batch);
                    // items gives the full count for the right-arrow test; shownItems is the
                    // visible window of up to 6 starting at the scroll offset.
                    ArrayList<Equipment> items = EquipmentManager.getInstance().getAvailableEquipment(EquipmentManager.getInstance().getPlacement(), 0, 100);
                    ArrayList<Equipment> shownItems = EquipmentManager.getInstance().getAvailableEquipment(EquipmentManager.getInstance().getPlacement(), EquipmentManager.getInstance().getScrollOffset(), 6);

                    // Placed right after the last visible icon: with 3 shown it sits at 774 + 3 ×
                    // 150 = 1224.
                    rightArrow.setPosition(774 + shownItems.size() * 150, 50).centerAt(125, 125);
                    if (EquipmentManager.getInstance().getScrollOffset() + 7 < items.size()) {
                        rightArrow.setAlpha(1.0f);
                    } else {
                        rightArrow.setAlpha(0.5f);
                    }
                    rightArrow.draw(batch);

                    int col = 0;

                    // Columns step 150 from x 774. The column equal to selected index minus offset
                    // is drawn at full alpha and becomes the manager's current item, so render
                    // keeps current in step with selections made by touch; selected index 5 at
                    // offset 3 highlights column 2.
                    for (Equipment item : shownItems) {
                        GameSprite image = item.getIcon().copy().fitWithin(75);
                        image.setPosition(774 + col * 150, 50).centerAt(125, 125);
                        if ((EquipmentManager.getInstance().getSelectedIndex() - EquipmentManager.getInstance().getScrollOffset()) != col) {
                            image.setAlpha(0.5f);
                            emptyImage.setAlpha(0.5f);
                        } else {
                            emptyImage.setAlpha(1.0f);
                            EquipmentManager.getInstance().setCurrent(item);
                        }

                        emptyImage.draw(batch);
                        image.draw(batch);
                        // The tile behind each icon moves along with the columns.
                        emptyImage.translate(150, 0);
                        col += 1;
                    }
                } else {
                    cannotChangeLabel.draw(batch);
                }
            }
        }

        batch.end();

        // Timers and animations advance after the frame is drawn, using this frame's delta.
        update(Gdx.graphics.getDeltaTime());
    }

    /**
     * Fixed at 0, so the world camera never moves sideways.
     */
    float getScrollOffset() {
        return 0;
    }

    /**
     * Routes gestures to this screen: touch-down runs button actions, tap only reports whether a
     * button was hit, and long press runs handleTap.
     */
    public NoopInputListener createInputHandler() {
        return new NoopInputListener() {
            @Override
            public boolean longPress(float screenX, float screenY) {
                return handleTap(screenX, screenY);
            }

            @Override
            public boolean touchDown(float screenX, float screenY, int pointer, int button) {
                return handleTouchDown(screenX, screenY, pointer, button);
            }

            @Override
            public boolean tap(float screenX, float screenY, int pointer, int button) {
                return hitsAnyButton(screenX, screenY);
            }
        };
    }
}
