/*
 * Gives the game page control of the sound service and read access to the stored gallery index, on
 * top of what JsInterface provides.
 */
package com.melvafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import data.DataHolder;
import data.FileNames;

import infrastructure.JsInterface;

import services.SoundPlayingService;

public class GameInterface extends JsInterface
{	
	GameInterface(Context ctx)
	{
		super(ctx);
	}
	
	@JavascriptInterface
	public void startSoundPlayingService()
	{
		// The cast requires the context passed to the constructor to be an Activity, as
		// GameActivity passes itself; the service call is then posted to the UI thread.
		Activity activity = (Activity) context;
		
		activity.runOnUiThread(new Runnable() 
        {
            public void run() 
            {
            	Intent intentStartSoundPlayingService = new Intent(context, SoundPlayingService.class);
        		context.startService(intentStartSoundPlayingService);
            }
        });		
	}
	
	@JavascriptInterface
	public void stopSoundPlayingService()
	{
		Activity activity = (Activity) context;
		
		activity.runOnUiThread(new Runnable() 
        {
            public void run() 
            {
        		Intent intentStopSoundPlayingService = new Intent(context, SoundPlayingService.class);
        		context.stopService(intentStopSoundPlayingService);
            }
        });		
	}
	
	@JavascriptInterface
	public String getGalleryIndexFromStorage()
	{
		DataHolder dataHolder = new DataHolder(context, FileNames.gallery_txt);
		String data = dataHolder.getDataFromFile();
		
		// A null read is replaced with "0", so the page always receives a string.
		if (data == null)
		{
			data = "0";
		}
		
		return data;
	}
}
