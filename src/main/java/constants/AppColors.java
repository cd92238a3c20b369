/*
 * Hex colour strings: white for the page and dark grey for the banner slot.
 */
package constants;

/**
 * Colours of the banner screens: the page behind the WebView and the slot that holds the banner.
 */
public class AppColors {
	public static String	backgroundColor			= "#ffffff";
	public static String	backgroundColorAdmob	= "#404040";

}
