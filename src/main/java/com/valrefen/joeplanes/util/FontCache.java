/*
 * Hands out libGDX BitmapFonts, building one per distinct colour and scale on first request and
 * reusing it afterward. A separate shared white font serves drawDefault, which resets its scale
 * before each draw. release disposes every cached font and the shared one, then clears the
 * singleton so a later getInstance starts empty.
 */
package com.valrefen.joeplanes.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;

public class FontCache {

  private HashMap<String, BitmapFont> cache;
  
  BitmapFont font;
  private static FontCache instance;

  private FontCache() {
    cache = new HashMap<String, BitmapFont>();
    font = new BitmapFont();
    font.setColor(com.badlogic.gdx.graphics.Color.WHITE);
  }
  
  public static FontCache getInstance() {
    if (instance == null) {
      instance = new FontCache();
    }
    
    return instance;
  }
  
  private BitmapFont createFont(com.badlogic.gdx.graphics.Color color, float size) {
    BitmapFont font = new BitmapFont();
    font.setColor(color);
    font.getData().setScale(size);
    return font;
  }
  
  private String makeKey(com.badlogic.gdx.graphics.Color color, float size) {
    // Joins the float scale and the Color's toString. For example, a scale of 1.5 gives a key
    // starting "1.5_", followed by the colour's string.
    return size + "_" + color;
  }
    
  // Fonts are cached per size and color
  public BitmapFont getFont(com.badlogic.gdx.graphics.Color color, float size) {
    String key = makeKey(color, size);
    
    // A font for a new key is created once and kept until release. Entries are never evicted.
    if (!cache.containsKey(key)) {
      cache.put(key, createFont(color, size));
    }
    
    return cache.get(key);
  }
  
  public void drawStyled(com.badlogic.gdx.graphics.Color color, Batch batch, float size, float x, float y, String text) {
    getFont(color, size).draw(batch, text, x, y);
  }
  
  public void drawDefault(Batch batch, float size, float x, float y, String text) {
    // The scale must be set before each draw because the one shared font serves every size passed
    // in.
    font.getData().setScale(size);
    font.draw(batch, text, x, y);
  }
  
  public void release() {
    for (BitmapFont cached : cache.values()) {
      cached.dispose();
    }
    font.dispose();
    instance = null;
  }

}
