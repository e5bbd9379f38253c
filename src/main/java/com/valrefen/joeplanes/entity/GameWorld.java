/*
 * Lazily created singleton holding one run of the game: the player plane, the list of world
 * objects, score, coins, distance, fuel, ammo and the HUD sprites. setPlaneType must come before
 * createPlayer, which clears the world, builds the player from the plane type's ratings and
 * loadout, and adds it to the objects. update steps every object, prunes removed or distant ones a
 * few times a second, advances distance and the spawn counters, and burns fuel. draw renders
 * objects by layer, then a mini-map strip of markers, then the health, fuel, ammo, score and
 * target meters. release drops the singleton, so the next getInstance builds a fresh world.
 */
package com.valrefen.joeplanes.entity;

import com.badlogic.gdx.graphics.Color;
import com.valrefen.joeplanes.game.effects.EntityManager;
import com.valrefen.joeplanes.game.events.Hazard;
import com.valrefen.joeplanes.game.crates.Crate;
import com.valrefen.joeplanes.entity.plane.Biplane;
import com.valrefen.joeplanes.entity.plane.Plane2;
import com.valrefen.joeplanes.entity.plane.MilitaryPlane;
import com.valrefen.joeplanes.entity.plane.Plane;
import com.valrefen.joeplanes.entity.plane.PlaneType;
import com.valrefen.joeplanes.entity.plane.RocketPlane3;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.equipment.EquipmentSlot;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.services.LeaderboardManager;
import com.valrefen.joeplanes.util.ButtonPanel;
import com.valrefen.joeplanes.util.FontCache;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.ArrayList;

public class GameWorld
{
	private static GameWorld instance;
	private Plane player;
	/**
	 * The last object to take damage; its name and health fill the right-hand meter in draw.
	 */
	private GameObject target;
	private Class<? extends Plane> playerClass;
	private PlaneType planeType;
	private float blinkTimer;
	private float cleanupTimer = 0.0F;
	private float distance = 0.0F;
	/**
	 * Crates first spawn once distance passes 6144, then every 8192 distance units after that.
	 */
	private float nextBigSpawnDistance = 6144.0F;
	private float nextSmallSpawnDistance = 6144.0F;
	/**
	 * Counts down at a fixed 500 per second regardless of speed, so a hazard arrives about every
	 * 16.4 seconds.
	 */
	private float waveCountdown = 8192.0F;
	private int score = 0;
	private int coins = 0;
	private float fuel = 250.0F;
	private float ammo = 250.0F;
	private float maxFuel = 250.0F;
	private float maxAmmo = 250.0F;
	private float speed = 500.0F;
	/**
	 * Cleanup in update swaps in a new list and clears the old one. A reference taken from
	 * getObjects before a cleanup therefore ends up empty.
	 */
	private ArrayList<GameObject> objects = new ArrayList();
	private GameSprite leftButton = new GameSprite("images/buttons/red.png", 50.0F, 50.0F);
	private GameSprite rightButton;
	private GameSprite trackBar;
	private GameSprite hudBoard;
	private GameSprite meterBackground;
	private GameSprite healthMeter;
	private GameSprite fuelMeter;
	private GameSprite ammoMeter;

	/**
	 * The HUD sprites are loaded once here. draw moves the shared meterBackground and healthMeter
	 * to each meter's spot before drawing.
	 */
	private GameWorld()
	{
		leftButton.setPosition(15.0F, 925.0F);

		rightButton = new GameSprite("images/buttons/red.png", 50.0F, 50.0F);

		rightButton.setPosition(1985.0F, 925.0F);

		trackBar = new GameSprite("images/buttons/track.png", 1024.0F, 25.0F);

		trackBar.setPosition(512.0F, 937.0F);
		trackBar.setAlpha(0.5F);
		hudBoard = new GameSprite("images/misc/board.png", 512.0F, 109.0F);

		hudBoard.setPosition(768.0F, 837.0F);
		hudBoard.setAlpha(0.8F);
		meterBackground = new GameSprite("images/misc/meter-background.png", 250.0F, 30.0F);

		meterBackground.setPosition(100.0F, 937.0F);
		meterBackground.setAlpha(0.8F);
		healthMeter = new GameSprite("images/misc/meter-health.png", 250.0F, 30.0F);

		healthMeter.setPosition(100.0F, 937.0F);
		healthMeter.setAlpha(0.8F);
		fuelMeter = new GameSprite("images/misc/fuel.png", 250.0F, 30.0F);

		fuelMeter.setPosition(100.0F, 937.0F);
		fuelMeter.setAlpha(0.8F);
		ammoMeter = new GameSprite("images/misc/ammo.png", 250.0F, 30.0F);

		ammoMeter.setPosition(100.0F, 937.0F);
		ammoMeter.setAlpha(0.8F);
	}

