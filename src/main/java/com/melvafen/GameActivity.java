/*
 * Runs the game page on black with an interstitial but no banner, and exposes GameInterface, which
 * can start and stop the sound service. Back or the whenInterstitialClosed override leads to the
 * menu, and the sound service is stopped whenever the activity pauses or is destroyed so audio
 * does not outlive the screen.
 */
package com.melvafen;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import infrastructure.InterstitialActivity;

import services.SoundPlayingService;

public class GameActivity extends InterstitialActivity 
{	
	@Override
	public void initVariables()
	{
		INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		
		backgroundColor      = "#000000";
		backgroundColorAdmob = "#000000";
		curUrl               = "file:///android_asset/game.html";

		activityId     = R.layout.activity_webview;
		linearLayoutId = R.id.linearLayout; 	
		webviewId      = R.id.webview;
	}
	
	@Override
	public void addJavascriptInterface(WebView currentWebview)
	{
		GameInterface jsInterface = new GameInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "GameInterface");
		
		super.addJavascriptInterface(currentWebview);
	}
	
	@Override
	protected void whenInterstitialClosed() 
	{
	    super.whenInterstitialClosed();
	    
	    showMenuActivity();
	}
	
	@Override
	public void onBackPressed() 
	{
		showInterstitial();
    	
		// No interstitial, or none loaded: whenInterstitialClosed is called directly so back still
		// reaches the menu.
		if(interstitial == null) 
        {
        	whenInterstitialClosed();
        }
        else if(!interstitial.isLoaded())
        {
        	whenInterstitialClosed();
        }
		
		super.onBackPressed();
	}
	
	@Override
	protected void onPause() 
	{  
		// Stopping a service that is not running does nothing, so the repeat in onDestroy after
		// onPause has no effect.
		stopSoundPlayingService();
	    
	    super.onPause();
	}
	
	@Override
	public void onDestroy()
	{	
		stopSoundPlayingService();
		
		super.onDestroy();
	}
	
    private void showMenuActivity()
    {
    	Intent intent = new Intent(".MenuActivity");
        intent.setComponent(new ComponentName(context.getPackageName(), MenuActivity.class.getName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }
    
	public void stopSoundPlayingService()
	{
		Intent intentStopSoundPlayingService = new Intent(this, SoundPlayingService.class);
		stopService(intentStopSoundPlayingService);
	}
}
