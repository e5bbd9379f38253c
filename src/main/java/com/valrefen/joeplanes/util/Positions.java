package com.valrefen.joeplanes.util;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Positions {
	int counter = 0;
	private OrthographicCamera position = new OrthographicCamera(100f, 100f);
	private OrthographicCamera target = new OrthographicCamera(100f, 100f);
	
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
	public void setPosition(OrthographicCamera target) {
		this.position = target;
	}
	
	public OrthographicCamera getPosition() {
		return this.position;
	}
	
	public void setTarget(OrthographicCamera target) {
		this.target = target;
	}
	
	public OrthographicCamera getTarget() {
		return this.target;
	}
}
