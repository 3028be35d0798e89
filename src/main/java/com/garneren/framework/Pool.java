package com.garneren.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out freed objects again before it asks the factory for new ones; keeps at most maxSize
 * freed objects.
 */
public class Pool {
	final ObjectFactory factory;
	final int maxSize;
	final List freeObjects;

	public Pool(ObjectFactory factory, int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList(maxSize);
	}

	public Object obtain() {
		if (freeObjects.isEmpty())
			return factory.create();
		return freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(Object object) {
		if (freeObjects.size() < maxSize)
			freeObjects.add(object);
	}
}
