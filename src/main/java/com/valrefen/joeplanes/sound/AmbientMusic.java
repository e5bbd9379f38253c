package com.valrefen.joeplanes.sound;

import com.badlogic.gdx.Gdx;

public class AmbientMusic {

	private com.badlogic.gdx.audio.Music music;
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
		if (!music.isPlaying()) {
			music.setPosition(delta);
			music.play();
		}
	}
	
	// Sets the background track's volume
	public void setVolume(float volume) {
		music.setVolume(volume);
	}
	
	/**
	 * Frees the track and drops the static reference; the next getInstance builds a new instance
	 * and calls load again.
	 */
	public void release() {
		music.dispose();
		instance = null;
	}
	
	void load() {
		music = Gdx.audio.newMusic(Gdx.files.internal(SoundFile.BACKGROUND.getPath()));
	}

}
