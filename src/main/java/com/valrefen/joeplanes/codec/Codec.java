/*
 * Two-way conversion between a string and a byte array, one method each.
 */
package com.valrefen.joeplanes.codec;

public interface Codec {
    public byte[] encode(String text);
    public String decode(byte[] data);
}
