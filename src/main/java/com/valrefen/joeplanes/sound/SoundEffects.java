package com.valrefen.joeplanes.sound;

import com.badlogic.gdx.g_2;
import com.valrefen.joeplanes.util.RandomUtil;

import java.util.HashMap;

public class SoundEffects {
	private HashMap<SoundFile, com.badlogic.gdx.b.b> sounds;

	private static SoundEffects instance;

	private SoundEffects() {
		sounds = new HashMap<SoundFile, com.badlogic.gdx.b.b>();

		sounds.put(SoundFile.MISSILE_FIRE,
				g_2.c.a(g_2.e.b(SoundFile.MISSILE_FIRE.getPath())));

		sounds.put(SoundFile.JET, g_2.c.a(g_2.e.b(SoundFile.JET.getPath())));
		
		sounds.put(SoundFile.JET_WOOSH, g_2.c.a(g_2.e.b(SoundFile.JET_WOOSH.getPath())));
		
		sounds.put(SoundFile.WOOSH, g_2.c.a(g_2.e.b(SoundFile.WOOSH.getPath())));
		
		sounds.put(SoundFile.EXPLOSION,
				g_2.c.a(g_2.e.b(SoundFile.EXPLOSION.getPath())));

		sounds.put(SoundFile.BULLET,
				g_2.c.a(g_2.e.b(SoundFile.BULLET.getPath())));
		
		sounds.put(SoundFile.THUD,
				g_2.c.a(g_2.e.b(SoundFile.THUD.getPath())));
	}

	public static SoundEffects getInstance() {
		if (instance == null) {
			instance = new SoundEffects();
		}

		return instance;
	}

	public void play(SoundFile sound) {
		// Only the seven files put in the constructor are in the map; any other, BACKGROUND
		// included, gets null here and throws NullPointerException.
		sounds.get(sound).a(0.25f, 0, 0);
	}

	// Plays with a slightly randomized pitch offset
	public void playAt(SoundFile sound, float pitch, float intensity) {
		// Adds 0.85 plus randomFloat(0.3) to pitch; a randomFloat result of 0.15 adds exactly 1.0.
		float randPan = RandomUtil.getInstance().randomFloat(0.3f) + 0.85f;
		sounds.get(sound).a(intensity, pitch + randPan, 0);
	}

	public void release() {
		SoundEffects.instance = null;
	}
}
