package com.melvafen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class ExitInterface
{
	private ExitActivity context;
	
	private String deviceLanguage = "en";
	
	String appIdMarketURL = "";
	String appIdWebURL    = "";
		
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
		context.runOnUiThread(new Runnable() 
        {
		    public void run() 
		    {
		    	deviceLanguage = context.getDeviceLanguage();
		    }
        });
		
		return deviceLanguage;
	}
	
	@JavascriptInterface
	public void openRelatedApp(String appId) 
	{
		// Both URLs are stored in fields before posting because the Runnable reads them. The web
		// URL is used only when no app handles the market link.
		appIdMarketURL = "market://details?id=" + appId; 		
		appIdWebURL    = "http://play.google.com/store/apps/details?id=" + appId;
		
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
