package quarozo.lovecalculator;

/**
 * App-wide values used in the text that goes with a shared result.
 */
public class Glob {
	/**
	 * The share text is app_name, then " Created By :", then app_link.
	 */
	public static String app_name = "Love Calculator";
	public static String app_link = "https://play.google.com/store/apps/details?id=quarozo.lovecalculator";
}
