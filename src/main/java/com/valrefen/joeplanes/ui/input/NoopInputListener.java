package com.valrefen.joeplanes.ui.input;

import com.badlogic.gdx.math.Vector2;

/**
 * Gesture listener that acts on no gesture. It claims taps and long presses by returning true, and
 * returns false for every other event so the gesture detector does not treat it as handled.
 */
public class NoopInputListener implements com.badlogic.gdx.input.GestureDetector.GestureListener {
	@Override
	public boolean longPress(float x, float y) {
		// Returning true marks the long press as consumed.
		return true;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean zoom(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float x, float y, int pointer) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean tap(float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 pointer1, Vector2 pointer2,
			Vector2 initialDistance, Vector2 distance) {

		return false;

	}
}
