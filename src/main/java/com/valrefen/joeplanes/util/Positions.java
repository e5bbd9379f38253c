package com.valrefen.joeplanes.util;

import com.badlogic.gdx.graphics.j;

public class Positions {
	int counter = 0;
	private j position = new j(100f, 100f);
	private j target = new j(100f, 100f);
	
	private static Positions instance;
	
	private Positions() {}
	
	public static Positions getInstance() {
		if (instance == null) {
			instance = new Positions();
		}
		return instance;
	}
	
	/**
	 * Both setters keep the passed reference, so later changes to that object show through the
	 * getters.
	 */
	public void setPosition(j target) {
		this.position = target;
	}
	
	public j getPosition() {
		return this.position;
	}
	
	public void setTarget(j target) {
		this.target = target;
	}
	
	public j getTarget() {
		return this.target;
	}
}
