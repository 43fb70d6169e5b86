/*
 * Abstract base activity that ties the ads, analytics, storage and rewarded-video helpers to the
 * activity lifecycle. It exposes itself through the static adsActivity so other classes can reach
 * its handler and the shared AppOnAds. onCreate records the activity and its handler, initialises
 * Flurry, AppOnAds, GlobalStorage and rewarded video, then restores the stored alert preference
 * after 50 ms. onStart and onStop open and close the analytics session, onPause and onResume
 * detach and reattach AppOnAds, and onDestroy destroys it. Dialogs requested through
 * showAdsDialogue are built and shown on adsHandler, so callers on other threads can request them.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;

 public abstract class AppOnAdActivity extends Activity {

	 /**
	  * Static, so one AppOnAds outlives individual activity instances and is reattached to each
	  * new one.
	  */
	 public static AppOnAds apponAds;
	 private Dialog waitDialog;
	 public static AppOnAdActivity adsActivity;
	 
	 public static final String ALARM = "ALARMON";
	 
	 private Handler adsHandler;
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first because Analytics.endAnalytics and other helpers reach this activity and its
		// handler through getAdsActivity().
		adsActivity = this;
		adsHandler = new Handler();
		Analytics.getInstance().initFlurry(this);
		if(apponAds == null)
		{
			apponAds = new AppOnAds();
		}
		apponAds.attachActivity(this);
			apponAds.setup(this);
		 // Storage is initialised here so the delayed task below can read ALARM from it.
		 GlobalStorage.getInstance().init(getAdsActivity(), true);
		 
		 RewardedVideoAd.getInstance().init(this);
		 
		 // Restore the stored alert preference once storage is ready, then set the reminder
		 GameActivity.handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(GlobalStorage.getInstance().getValue(ALARM) != null)
				{
					if(GlobalStorage.getInstance().getValue(ALARM).toString().equalsIgnoreCase("false"))
					{
						AdsConstants.DEFAULT_ALERT_ON = false;
					}
						
					else if(GlobalStorage.getInstance().getValue(ALARM).toString().equalsIgnoreCase("true"))
					{
						AdsConstants.DEFAULT_ALERT_ON = true;	
					}
				}
				// Runs after the stored preference is applied, so disabled alerts stay off.
				if(AdsConstants.DEFAULT_ALERT_ON)
				{
					RemindersAlerts.resetAlarm(true,AppOnAdActivity.this,"1st");
				}
			}
		}, 50);
		 
	}
	 
	 
	 

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.getInstance().initAnalytics(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Analytics.getInstance().endAnalytics(this);
	}
	
	 public static AppOnAdActivity getAdsActivity()
	 {
		 return adsActivity;
	 }
	 
	 public Handler getAdsHandler()
	 {
		 return adsHandler;
	 }
	 
	 @Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	}
	 
	 public void dissmissAdsDialogue()
	 {
		 if(adsHandler != null)
		 adsHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if(waitDialog != null && waitDialog.isShowing())
					waitDialog.dismiss();
			}
		});
	 }
	 
	 public void showAdsDialogue(final int id)
	 {
		 // Only ids 0 (progress) and 2 (house ad) are handled; any other id is ignored without
		 // posting.
		 if(adsHandler != null && (id == 0 || id== 2))
		 adsHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Dialog d = createAdsDialogue(id);
				if(d != null)
					try {
						d.show();
					} catch (Exception e) {
						System.out.println();
					}
					
			}
		});
	 }
	 
	 protected Dialog createAdsDialogue(final int id) 
	 {
		 Dialog dialog = null;
		 if(id == 0)
		 {
			  // The progress dialog cannot be cancelled by the user and is kept in waitDialog so
			  // dissmissAdsDialogue can close it later.
			  dialog = new ProgressDialog(this);
			  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  ((ProgressDialog)dialog).setMessage("Please wait...");
			  dialog.setCancelable(false);
			  waitDialog = dialog;
		 }
		 else if(id == 2)
		 {
			 dialog = apponAds.getHouseAdDialog();
		 }
		return  dialog;
		
	}
	
    @Override
	protected void onPause() {
		super.onPause();
		apponAds.dettachActivity();
		RewardedVideoAd.getInstance().pause();
	}
    
    
    @Override
	protected void onResume() {
		super.onResume();
		// Creates and attaches a new AppOnAds if none exists; an existing one is reattached and
		// then runs excecuteDismissEntry.
		if(apponAds == null)
		{
			apponAds = new AppOnAds();
			apponAds.attachActivity(this);
		}else
		{
			apponAds.attachActivity(this);
			apponAds.excecuteDismissEntry();
		}
		if(waitDialog != null && waitDialog.isShowing())
		{
			dissmissAdsDialogue();
		}
	    RewardedVideoAd.getInstance().resume();
	}
	
	
	 public boolean isPackageExists(String targetPackage) {
	        PackageManager pm=getPackageManager();
	        try {
	            // Returns false only when the package manager reports the name as not found.
	            pm.getPackageInfo(targetPackage,PackageManager.GET_META_DATA);
	        } catch (PackageManager.NameNotFoundException e) {
	            return false;
	        }
	        return true;
	    }
	 
	 @Override
	 public String getPackageName() {
		 String packageName = null;
		  // Returns null instead of throwing when the application context cannot supply a name.
		  try {
			  packageName = getApplicationContext().getPackageName();
		} catch (Exception e) {
		}
		return packageName;
		}

	@Override
	public void onDestroy()
	{
		// Destroys the shared AppOnAds but leaves the static field set, so the next onCreate
		// reattaches and sets up that same object.
		if(apponAds != null)
		{
			apponAds.destroy();
		}
		super.onDestroy();
	}
}
