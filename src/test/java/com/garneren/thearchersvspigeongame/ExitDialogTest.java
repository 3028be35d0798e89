/*
 * Presses the back key on the title screen and works the quit dialog it raises: the negative
 * button leaves the activity running, and a second back key followed by the positive button makes
 * it finish.
 */
package com.garneren.thearchersvspigeongame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garneren.gameview.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ExitDialogTest {
	@Test
	public void theBackKeyAsksBeforeQuittingNoStaysYesFinishes() throws Exception {
		Player player = Moves.start();
		player.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The player waits a tenth of a second so the click's handling has run before isFinishing
		// is read.
		player.waitFor(0.1f);
		assertFalse(player.main.isFinishing());

		player.back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		player.waitFor(0.1f);
		assertTrue(player.main.isFinishing());
		player.stop();
	}
}
