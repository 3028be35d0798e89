package com.garneren.framework.graphics;

/**
 * A region of an atlas, given in atlas pixels from the top-left corner, kept as texture
 * coordinates.
 */
public class Sprite {
	public final float u1, v1, u2, v2;
	public final TextureAtlas atlas;

	public Sprite(TextureAtlas atlas, float x, float y, float width, float height) {
		this.atlas = atlas;
		this.u1 = x / atlas.width;
		this.v1 = y / atlas.height;
		this.u2 = u1 + width / atlas.width;
		this.v2 = v1 + height / atlas.height;
	}
}
