/*
 * Holds app-wide settings as public static String fields, none of them final, so any class can
 * read or reassign them; PiayGk reads the two ad unit ids from here. The private statics are only
 * initialized, in the static block.
 */
package co.selrivo.gameedukasi2.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class AppConfig {
	public static String packageName = "co.example.gameedukasi2";
	public static String dataVersion = "20181223";
	public static String houseAdsKey = "house_ads";
	public static String appTag = "rnsge";
	public static String forceInetInterval = "force_inet_interval";
	public static String forceInetMode = "force_inet_mode";
	public static String configRecheckInterval = "config_recheck_interval";
	public static String houseAdsIsShow = "house_ads_is_show";
	public static String houseAdsToShow = "house_ads_to_show";
	public static String updateIsShow = "update_is_show";
	public static String updateMessage = "update_message";
	public static String updateTitle = "update_title";
	public static String lastPlaying = "last_playing";
	public static String lastConfig = "last_config";
	public static String lastOnline = "last_online";
	public static String isFirstRun = "is_first_run";
	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String emptyValue = "";
	/**
	 * Four fixed device identifier strings, kept in a public array whose elements any caller can
	 * change.
	 */
	public static String[] testDeviceIds = new String[]{"304D4A5C84759C80C191542049DD211E", "712536D7317B170C014FFF72435D7CC0", "E006D67A7D01CB6A196D2841E3CD515F", "7DA7976589B297E287395AD9A601A6DF"};
	private static Context appContext = null;
	private static Double zeroAmount = 0.0D;
	private static Double zeroAmountCopy;
	private static ProgressDialog progressDialog;
	private static Activity currentActivity;
	private static Dialog currentDialog;

	static {
		// zeroAmountCopy refers to the same Double object as zeroAmount; the other statics start
		// as null.
		zeroAmountCopy = zeroAmount;
		progressDialog = null;
		currentActivity = null;
		currentDialog = null;
	}
}
