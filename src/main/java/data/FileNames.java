/*
 * Names of the files the managers each keep one value in; the fields are static but not final, so
 * they can be reassigned.
 */
package data;

public class FileNames {
	public static String	disabled_txt					= "disabled.txt";
	public static String	gallery_txt						= "gallery.txt";
	public static String	reputation_counter_txt			= "reputation_counter.txt";
	public static String	coins_txt						= "coins.txt";
	public static String	current_level_txt				= "current_level.txt";

}
