package com.valrefen.joeplanes.sound;

import com.badlogic.gdx.g_2;

public class AmbientMusic {

	private com.badlogic.gdx.b.a music;
	private static AmbientMusic instance;

	private AmbientMusic() {
		this.load();
	}

	public static AmbientMusic getInstance() {
		if (instance == null) {
			instance = new AmbientMusic();
		}
		
		return instance;
	}
	
	// Restarts the background track whenever it is not playing
	public void update(float delta) {
		if (!music.b()) {
			music.a(delta);
			music.a();
		}
	}
	
	/**
	 * Only drops the static reference; the next getInstance builds a new instance and calls load
	 * again.
	 */
	public void release() {
		instance = null;
	}
	
	void load() {
		music = g_2.c.b(g_2.e.b(SoundFile.BACKGROUND.getPath()));
	}

}
