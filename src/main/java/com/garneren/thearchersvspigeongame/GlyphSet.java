package com.garneren.thearchersvspigeongame;

/**
 * The characters of the glyph grid in atlas order, two rows of 62 per font, and the base scale
 * at which the glyphs are drawn.
 */
public class GlyphSet {
	public static final char[] characters = ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
			+ " .,:;!?'\"()/+-%").toCharArray();

	public final float scale;

	public GlyphSet(float scale) {
		this.scale = scale;
	}
}
