/*
 * Keeps the world camera and the touch camera in a lazily created singleton. ButtonPanel
 * unprojects touches with the touch camera. Both start as 100×100 orthographic cameras until a
 * setter replaces them.
 */
package com.valrefen.joeplanes.util;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Positions {
	int counter = 0;
	private OrthographicCamera worldCamera = new OrthographicCamera(100f, 100f);
	private OrthographicCamera touchCamera = new OrthographicCamera(100f, 100f);
	
	private static Positions instance;
	
	private Positions() {}
	
	public static Positions getInstance() {
		if (instance == null) {
			instance = new Positions();
		}
		return instance;
	}
	
	public void setWorldCamera(OrthographicCamera camera) {
		this.worldCamera = camera;
	}
	
	public OrthographicCamera getWorldCamera() {
		return this.worldCamera;
	}
	
	public void setTouchCamera(OrthographicCamera camera) {
		this.touchCamera = camera;
	}
	
	public OrthographicCamera getTouchCamera() {
		return this.touchCamera;
	}
}
