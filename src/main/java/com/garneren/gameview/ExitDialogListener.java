/*
 * Handles the positive button of the exit dialog shown on back press: clicking it finishes the
 * owning activity.
 */
package com.garneren.gameview;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
	final GameActivity activity;

	ExitDialogListener(GameActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.finish();
	}
}
