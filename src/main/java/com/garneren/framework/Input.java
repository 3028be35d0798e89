package com.garneren.framework;

import java.util.List;

/**
 * Each poll hands over the events queued since the previous poll.
 */
public interface Input {
	public List pollKeys();

	public List pollTouches();
}