	public static GameWorld getInstance()
	{
		if (instance == null)
		{
			instance = new GameWorld();
		}

		return instance;
	}

	private void setPlayerClass(Class<? extends Plane> cls)
	{
		playerClass = cls;
	}

	private void spawnObjects()
	{
		// The threshold advances once per call, so a single large distance jump still yields at
		// most one crate per frame.
		if (distance > nextBigSpawnDistance)
		{
			nextBigSpawnDistance += 8192.0F;
			addObject(Crate.create());
		}

		if (distance > nextSmallSpawnDistance)
		{
			nextSmallSpawnDistance += 2048.0F;
		}

		if (waveCountdown < 0.0F)
		{
			waveCountdown = 8192.0F;
			// The current score is handed to Hazard.create each time a wave is due.
			addObject(Hazard.create(score));
		}

		// Only Plane2 objects count toward the cap of 10, and at most one plane is added per call.
		int planes = 0;

		for (GameObject obj : objects)
		{
			if ((obj instanceof Plane2))
			{
				planes++;
			}
		}

		// The value passed to chance grows with score: 15 at score 0, 25 at score 250, and capped
		// at 35 from score 500 up. Otherwise a coin flip picks Biplane or RocketPlane3.
		if (planes < 10)
		{
			addObject(RandomUtil.getInstance().chance(Math.min(20, score / 25) + 15) ? new MilitaryPlane() : RandomUtil.getInstance().randomBoolean() ? new Biplane() : new RocketPlane3());
		}
	}

	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch)
	{
		// Objects are drawn in layers by type 0, 1 and then 2, so higher types appear on top. An
		// object whose type is outside 0..2 is not drawn here.
		for (int i = 0; i <= 2; i++)
		{
			for (GameObject obj : objects)
			{
				if (obj.getType() != i)
				{
					continue;
				}
				obj.draw(batch);
			}

		}

		// mini-map markers along the track bar
		for (GameObject obj : objects)
		{
			if (obj.isOffScreen())
			{
				continue;
			}
			// Markers map world x to 938 + x / 12, so x = 0 lands at 938 and x = 2048 at about
			// 1109. Beyond 0..2048 a marker fades with distance: x = 3584 gives alpha 0.25, which
			// is the floor for size, while opacity is floored at 0.5.
			if ((obj.getX() >= -2048.0F) && (obj.getX() <= 4096.0F))
			{
				GameSprite sprite;
				if ((obj instanceof Plane2)) {
					// Plane instances, the player among them, are left out here; the player's icon
					// is drawn separately at the fixed centre 1024.
					if (!(obj instanceof Plane))
					{
						sprite = obj.getSprite().copy();
						sprite.setWidth(50);
						sprite.setHeight(20);
						sprite.setPosition(938.0F + obj.getX() / 12.0F, 937.0F);
						float alpha = 1.0F;

						if (obj.getX() < 0.0F)
						{
							alpha = 1.0F - Math.abs(obj.getX()) / 2048.0F;
						}

						if (obj.getX() > 2048.0F)
						{
							alpha = 1.0F - Math.abs(obj.getX() - 2048.0F) / 2048.0F;
						}

						alpha = Math.max(0.25F, alpha);

						sprite.setAlpha(Math.max(0.5F, alpha));

						sprite.setWidth((int)(75.0F * alpha));

						sprite.setHeight((int)(30.0F * alpha));

						sprite.draw(batch);
					}
				}

				if ((obj instanceof Crate))
				{
					sprite = new GameSprite("images/misc/crates.png", 73.0F, 73.0F);

					sprite.setWidth(25);
					sprite.setHeight(25);
					sprite.setPosition(938.0F + obj.getX() / 12.0F, 937.0F);
					float alpha = 1.0F;

					if (obj.getX() < 0.0F)
					{
						alpha = 1.0F - Math.abs(obj.getX()) / 2048.0F;
					}

					if (obj.getX() > 2048.0F)
					{
						alpha = 1.0F - Math.abs(obj.getX() - 2048.0F) / 2048.0F;
					}

					alpha = Math.max(0.25F, alpha);

					sprite.setAlpha(Math.max(0.5F, alpha));

					sprite.setWidth((int)(25.0F * alpha));

					sprite.setHeight((int)(25.0F * alpha));

					sprite.draw(batch);
				}

				if ((obj instanceof Hazard))
				{
					sprite = obj.getSprite().copy();
					sprite.setWidth(75);
					sprite.setHeight(48);
					sprite.setPosition(938.0F + obj.getX() / 12.0F, 937.0F);
					float alpha = 1.0F;

					if (obj.getX() < 0.0F)
					{
						alpha = 1.0F - Math.abs(obj.getX()) / 2048.0F;
					}

					if (obj.getX() > 2048.0F)
					{
						alpha = 1.0F - Math.abs(obj.getX() - 2048.0F) / 2048.0F;
					}

					alpha = Math.max(0.25F, alpha);

					sprite.setAlpha(Math.max(0.5F, alpha));

					sprite.setWidth((int)(75.0F * alpha));

					sprite.setHeight((int)(48.0F * alpha));

					sprite.draw(batch);
				}
			}
		}

		// This needs player to exist, so draw must not run before createPlayer.
		GameSprite sprite = player.getSprite().copy();
		sprite.setWidth(75);
		sprite.setHeight(30);
		sprite.setPosition(1024.0F, 937.0F);
		sprite.draw(batch);

		EntityManager.getInstance().draw(batch);

		meterBackground.setPosition(100.0F, 937.0F);
		meterBackground.draw(batch);

		healthMeter.setPosition(100.0F, 937.0F);
		// Integer arithmetic: 45 health of 90 gives a 125-pixel bar.
		healthMeter.setWidth(player.health * 250 / player.getMaxHealth());
		healthMeter.draw(batch);
		FontCache.getInstance().drawStyled(Color.WHITE, batch, 2.0F, 110.0F, 965.0F, "Health");

		meterBackground.setPosition(450.0F, 937.0F);
		meterBackground.draw(batch);

		fuelMeter.setPosition(450.0F, 937.0F);
		// Fuel and max fuel are truncated before dividing: fuel 125.7 of 250 gives 125 * 250 / 250
		// = 125 pixels.
		fuelMeter.setWidth((int)fuel * 250 / (int)maxFuel);
		fuelMeter.draw(batch);
		FontCache.getInstance().drawStyled(Color.WHITE, batch, 2.0F, 460.0F, 965.0F, "Fuel");

		FontCache.getInstance().drawStyled(Color.BLACK, batch, 2.0F, 1708.0F, 925.0F, String.format("Score: %,d", score));

		// blinkTimer grows by 100 per second, so the mod-200 test flashes the warning one second
		// on and one second off while the tank is empty.
		if ((fuel == 0.0F) && (blinkTimer % 200.0F < 100.0F))
		{
			FontCache.getInstance().drawStyled(Color.FIREBRICK, batch, 2.0F, 460.0F, 925.0F, "LOW FUEL");
		}

		meterBackground.setPosition(1698.0F, 937.0F);
		meterBackground.draw(batch);

		if (target != null)
		{
			healthMeter.setPosition(1698.0F, 937.0F);
			healthMeter.setWidth(target.health * 250 / target.getMaxHealth());
			healthMeter.draw(batch);
			FontCache.getInstance().drawStyled(Color.WHITE, batch, 2.0F, 1708.0F, 965.0F, target.getName());
		}

		meterBackground.setPosition(1358.0F, 937.0F);
		meterBackground.draw(batch);

		ammoMeter.setPosition(1358.0F, 937.0F);
		ammoMeter.setWidth((int)ammo * 250 / (int)maxAmmo);
		ammoMeter.draw(batch);
		FontCache.getInstance().drawStyled(Color.WHITE, batch, 2.0F, 1368.0F, 965.0F, "Ammo");
	}

	public void addObject(GameObject obj)
	{
		objects.add(obj);
	}

	public void setPlaneType(PlaneType type)
	{
		planeType = type;
		setPlayerClass(type.getPlaneClass());
	}

	public void update(float dt)
	{
		// The loop runs over a snapshot, so objects added while another object updates do not
		// disturb it; they first update on the next frame.
		ArrayList<GameObject> objs = new ArrayList<>(objects);

		for (GameObject obj : objs) {
			obj.update(dt);
		}
		blinkTimer += dt * 100.0F;
		// The timer passes 10 after about 0.2 seconds, so pruning runs roughly five times per
		// second.
		cleanupTimer += dt * 50.0F;

		// periodically drop objects that left the screen or were removed
		if (cleanupTimer > 10.0F)
		{
			cleanupTimer = 0.0F;
			ArrayList<GameObject> updated = new ArrayList();

			for (GameObject obj : objects) {
				if (!obj.isOffScreen()) {
					updated.add(obj);
				}
			}
			// The new list is installed before the old one is cleared, so objects always refers to
			// a filled list.
			ArrayList<GameObject> old = objects;
			objects = updated;
			old.clear();
		}

		// player must already exist, so createPlayer has to run before the first update.
		// Without fuel the speed below keeps slowing from its last value.
		if (fuel >= 1.0F)
			speed = player.getSpeed() ;
		distance += speed * dt;

		waveCountdown -= dt * 500.0F;

		if (fuel < 1.0F)
		{
			// Without fuel, speed drops 50 per second to a floor of 50; from 400 that takes 7
			// seconds.
			speed = Math.max(50.0F, speed - dt * 50.0F);
		}

		spawnObjects();
		EntityManager.getInstance().update(dt);

		// Fuel burns at the player's throttle multiplier per second and never goes below 0.
		fuel = Math.max(0.0F, fuel - player.getThrottleMultiplier() * dt);

		ButtonPanel.getInstance().updateButtonAlpha();
	}

	public void addScore(int amount)
	{
		score += amount;
	}

	public void addCoins(int amount)
	{
		coins += amount;
	}

	public void setTarget(GameObject obj)
	{
		target = obj;
	}

	public void release()
	{
		instance = null;
	}

	public void addAmmo(float amount)
	{
		ammo += amount;
	}

	public Plane getPlayer()
	{
		return player;
	}

	public float getDistance()
	{
		return distance;
	}

	public ArrayList<GameObject> getObjects()
	{
		return objects;
	}

	public float getAmmo()
	{
		return ammo;
	}

	public void refuel()
	{
		fuel = maxFuel;
		// An empty tank drops the climb speed to 100; fuel gives back the one createPlayer set.
		player.verticalSpeed = climbSpeed();
	}

	/**
	 * The player's climb speed from the plane type's agility: agility 5 gives 475.
	 */
	private float climbSpeed()
	{
		return this.planeType.getAgility() * 75 + 100;
	}

	public void reloadAmmo()
	{
		ammo = maxAmmo;
	}

	public void accelerate()
	{
		// Boosting needs some fuel and a living player; slowing down below needs only a living
		// player.
		if ((fuel > 0.0F) && (!player.removed))
		{
			player.startBoost();
		}
	}

	public void decelerate()
	{
		if (!player.removed)
		{
			player.startSlowdown();
		}
	}

	public float getPlayerSpeed()
	{
		// Without a living player, the speed defaults to 500 and the net speed to 0, so objects
		// stop scrolling with it.
		return (player == null) || (player.removed) ? 500.0F : player.getSpeed();
	}

	public float getPlayerNetSpeed()
	{
		return (player == null) || (player.removed) ? 0.0F : player.getSpeed() - player.getMaxSpeed();
	}

	public float getFuel()
	{
		return fuel;
	}

	/**
	 * setPlaneType must run first. Objects, score and distance are reset; coins are not. If any step
	 * throws, the rest is skipped and player is returned as far as it got.
	 */
	public Plane createPlayer()
	{
		try
		{
			objects.clear();

			score = 0;
			distance = 0.0F;

			String ids = "";
			player = playerClass.newInstance();

			for (EquipmentSlot config : planeType.getLoadout())
			{
				// Builds a string such as "a|b|" from the equipment ids, which is saved for the
				// plane type's slot at the end.
				ids = ids + config.getEquipmentId() + "|";
				// Equipment is applied before the stats below are set. Scales and flags it sets,
				// such as healthScale, fuelScale, ammoScale and explosiveAmmo, feed the stats, but
				// any health or speed it sets directly is overwritten.
				EquipmentManager.getInstance().findById(config.getEquipmentId()).apply(player);
			}

			player.throttle = player.targetThrottle;
			// Example: armor 2 gives 60 health, and healthScale 1.5 makes it 90 after int
			// truncation. Speed 2 gives 400.
			player.maxHealth = (player.health = planeType.getArmor() * 25 + 10);

			player.maxHealth = (player.health = (int)(player.health * player.healthScale));
			player.maxSpeed = (player.horizontalSpeed = planeType.getSpeedRating() * 150 + 100);

			player.verticalSpeed = climbSpeed();
			// Durability 3 with fuelScale 1 gives 150 fuel, and the tank starts full.
			this.fuel = (this.maxFuel = this.planeType.getDurability() * 50 * this.player.fuelScale);


			// Firepower 2 with ammoScale 1 gives 200 ammo, and it starts full.
			this.ammo = (this.maxAmmo = this.planeType.getFirepower() * 100 * this.player.ammoScale);

			if (this.player.explosiveAmmo)
			{
				this.player.mainGun.loadExplosiveAmmo();
			}


			this.planeType.applyUpgrades();

			ButtonPanel.getInstance().refreshButtons();
			// objects was cleared above, so the player is the only object when the run starts.
			addObject(this.player);
			EquipmentManager.getInstance().saveLoadout(this.planeType.getSlot(), ids);
		}
		catch (Exception e)
		{
		}

		return this.player;
	}

	public void submitScore()
	{
		// A score of 0 or less is never sent to the leaderboard.
		if (this.score > 0)
			LeaderboardManager.getInstance().submitScore(this.planeType.getSlot(), this.score);
	}
}
