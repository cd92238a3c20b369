package com.melvafen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class ExitInterface
{
	private ExitActivity context;
	
	ExitInterface(ExitActivity ctx)
	{
		context = ctx;
	}
	
	/**
	 * Bridge calls arrive on a WebView thread, so finish is posted to the UI thread.
	 */
	@JavascriptInterface
	public void finishActivity() 
	{
		context.runOnUiThread(new Runnable() 
        {
		    public void run() 
		    {
		    	context.finish();
		    }
        });
	}
	
	@JavascriptInterface
	public String getDeviceLanguage() 
	{
		return context.getDeviceLanguage();
	}
	
	@JavascriptInterface
	public void openRelatedApp(String appId) 
	{
		// Each call keeps its own URLs for the Runnable, so a second call can't change the first's.
		// The web URL is used only when no app handles the market link.
		final String appIdMarketURL = "market://details?id=" + appId; 		
		final String appIdWebURL    = "http://play.google.com/store/apps/details?id=" + appId;
		
		context.runOnUiThread(new Runnable() 
	    {
		    public void run() 
		    {
		    	Uri uri = Uri.parse(appIdMarketURL);
		    	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		    	
		    	try 
		    	{
		    	     context.startActivity(goToMarket);
		    	} 
		    	catch (ActivityNotFoundException e) 
		    	{
		    	     context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appIdWebURL)));
		    	}
		    }
	    });		
	}
}
