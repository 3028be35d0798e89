/*
 * Opens named files for reading or writing as byte streams; failures throw IOException.
 */
package com.garneren.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileStorage {
	public InputStream openRead(String fileName) throws IOException;

	public OutputStream openWrite(String fileName) throws IOException;
}
