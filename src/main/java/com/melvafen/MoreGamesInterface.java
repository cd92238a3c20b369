/*
 * Bridge for the more-games page: it closes the screen, shows toasts, reads the device language,
 * keeps the page's string in json.txt, and opens a store listing. goToMarket builds both URLs on
 * the calling thread and posts the launch to the UI thread.
 */
package com.melvafen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import data.DataHolder;

import infrastructure.CustomToast;

public class MoreGamesInterface 
{
	private MoreGamesActivity context;
	
	MoreGamesInterface(MoreGamesActivity ctx)
	{
		context = ctx;
	}
	
	@JavascriptInterface
	public void moveActivityToBackground() 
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
	public void showToast(String message)
	{
		CustomToast.showToast(context, message);
	}
	
	@JavascriptInterface
	public String getDeviceLanguage()
	{
		return context.getDeviceLanguage();
	}
	
	@JavascriptInterface
	public void saveDataInFile(String data)
	{
		// Save and load name the same file, so getDataFromFile returns what this wrote.
		DataHolder dataHolder = new DataHolder(context, "json.txt");
		dataHolder.saveDataInFile(data);
	}
	
	@JavascriptInterface
	public String getDataFromFile()
	{
		DataHolder dataHolder = new DataHolder(context, "json.txt");
		return dataHolder.getDataFromFile();
	}
	
	@JavascriptInterface
	public void goToMarket(String appId, String referrer) 
	{
		if (referrer != null && !referrer.isEmpty())
		{
			appId = appId + referrer;
		}
		
		final String marketUrl = "market://details?id=" + appId; 		
		final String webUrl    = "http://play.google.com/store/apps/details?id=" + appId;
		
		context.runOnUiThread(new Runnable() 
        {
            public void run() 
            {
            	Uri uri = Uri.parse(marketUrl);
            	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            	
            	try 
            	{
            	     context.startActivity(goToMarket);
            	} 
            	catch (ActivityNotFoundException e) 
            	{
            	     context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            	}
            }
        });		
	}
}
