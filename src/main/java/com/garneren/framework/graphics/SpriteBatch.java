/*
 * Packs each quad's four corners as x, y, u, v floats into a Java array. At endBatch it copies
 * them into a direct buffer and draws them with one glDrawElements call over a shared, precomputed
 * index buffer. beginBatch binds the atlas and resets the counts. drawSprite and drawRotatedSprite
 * work out the corners and pass them to putQuad, and endBatch must follow to draw the rest. A
 * batch that reaches maxSprites is drawn early inside putQuad, and collecting goes on.
 */
package com.garneren.framework.graphics;

import com.garneren.gameview.SurfaceInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects textured quads from one atlas and draws them with GL10 vertex arrays. Positions are
 * centres; a negative width mirrors the sprite.
 */
public class SpriteBatch {
	final SurfaceInfo glInfo;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final int maxSprites;
	int bufferIndex;
	int numSprites;

	public SpriteBatch(SurfaceInfo glInfo, int maxSprites) {
		this.glInfo = glInfo;
		this.maxSprites = maxSprites;
		// Four vertices per sprite and four floats per vertex (x, y, u, v), so 100 sprites take
		// 1600 floats.
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		// The same count in bytes, four per float; direct and in native order so GL can read it.
		this.vertices = ByteBuffer.allocateDirect(maxSprites * 4 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// Two triangles per quad, corners 0-1-2 and 2-3-0, so sprite i uses vertices 4i to 4i+3;
		// for i = 1, j = 4 gives 4,5,6,6,7,4.
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4)
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j });
		// Flipped once so reads start at index 0; after this, endBatch only moves its position.
		indices.flip();
	}

	public void beginBatch(TextureAtlas atlas) {
		atlas.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glInfo.getGl();
		// Refilled with only the bufferIndex floats written since the last draw.
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The stride of 16 bytes is one vertex; positions start at float 0 and texture coordinates
		// at float 2 of each vertex.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		indices.position(0);
		// Six indices per collected sprite; with numSprites 0 nothing is drawn.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// Reset so the next quads fill from the front, also when putQuad forced this draw partway
		// through a batch.
		numSprites = 0;
		bufferIndex = 0;
	}

	public void drawSprite(float x, float y, float width, float height, Sprite sprite) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		putQuad(x - halfWidth, y - halfHeight, x + halfWidth, y - halfHeight,
				x + halfWidth, y + halfHeight, x - halfWidth, y + halfHeight, sprite);
	}

	/**
	 * The angle is in degrees, counter-clockwise about the centre.
	 */
	public void drawRotatedSprite(float x, float y, float width, float height, float angle, Sprite sprite) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float cos = (float) Math.cos(Math.toRadians(angle));
		float sin = (float) Math.sin(Math.toRadians(angle));
		// Each corner is its unrotated offset (±halfWidth, ±halfHeight) rotated by the angle; at
		// 90 degrees cos is 0 and sin is 1, so the lower-left offset (-halfWidth, -halfHeight)
		// becomes (halfHeight, -halfWidth).
		putQuad(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos),
				x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos),
				x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos),
				x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos), sprite);
	}

	// Corners run lower-left, lower-right, upper-right, upper-left; a full batch is drawn first.
	void putQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, Sprite sprite) {
		if (numSprites == maxSprites)
			endBatch();
		float[] v = verticesBuffer;
		// Atlas v grows downward from the top, so the lower corners take v2 and the upper corners
		// take v1.
		v[bufferIndex++] = x1; v[bufferIndex++] = y1; v[bufferIndex++] = sprite.u1; v[bufferIndex++] = sprite.v2;
		v[bufferIndex++] = x2; v[bufferIndex++] = y2; v[bufferIndex++] = sprite.u2; v[bufferIndex++] = sprite.v2;
		v[bufferIndex++] = x3; v[bufferIndex++] = y3; v[bufferIndex++] = sprite.u2; v[bufferIndex++] = sprite.v1;
		v[bufferIndex++] = x4; v[bufferIndex++] = y4; v[bufferIndex++] = sprite.u1; v[bufferIndex++] = sprite.v1;
		numSprites++;
	}
}
