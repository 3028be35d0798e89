// Stand-in for the Google Mobile Ads SDK (not rebuilt): the ad request builder; a() builds the
// request.
package com.google.android.gms.ads;

public class f_2 {
	public f_2 a() {
		return this;
	}
}
