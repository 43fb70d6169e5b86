/*
 * Sends analytics events to Flurry through one shared instance. initFlurry must run before
 * initAnalytics starts a session, and endAnalytics ends it by posting onto the handler of the
 * current AppOnAdActivity. On its first online start it reads the install referrer once on a
 * background thread and splits it into key/value pairs. It logs those pairs as a Referrer event
 * and stores the utm_source value so getSource can return it later. The remaining methods turn ad
 * and house-ad callbacks into named Flurry events.
 */
package com.garlevel.adssdk;

import android.content.Context;
import android.util.Log;

import com.garlevel.utility.GlobalStorage;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Analytics extends CustomAnalytics{
	private static Analytics instance;
	public static Analytics getInstance()
	{
		if(instance == null)
		{
			instance = new Analytics();
		}
		return instance;
	}
	
	public static void logEvent(String eventName)
	{
		FlurryAgent.onEvent(eventName);
	}
	
	public  void endAnalytics(final Context contect)
	{
		// Ending the session is posted to the activity's handler, so getAdsActivity() must already
		// be set (onCreate does this) and the call runs on that handler's thread.
		AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
			
			@Override
			public void run() {
				FlurryAgent.onEndSession(contect);
			}
		});
	}
	
	public  static void logEventWithData(String caegory,String key, String value)
	{
		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put(key,value);
		FlurryAgent.logEvent(caegory,articleParams);
	}
	
	/**
	 * Pairs key[i] with value[i] for each index of value, so key must be at least as long as
	 * value; a null value array logs the event with no parameters.
	 */
	public static void logEventWithData(String caegory, String[] key, String[] value)
	{
		Map<String, String> articleParams = new HashMap<String, String>();
		 Log.v("Event", "--------"+caegory);
		if(value != null)
		{
			for (int i = 0; i < value.length; i++) {
				 articleParams.put(key[i],value[i]);
			}
			
		}
		FlurryAgent.logEvent(caegory,articleParams);
	}
	
	public void logScreenSize(int width, int height)
	{
		logEventWithData("Resolution", "Res", width+"x"+height);
	}
	
	public void initFlurry(Context contect)
	{
		FlurryAgent.init(contect,AdsConstants.FLURRY_KEY);
	}
	
	public void initAnalytics(final Context contect)
	{
		FlurryAgent.onStartSession(contect);
		////////Log Enable Event
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogEvents(true);	
		FlurryAgent.setLogLevel(Log.VERBOSE);
		final Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The refdatasynced flag is set before the referrer is read, so the referrer
					// is processed at most once even if reading it throws. Offline starts leave
					// the flag unset and try again on a later start.
					Object refdatasynvced = GlobalStorage.getInstance().getValue("refdatasynced");
					if(refdatasynvced == null)
					{
					if(AppOnAdActivity.getAdsActivity().apponAds.isOnline())
					{
						GlobalStorage.getInstance().addValue("refdatasynced","true");
						Map referrer = AppOnInstallReceiver.retrieveCSIReferrer(contect);
						String referrerData="";
						Set keys = referrer.keySet();
						Iterator it = keys.iterator();
						boolean isFirst = true;
						// Only the map's values are joined, separated by "&"; the keys are left
						// out, so a pair is produced later only from values that contain their own
						// "=".
						while (it.hasNext()) {
							if(!isFirst)
							referrerData+="&";
							referrerData+=referrer.get(it.next()).toString();
							isFirst =false;
						}
						parseNLogEvent(referrerData);
					}
					}
				} catch (Exception e) {
				}
			}
		});
		t.start();
		logEvent("sessionstarted");
	}
	
	private void parseNLogEvent(String referrerData)
	{
		ArrayList<String> keyArrayList = new ArrayList<>();
		ArrayList<String> valueArrayList = new ArrayList<>();
		
		if(referrerData!= null && referrerData.trim().length() != 0)
		{
			// Decodes just four escapes. For example, "utm_source%3Dgoogle%26utm_medium%3Dcpc"
			// becomes "utm_source=google&utm_medium=cpc", giving keys [utm_source, utm_medium],
			// values [google, cpc] and the event name Referrer:Google.
			String decodedStr = referrerData.replaceAll("%20", " ")
					.replaceAll("%2520", " ")
					.replaceAll("%3D", "=")
					.replaceAll("%26", "&");
			
			String[] parts = decodedStr.split("&");
			if(parts != null && parts.length>0)
			{
				for (int j = 0; j < parts.length; j++) {
					String part = parts[j];
					String[] localPart = part.split("=");
					// A part with no "=" is dropped; for "a=b=c" only "a" and "b" are kept.
					if(localPart != null && localPart.length>1)
					{
						keyArrayList.add(localPart[0]);
						valueArrayList.add(localPart[1]);
					}
				}
			}
		}
		
		if(keyArrayList.size()>0)
		{
			String name = "";
			// HouseAd is checked before google, so the first matching label wins; both checks
			// ignore case and surrounding spaces.
			if(checkTheSource(keyArrayList,valueArrayList,"HouseAd"))
			{
				name = "Referrer:HouseAd";
			}
			else if(checkTheSource(keyArrayList,valueArrayList,"google"))
				name = "Referrer:Google";
			else
			name  = "Referrer:Others";
			
			Map<String, String> articleParams = new HashMap<String, String>();
			for (int i = 0; i < keyArrayList.size(); i++) {
				 // A repeated key keeps its last value in the event parameters.
				 articleParams.put(keyArrayList.get(i),valueArrayList.get(i));
				 try {
					if(keyArrayList.get(i).equals("utm_source"))
					{
						saveSource(valueArrayList.get(i));
					}
				} catch (Exception e) {
				}
			}
			FlurryAgent.logEvent(name,articleParams);
		}
	}
	
	private void saveSource(String source)
	{
		GlobalStorage.getInstance().addValue("Refferer_Appon", source);
	}
	
	public static String getSource()
	{
		// Falls back to "organic" when no utm_source was saved.
		String source  = (String) GlobalStorage.getInstance().getValue("Refferer_Appon");
		if(source == null)
			source = "organic";
		return source;
	}
	
	private boolean checkTheSource(ArrayList<String> keys , ArrayList<String> values , String data)
	{

		boolean isFound = false;
		for (int i = 0; i < keys.size(); i++) {
			if(keys.get(i).trim().equalsIgnoreCase("utm_source") && values.get(i).trim().equalsIgnoreCase(data))
			{
				isFound = true;
				break;
			}
		}
		return isFound;
	}


	@Override
	public void adShown() {
		logEvent("AdShown");
	}
	
	public void houseAdShown() {
		logEvent("HouseAdShow");
	}
	
	public void houseAdClicked() {
		logEvent("HouseAdClicked");
	}
	
	public void exitVideoAdsShown() {
		logEvent("ExitVideoAdsShown");
	}
	
	public void videoAdsShown() {
		logEvent("VideoAdsShown");
	}
	
	@Override
	public void adClicked(int adNumber) {
		logEventWithData("AdClicked","AdNumber", adNumber+"");
	}

	@Override
	public void leftAdInventryEmpty() {
		logEvent("EmptyInventry");
	}


	public void rewardedVideoAdShown(){
		logEvent("RewardedVideoAdShown");
	}
	public void rewardedVideoAdInventryLeft(){
		logEvent("RewardedVideoEmptyInventry");
	}
}
