/*
 * Opens the game's store page; GameActivity.openMarketPage runs it on the UI thread.
 */
package com.garneren.gameview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

class MarketLauncher implements Runnable
{
	final GameActivity activity;

	MarketLauncher(GameActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Uri uri = Uri.parse("market://details?id=com.garneren.thearchersvspigeongame");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		try 
		{
			activity.startActivity(goToMarket);
		} 
		catch (ActivityNotFoundException e) 
		{
			// When no app handles market links, the same page opens through the web store URL
			// instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.garneren.thearchersvspigeongame")));
		}
	}
}
