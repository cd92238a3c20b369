/*
 * Gives the menu page's JavaScript a coin count and three calls that open the game, gallery and
 * more-games screens, all routed through showActivity on the held MenuActivity's UI thread.
 */
package com.melvafen;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import infrastructure.CoinsManager;

/**
 * JavaScript bridge for the menu page: the coin count, and the screens that the menu opens.
 */
public class MenuInterface
{
	private MenuActivity context;
	
	MenuInterface(MenuActivity ctx)
	{
		context = ctx;
	}
	
	@JavascriptInterface
	public String getCoins()
	{
		// A new CoinsManager is built on each call, so the bridge keeps no count of its own
		// between calls.
		CoinsManager coinsManager = new CoinsManager(context);
		return Integer.toString(coinsManager.getCoins());
	}
	
	@JavascriptInterface
	public void showGameActivity()
	{
		showActivity(GameActivity.class);
	}
	
	@JavascriptInterface
	public void showGalleryActivity()
	{
		showActivity(GalleryActivity.class);
	}
	
	@JavascriptInterface
	public void showMoreGamesActivity()
	{
		showActivity(MoreGamesActivity.class);
	}
	
	/**
	 * Bridge calls arrive on a WebView thread, so the screen is started on the UI thread. The menu
	 * stays below it, and each screen returns to it.
	 */
	private void showActivity(final Class<?> activityClass)
	{
		context.runOnUiThread(new Runnable() 
        {
		    public void run() 
		    {
		    	// The menu activity is the intent's context, so no NEW_TASK flag is needed to
		    	// start the screen.
		    	context.startActivity(new Intent(context, activityClass));
		    }
        });
	}
}
