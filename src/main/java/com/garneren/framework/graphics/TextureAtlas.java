/*
 * Decodes the asset image and uploads it as a GL texture with nearest filtering. It records the
 * image size so Sprite can turn atlas pixels into texture coordinates. The constructor uploads at
 * once. bind uploads again after dispose has cleared the id, setting width and height from the
 * image anew.
 */
package com.garneren.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.garneren.gameview.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG from the assets as a GL texture. dispose drops the texture; the next bind uploads the
 * image again, as a new GL surface needs.
 */
public class TextureAtlas {
	final GameActivity activity;
	final String fileName;
	int textureId;
	public int width, height;

	public TextureAtlas(GameActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
		upload();
	}

	void upload() {
		GL10 gl = activity.getGlInfo().getGl();
		Bitmap bitmap;
		try (InputStream in = activity.getAssets().open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// An unreadable asset ends in an unchecked exception that carries the file name.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		// Unbinds after the upload, so nothing stays bound until bind is called for drawing.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// GL has its own copy of the pixels now, so the bitmap is freed.
		bitmap.recycle();
	}

	public void bind() {
		if (textureId == 0)
			upload();
		activity.getGlInfo().getGl().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		GL10 gl = activity.getGlInfo().getGl();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
		// Zero marks the texture as gone, which makes the next bind upload it again.
		textureId = 0;
	}
}
