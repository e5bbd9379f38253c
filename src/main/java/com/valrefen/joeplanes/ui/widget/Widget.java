/*
 * Base UI element holding a position, a size, drawn bounds and a hit rectangle padded on every
 * side. Child sprites added to it are moved into the widget's frame. hitTest records the hover
 * state. isEnabled and isActive both follow visibility, so deactivate hides the widget, stops its
 * drawing and makes hit tests fail.
 */
package com.valrefen.joeplanes.ui.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.valrefen.joeplanes.graphics.GameSprite;

import java.util.ArrayList;

public class Widget {
	public float x, y;
	float width, height;
	Rectangle bounds;
	Rectangle hitBounds;
	float startTime;
	/**
	 * Static, so the same 20-unit padding applies to every widget.
	 */
	static float boundsPadding = 20f;
	boolean visible, hovered;
	Texture texture, highlightTexture;
	protected ArrayList<GameSprite> children;

	public Widget(float x, float y, float width, float height,
			String textureSrc, String activeTextureSrc) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		bounds = new Rectangle(x, y, width, height);
		// touch area is larger than the drawn bounds
		hitBounds = new Rectangle(x - boundsPadding, y - boundsPadding, width
				+ boundsPadding * 2, height + boundsPadding * 2);
		startTime = Gdx.graphics.getHeight();
		visible = true;
	}

	public void update() {

	}

	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {

		if (!visible)
			return;
		batch.draw(texture, x, y);

	}

	public void addChild(GameSprite sprite) {
		if (children == null) {
			children = new ArrayList<GameSprite>();
		}

		// Child coordinates are taken as relative to the widget. Adding the same sprite twice
		// shifts it twice.
		sprite.translate(x, y);
		children.add(sprite);
	}

	public boolean hitTest(float x, float y) {
		if (!visible)
			return false;

		// hovered is only refreshed while the widget is visible; a hidden widget keeps its last
		// value.
		hovered = hitBounds.contains(x, y);
		return hovered;
	}

	public boolean isEnabled() {
		return isActive(0);
	}

	public void onDetach() {

	}

	public void onAttach() {

	}

	public void deactivate() {
		visible = false;
	}

	public boolean isActive(int direction) {
		return visible;
	}

};
