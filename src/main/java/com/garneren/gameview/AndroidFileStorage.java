/*
 * Maps FileStorage onto the Context's private file area; names go straight to Context, and
 * openWrite's MODE_PRIVATE replaces an existing file.
 */
package com.garneren.gameview;

import android.content.Context;

import com.garneren.framework.FileStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public class AndroidFileStorage implements FileStorage {
	final Context context;

	public AndroidFileStorage(Context context) {
		this.context = context;
	}

	@Override
	public InputStream openRead(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream openWrite(String fileName) throws IOException {
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
