// Stand-in for the RevMob ad SDK (not rebuilt): the listener base class. a() fullscreen loaded,
// a(String) load failed, b() video loaded, c() video completed, d() ad dismissed, e() session
// started.
package com.revmob;

public abstract class b_2 {
	public void a() {
	}

	public void a(String message) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}
}
