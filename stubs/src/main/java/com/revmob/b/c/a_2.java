// Stand-in for the RevMob ad SDK (not rebuilt): a loaded fullscreen ad or rewarded video. Shown,
// it stays on screen until close(), the player closing it: a video then reports its completion,
// a fullscreen ad its dismissal.
package com.revmob.b.c;

import com.revmob.b_2;

public class a_2 {
	/** The ad on screen, if any. */
	public static a_2 shown;
	final b_2 listener;
	final boolean video;

	public a_2(b_2 listener, boolean video) {
		this.listener = listener;
		this.video = video;
	}

	/** Shows the fullscreen ad. */
	public void a() {
		shown = this;
	}

	/** Shows the rewarded video. */
	public void c() {
		shown = this;
	}

	public static void close() {
		a_2 ad = shown;
		shown = null;
		if (ad == null)
			return;
		if (ad.video)
			ad.listener.c();
		else
			ad.listener.d();
	}
}
