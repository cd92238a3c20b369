/*
 * Runs the main menu page with a banner and exposes MenuInterface to it. The coin display is
 * refreshed on every resume, and back opens the exit screen in place of this one.
 */
package com.melvafen;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdSize;

import constants.AppColors;

import infrastructure.OneBannerActivity;

public class MenuActivity extends OneBannerActivity
{	
	@Override 
	public void initVariables()
	{
		AD_UNIT_ID           = "YOUR_BANNER_AD_UNIT_ID";
		backgroundColor      = AppColors.backgroundColor;
		backgroundColorAdmob = AppColors.backgroundColorAdmob;
		curUrl               = "file:///android_asset/menu.html";

		activityId                 = R.layout.activity_with_admob;
		linearLayoutId             = R.id.linearLayout; 	
		webviewId                  = R.id.webview;
		progressBarAdmobId         = R.id.progressBarAdmob;
		
		adsize = AdSize.MEDIUM_RECTANGLE;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume()
	{	
		super.onResume(); 
		// Runs the page's displayCoins function each time the menu returns to the front, so coin
		// changes made on other screens show; the page must define that function.
		webView.loadUrl("javascript:displayCoins()");
	}
	
	@Override
	public void addJavascriptInterface(WebView currentWebview)
	{
		MenuInterface jsInterface = new MenuInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "MenuInterface");
		
		super.addJavascriptInterface(currentWebview);
	}
	
	@Override
	public void onBackPressed() 
	{
		exit();
	}
	
	private void exit()
	{
		Intent intent = new Intent(".ExitActivity");
	    intent.setComponent(new ComponentName(context.getPackageName(), ExitActivity.class.getName()));
	    // NEW_TASK is required when starting from the application context.
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    context.getApplicationContext().startActivity(intent);
	    
	    // The menu is finished once the exit screen has been started, so it is not kept behind it.
	    finish();
	}
	
	private void goToDesktop() 
	{
	    Intent exit = new Intent(Intent.ACTION_MAIN);
	    exit.addCategory(Intent.CATEGORY_HOME);
	    exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    
	    startActivity(exit);
	}
}
