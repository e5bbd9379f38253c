/*
 * Maps each sound to its asset path. SoundEffects and AmbientMusic open these paths through
 * Gdx.files.internal.
 */
package com.valrefen.joeplanes.sound;

public enum SoundFile {
	BACKGROUND("sounds/ambient/background.wav"),
	MISSILE_FIRE("sounds/missile/fire.wav"),
	JET("sounds/missile/plane-jet.wav"),
	JET_WOOSH("sounds/missile/woosh.wav"),
	WOOSH("sounds/effects/woosh.wav"),
	EXPLOSION("sounds/effects/explosionlight.wav"), 
	BULLET("sounds/weapons/bullet.wav"), 
	THUD("sounds/effects/thud.wav");
	
	private String path;
	
	private SoundFile(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return path;
	}
}
