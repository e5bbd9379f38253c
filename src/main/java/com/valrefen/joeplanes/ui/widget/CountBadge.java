/*
 * Button-like widget that draws a back sprite and its child sprites, then a number badge over a
 * placeholder image near its top-right corner. The badge shows count in the default font, or
 * bonusCount in royal blue or firebrick depending on useAltColor. Each number is drawn only while
 * it is above 0.
 */
package com.valrefen.joeplanes.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.util.FontCache;

public class CountBadge extends Widget {
	private int count = 0, cachedValue = -1, scale = 1;
	private int bonusCount = 0;
	private boolean useAltColor = false;
	private boolean dirty = false;
	GameSprite frontSprite, backSprite, placeholder;

	public CountBadge(float x, float y, float width, float height, String textureSrc, String activeTextureSrc) {
		super(x, y, width, height, textureSrc, activeTextureSrc);
		// Both sprites are shifted by the widget position, matching how Widget.addChild places
		// children.
		backSprite = new GameSprite(textureSrc, width, height);
		frontSprite = new GameSprite(activeTextureSrc, width, height);
		backSprite.translate(x, y);
		frontSprite.translate(x, y);
		frontSprite.setAlpha(0.9f);
		visible = true;

		placeholder = new GameSprite("images/buttons/count-placeholder.png", 75f, 75f);
		// The placeholder sits 57 left of the right edge and 80 below the top edge; the digits are
		// drawn 40 and 25 in from those edges.
		placeholder.setPosition(x + width - 57f, y + height - 80f);
	}

	@Override
	public void update() {
		if (isEnabled()) {
			onAttach();
		}
	}

	/**
	 * Only the child sprites change opacity; the back sprite and the badge keep theirs.
	 */
	public void setAlpha(float alpha) {
		if (children != null) {
			for (GameSprite sprite : children) {
				sprite.setAlpha(alpha);
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return isActive(0);
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
		if (!visible)
			return;

		backSprite.draw(batch);

		if (children != null) {
			for (GameSprite sprite : children) {
				// Each child's alpha is restored after drawing, so drawing leaves the sprite's
				// stored opacity unchanged.
				float currentAlpha = sprite.getAlpha();
				sprite.setAlpha(sprite.getAlpha() * 1.0f);
				sprite.draw(batch);
				sprite.setAlpha(currentAlpha);
			}
		}

		if (count > 0) {

			placeholder.draw(batch);
			// single digits are shifted right to stay centred on the placeholder
			FontCache.getInstance().drawDefault(
					batch,
					3,
					(count > 9 ? 0 : 10) + (x + width - 40), y + height - 25,
					"" + (count)

			);
		}

		if (bonusCount > 0) {
			placeholder.draw(batch);

			// Single-digit bonus counts get the same 10-pixel right shift as count.
			if (useAltColor) {
				FontCache.getInstance().drawStyled(
						Color.ROYAL, batch, 3,
						((bonusCount <= 9 ? 10 : 0)
								+ (x + width - 40)), y + height - 25,
						"" + (bonusCount)

				);
			} else {
				FontCache.getInstance().drawStyled(
						Color.FIREBRICK, batch, 3,
						((bonusCount <= 9 ? 10 : 0)
								+ (x + width - 40)), y + height - 25,
						"" + (bonusCount)

				);
			}

		}

	}

	@Override
	public boolean isActive(int direction) {
		// This always returns true, so isEnabled is always true and update always calls onAttach,
		// which does nothing in this class.
		return true;
	}

	@Override
	public void onDetach() {

	}

	@Override
	public void onAttach() {

	}

}
