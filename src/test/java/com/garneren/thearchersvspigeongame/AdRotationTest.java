/*
 * Checks that successive interstitial requests take turns between the networks and fall back when
 * one is not ready. It reads the analytics hits the game sends to tell which network was shown.
 * Each step calls showInterstitial, lets the UI thread run briefly, checks the latest show event,
 * then closes the ad so the next request starts with none on screen.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;

import com.chartboost.sdk.Chartboost;
import com.garneren.gameview.Player;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.ads.interstitial.RevMobFullscreen;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AdRotationTest {
	static String lastShow() {
		for (int i = Tracker.sent.size() - 1; i >= 0; i--) {
			Map<String, String> hit = Tracker.sent.get(i);
			// Ad-call hits are skipped, so only show and failure events count; the result is null
			// when none has been sent.
			if ("interstitial".equals(hit.get("&ea")) && !"ADCALL".equals(hit.get("&ec")))
				return hit.get("&ec");
		}
		return null;
	}

	@Test
	public void interstitialsTakeTurnsBetweenTheNetworks() throws Exception {
		Player player = Moves.start();

		assertTrue(AdManager.showInterstitial());
		player.waitFor(0.05f);
		assertEquals("ADMOB_SHOW", lastShow());
		assertNotNull(InterstitialAd.shown);
		InterstitialAd.close();

		assertTrue(AdManager.showInterstitial());
		player.waitFor(0.05f);
		assertEquals("REVMOB_SHOW", lastShow());
		assertNotNull(RevMobFullscreen.shown);
		RevMobFullscreen.close();

		assertTrue(AdManager.showInterstitial());
		// Checked before waiting, because the show event is already recorded during the call
		// itself.
		assertEquals("ADMOB_SHOW", lastShow());
		player.waitFor(0.05f);
		InterstitialAd.close();

		// With the second network marked not ready, the rotation moves on to the third.
		AdManager.revmobReady = false;
		assertTrue(AdManager.showInterstitial());
		player.waitFor(0.05f);
		assertEquals("CB_SHOW", lastShow());
		assertTrue(Chartboost.isAnyViewVisible());
		// Back while the ad is visible must not leave an alert dialog open.
		player.back();
		assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
		Chartboost.close();
		assertFalse(Chartboost.isAnyViewVisible());
		assertTrue(AdManager.chartboostReady);

		// With no network ready the call returns false, and the last hit records the all-failed
		// case.
		AdManager.admobReady = AdManager.revmobReady = AdManager.chartboostReady = false;
		assertFalse(AdManager.showInterstitial());
		assertEquals("ALL_FAILED", Tracker.sent.get(Tracker.sent.size() - 1).get("&ec"));
		player.stop();
	}
}
