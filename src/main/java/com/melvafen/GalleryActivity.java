/*
 * Runs the gallery page with a medium-rectangle banner and an interstitial, and exposes
 * GalleryInterface to the page. Back tries the interstitial, and the whenInterstitialClosed
 * override starts the menu screen; back calls that override directly when no ad is loaded.
 */
package com.melvafen;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdSize;

import constants.AppColors;

import infrastructure.OneBannerAndInterstitialActivity;

public class GalleryActivity extends OneBannerAndInterstitialActivity
{		
	@Override 
	public void initVariables()
	{
		AD_UNIT_ID           = "YOUR_BANNER_AD_UNIT_ID";
		INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		
		backgroundColor      = AppColors.backgroundColor;
		backgroundColorAdmob = AppColors.backgroundColorAdmob;
		curUrl               = "file:///android_asset/gallery.html";

		activityId                 = R.layout.activity_with_admob;
		linearLayoutId             = R.id.linearLayout; 	
		webviewId                  = R.id.webview;
		progressBarAdmobId         = R.id.progressBarAdmob;
		
		adsize = AdSize.MEDIUM_RECTANGLE;
	}
	
	@Override
	public void addJavascriptInterface(WebView currentWebview)
	{
		GalleryInterface jsInterface = new GalleryInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "GalleryInterface");
		
		super.addJavascriptInterface(currentWebview);
	}
	
	@Override
	public void onBackPressed() 
    {    
		showInterstitial();
    	
        // With no interstitial object, or one not yet loaded, nothing in this method reaches
        // whenInterstitialClosed, so it is called here to still get to the menu.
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
	protected void whenInterstitialClosed() 
	{
	    super.whenInterstitialClosed();
	    
	    showMenuActivity();
	}
	
    private void showMenuActivity()
    {
        Intent intent = new Intent(".MenuActivity");
        // The explicit component selects MenuActivity, so the action string plays no part in
        // resolving the target.
        intent.setComponent(new ComponentName(context.getPackageName(), MenuActivity.class.getName()));
        // NEW_TASK is needed because the start comes from the application context, not from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);   
    }
}
