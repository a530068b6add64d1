package com.mimemex.FluteRingtones;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.b.bb;
import android.support.v4.b.bv;

/**
 * Posts the same fixed notification on any broadcast it receives. The incoming intent's contents
 * are not read.
 */
public class LocalPushnotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent1) {
		Intent resultIntent = new Intent(context, SplaseActivity.class);
		bv stackBuilder = bv.a(context);
		stackBuilder.a(SplaseActivity.class);
		stackBuilder.a(resultIntent);
		// FLAG_CANCEL_CURRENT cancels an earlier pending intent with request code 0 and replaces
		// it with this one.
		PendingIntent resultPendingIntent =
				stackBuilder.a(0, PendingIntent.FLAG_CANCEL_CURRENT);
		Notification mBuilder = new bb.d(context).a(context.getResources().getString(R.string.app_name)).b("hi friends ,use Flute Ringtones and set Flute ringtone your incoming call and enjoy")
				.a(R.mipmap.appicon).a(resultPendingIntent).a();
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is always 0, so a new notification replaces one that is still showing instead of
		// stacking.
		notificationManager.notify(0, mBuilder);
	}

}
