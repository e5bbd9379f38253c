package com.valrefen.joeplanes.ui.input;

import com.badlogic.gdx.math.k;

/**
 * No callback changes any state. Only a(x, y) and b(x, y, pointer, button) return true; all others
 * return false.
 */
public class NoopInputListener implements com.badlogic.gdx.e.a.a_2 {
	@Override
	public boolean a(float x, float y) {
		return true;
	}

	@Override
	public void a() {
	}

	@Override
	public boolean a(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean b(float x, float y) {
		return false;
	}

	@Override
	public boolean a(float x, float y, int pointer) {
		return false;
	}

	@Override
	public boolean a(float x, float y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean b(float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public boolean c(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean a(k pointer1, k pointer2,
			k initialDistance, k distance) {

		return false;

	}
}
