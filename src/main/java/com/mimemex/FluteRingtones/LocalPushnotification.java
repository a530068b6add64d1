/*
 * Broadcast receiver that posts a notification with the app name and a fixed message. Tapping it
 * opens SplaseActivity through a back stack built from that activity's declared parents.
 */
package com.mimemex.FluteRingtones;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

public class LocalPushnotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent1) {
		Intent resultIntent = new Intent(context, SplaseActivity.class);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Adds the parent activities declared for SplaseActivity, so Back from the opened screen
		// goes to them and not straight out of the app.
		stackBuilder.addParentStack(SplaseActivity.class);
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent of this kind
		// before the new one is made.
		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
		Notification mBuilder = new NotificationCompat.Builder(context).setContentTitle(context.getResources().getString(R.string.app_name)).setContentText("hi friends ,use Flute Ringtones and set Flute ringtone your incoming call and enjoy")
				.setSmallIcon(R.mipmap.appicon).setContentIntent(resultPendingIntent).build();
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Every post uses id 0, so a new notification replaces the one already shown and they
		// never pile up.
		notificationManager.notify(0, mBuilder);
	}

}
