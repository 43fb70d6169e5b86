// Stand-in for the ad SDK class RemindersAlerts: a reminder-notification service that is not rebuilt here; it
// schedules no reminder.
package com.garlevel.adssdk;

import android.content.Context;

public class RemindersAlerts {

	public static void resetAlarm(boolean on, Context context, String alarmName) {
	}
}
