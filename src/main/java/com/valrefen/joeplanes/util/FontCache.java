package com.valrefen.joeplanes.util;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.b;

import java.util.HashMap;

public class FontCache {

  private HashMap<String, b> cache;
  
  b font;
  private static FontCache instance;

  private FontCache() {
    cache = new HashMap<String, b>();
    font = new b();
    font.a(com.badlogic.gdx.graphics.b.a);
  }
  
  public static FontCache getInstance() {
    if (instance == null) {
      instance = new FontCache();
    }
    
    return instance;
  }
  
  private b createFont(com.badlogic.gdx.graphics.b color, float size) {
    b font = new b();
    font.a(color);
    font.j().a(size);
    return font;
  }
  
  private String makeKey(com.badlogic.gdx.graphics.b color, float size) {
    // Key is size, then the color's string form, e.g. size 32 gives "32.0_" plus that text; colors
    // with equal text share one font.
    return size + "_" + color;
  }
    
  // Fonts are cached per size and color
  public b getFont(com.badlogic.gdx.graphics.b color, float size) {
    String key = makeKey(color, size);
    
    // A font is built only on its first request, so every later caller with that key gets the same
    // instance.
    if (!cache.containsKey(key)) {
      cache.put(key, createFont(color, size));
    }
    
    return cache.get(key);
  }
  
  public void drawStyled(com.badlogic.gdx.graphics.b color, a batch, float size, float x, float y, String text) {
    getFont(color, size).a(batch, text, x, y);
  }
  
  public void drawDefault(a batch, float size, float x, float y, String text) {
    // Resizes the one shared default font on every call, and that size stays set for later users.
    font.j().a(size);
    font.a(batch, text, x, y);
  }
  
  public void release() {
    instance = null;
  }

}
