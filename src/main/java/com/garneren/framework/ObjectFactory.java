/*
 * Supplies a new object whenever Pool has no freed one to reuse.
 */
package com.garneren.framework;

public interface ObjectFactory {
	public Object create();
}
