/*
 * Bridge the gallery page calls from JavaScript: it closes the screen, shows toasts, reads the
 * device language, persists the page's string in the gallery file, and reads or changes
 * reputation, coins and level. Each method builds a fresh DataHolder or manager on every call and
 * keeps no state of its own.
 */
package com.melvafen;

import android.webkit.JavascriptInterface;

import data.DataHolder;
import data.FileNames;

import infrastructure.CoinsManager;
import infrastructure.CustomToast;
import infrastructure.LevelsManager;
import infrastructure.ReputationManager;

public class GalleryInterface 
{
	private GalleryActivity context;
	
	GalleryInterface(GalleryActivity ctx)
	{
		context = ctx;
	}
	
	@JavascriptInterface
	public void moveActivityToBackground() 
	{
		// Bridge calls do not arrive on the UI thread, so finish is posted there.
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
		// This is the file GameInterface.getGalleryIndexFromStorage reads, so what the page saves
		// here is what the game page gets back.
		DataHolder dataHolder = new DataHolder(context, FileNames.gallery_txt);
		dataHolder.saveDataInFile(data);
	}
	
	@JavascriptInterface
	public String getDataFromFile()
	{
		DataHolder dataHolder = new DataHolder(context, FileNames.gallery_txt);
		return dataHolder.getDataFromFile();
	}
	
	@JavascriptInterface
	public String getReputationPoints()
	{
		ReputationManager reputationManager = new ReputationManager(context);
		// Points and coins reach the page as decimal strings, e.g. 25 becomes "25", while
		// getCurrentLevel returns a plain int.
		return Integer.toString(reputationManager.getPoints());
	}
	
	@JavascriptInterface
	public String getCoins()
	{
		CoinsManager coinsManager = new CoinsManager(context);
		return Integer.toString(coinsManager.getCoins());
	}
	
	@JavascriptInterface
	public void addCoins(int coins)
	{
		CoinsManager coinsManager = new CoinsManager(context);		
		coinsManager.addCoins(coins);
	}
	
	@JavascriptInterface
	public void removeCoins(int coins)
	{
		CoinsManager coinsManager = new CoinsManager(context);
		coinsManager.removeCoins(coins);
	}
	
	@JavascriptInterface
	public int getCurrentLevel()
	{
		LevelsManager levelsManager = new LevelsManager(context);
		return levelsManager.getCurrentLevel();
	}
	
	@JavascriptInterface
	public void addLevels(int levels)
	{
		LevelsManager levelsManager = new LevelsManager(context);
		levelsManager.addLevels(levels);
	}
}
