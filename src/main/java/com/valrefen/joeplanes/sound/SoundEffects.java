/*
 * Loads a fixed set of libGDX Sound clips into a map keyed by SoundFile when getInstance is first
 * called, then plays them on request. play uses fixed settings, and playAt adds a random pitch
 * factor. release disposes every loaded clip and clears the singleton, so the next getInstance
 * loads them all again.
 */
package com.valrefen.joeplanes.sound;

import com.badlogic.gdx.Gdx;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.HashMap;

public class SoundEffects {
	private HashMap<SoundFile, com.badlogic.gdx.audio.Sound> sounds;

	private static SoundEffects instance;

	/**
	 * Every clip is loaded eagerly here. BACKGROUND is not put in the map because AmbientMusic
	 * opens that path as streaming Music instead.
	 */
	private SoundEffects() {
		sounds = new HashMap<SoundFile, com.badlogic.gdx.audio.Sound>();

		sounds.put(SoundFile.MISSILE_FIRE,
				Gdx.audio.newSound(Gdx.files.internal(SoundFile.MISSILE_FIRE.getPath())));

		sounds.put(SoundFile.JET, Gdx.audio.newSound(Gdx.files.internal(SoundFile.JET.getPath())));
		
		sounds.put(SoundFile.JET_WOOSH, Gdx.audio.newSound(Gdx.files.internal(SoundFile.JET_WOOSH.getPath())));
		
		sounds.put(SoundFile.WOOSH, Gdx.audio.newSound(Gdx.files.internal(SoundFile.WOOSH.getPath())));
		
		sounds.put(SoundFile.EXPLOSION,
				Gdx.audio.newSound(Gdx.files.internal(SoundFile.EXPLOSION.getPath())));

		sounds.put(SoundFile.BULLET,
				Gdx.audio.newSound(Gdx.files.internal(SoundFile.BULLET.getPath())));
		
		sounds.put(SoundFile.THUD,
				Gdx.audio.newSound(Gdx.files.internal(SoundFile.THUD.getPath())));
	}

	public static SoundEffects getInstance() {
		if (instance == null) {
			instance = new SoundEffects();
		}

		return instance;
	}

	public void play(SoundFile sound) {
		// libGDX Sound.play takes (volume, pitch, pan), so this plays at volume 0.25, normal pitch
		// 1 and centred pan 0.
		sounds.get(sound).play(0.25f, 1, 0);
	}

	// Plays with a slightly randomized pitch offset
	public void playAt(SoundFile sound, float pitch, float intensity) {
		// randomFloat(0.3) lies in [0, 0.3), so the offset lies in [0.85, 1.15). It is added to
		// the caller's pitch. For example, pitch 0 with a random 0.15 plays at pitch 1.0.
		float pitchOffset = RandomUtil.getInstance().randomFloat(0.3f) + 0.85f;
		sounds.get(sound).play(intensity, pitch + pitchOffset, 0);
	}

	public void release() {
		for (com.badlogic.gdx.audio.Sound sound : sounds.values()) {
			sound.dispose();
		}
		SoundEffects.instance = null;
	}
}
