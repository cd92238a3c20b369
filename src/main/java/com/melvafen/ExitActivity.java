/*
 * Shows the exit page in a WebView and exposes ExitInterface to it, so the page can close the
 * screen, read the device language or open a store listing.
 */
package com.melvafen;

import android.os.Bundle;
import android.webkit.WebView;

import infrastructure.WebViewActivity;

public class ExitActivity extends WebViewActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initVariables()
	{
		backgroundColor     = "#ffffff";
		curUrl              = "file:///android_asset/exit.html";
		activityId          = R.layout.activity_webview;
		linearLayoutId      = R.id.linearLayout; 
		webviewId           = R.id.webview;
	}
	
	@Override
	public void onBackPressed()
	{	        
	    // Back is swallowed without calling super, so leaving goes through the page calling
	    // finishActivity.
	    ;
	}
	
	@Override
	public void addJavascriptInterface(WebView currentWebview)
	{
		ExitInterface jsInterface = new ExitInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "ExitInterface");
		
		super.addJavascriptInterface(currentWebview);
	}
}
