/*
 * Shows the more-games page with a medium-rectangle banner, using the menu's layout and colors,
 * and exposes MoreGamesInterface so the page can store its data and open store listings.
 */
package com.melvafen;

import android.webkit.WebView;

import com.google.android.gms.ads.AdSize;

import constants.AppColors;

import infrastructure.OneBannerActivity;

public class MoreGamesActivity extends OneBannerActivity 
{
	@Override
	public void initVariables()
	{
		AD_UNIT_ID           = "YOUR_BANNER_AD_UNIT_ID";
		
		backgroundColor      = AppColors.backgroundColor;
		backgroundColorAdmob = AppColors.backgroundColorAdmob;
		// Asset page loaded into the WebView; its JavaScript reaches the bridge under the name
		// MoreGamesInterface.
		curUrl               = "file:///android_asset/more_games.html";

		activityId                 = R.layout.activity_with_admob;
		linearLayoutId             = R.id.linearLayout; 	
		webviewId                  = R.id.webview;
		progressBarAdmobId         = R.id.progressBarAdmob;
		
		adsize = AdSize.MEDIUM_RECTANGLE;
	}
	
	@Override
	public void addJavascriptInterface(WebView currentWebview)
	{
		MoreGamesInterface jsInterface = new MoreGamesInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "MoreGamesInterface");
		
		super.addJavascriptInterface(currentWebview);
	}
}
