// Stand-in for the RevMob ad SDK (not rebuilt, no network): the session start is reported on the
// main thread once start returns, and each ad asked for is loaded at once and reported to its
// listener.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.b.c.a_2;

public class RevMob {
	/** Starts the session. */
	public static RevMob a(Activity activity, b_2 listener, String appId) {
		new Handler(Looper.getMainLooper()).post(listener::e);
		return new RevMob();
	}

	/** Loads a fullscreen ad. */
	public a_2 a(Activity activity, b_2 listener) {
		a_2 ad = new a_2(listener, false);
		listener.a();
		return ad;
	}

	/** Loads a rewarded video. */
	public a_2 b(Activity activity, b_2 listener) {
		a_2 ad = new a_2(listener, true);
		listener.b();
		return ad;
	}
}
