/*
 * Activity that plays the bundled sounds one at a time and copies the current one to external
 * storage, where it can be set as the default ringtone, alarm or notification, saved, or shared.
 * The field position is the shared state: onCreate reads it from the "index" extra, Reverse and
 * Next move it, and every copy method reads it through loadSound, which also shows the sound's
 * name. onCreate must find soundIdText before playTrack runs, and must bind the buttons before
 * adjustLayoutSizes reads them. Interstitial ads are shown or requested through showInterstitialAd
 * at almost every step.
 */
package com.mimemex.FluteRingtones;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SoundControls extends Activity implements View.OnClickListener {
	ImageView nextButton, reverseButton, pushButton, playNowButton, setAsButton, shareAsButton;
	int position = 0;
	/**
	 * Evaluated once, when the activity object is created; the directory paths below are built
	 * from it.
	 */
	String SOURCE_SDCARD = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	/**
	 * Each directory path ends with a slash, so a file name can be appended straight after it.
	 */
	String alarmsDir = SOURCE_SDCARD + "/media/alarms/";

	String ringtoneDir = SOURCE_SDCARD + "/media/Ringtone/";
	String saveDir = SOURCE_SDCARD + "/media/Save/";
	String notificationDir = SOURCE_SDCARD + "/media/Notification/";
	TextView soundIdText;
	MediaPlayer mediaPlayer;
	/**
	 * Both storage permissions are checked before any copy and requested together when one is
	 * missing.
	 */
	String[] permissions = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	/**
	 * Request code sent with the storage permission request.
	 */
	int RQP = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soundcontrol);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// AdClass.interstitialAd is used on the next line, so loadInterstitial must leave it
		// non-null or onCreate fails there.
		AdClass.loadInterstitial(this);
		AdClass.interstitialAd.setAdListener(new SoundControlsAdListener(this));
		soundIdText = (TextView) findViewById(R.id.SoundId);
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 when the "index" key is missing, so playback then starts at the
		// first sound.
		position = bundle.getInt("index");
		// Needs soundIdText, which was found above, because loadSound writes the sound's name into
		// it.
		playTrack(position);
		bindViews();
		// Must follow bindViews, since it reads the layout params of the button fields that
		// bindViews fills.
		adjustLayoutSizes();
		// Asks for the storage permissions at start-up if any is missing; playback doesn't depend
		// on the answer.
		if (!checkPermissions(SoundControls.this, permissions)) {
			ActivityCompat.requestPermissions(this, permissions,
					RQP);
		}
	}

	/**
	 * Below API 23 the storage check passes without asking, since those permissions are granted at
	 * install. On API 23 or later it returns false at the first permission not granted. Once all
	 * are granted, it also opens the system screen for modifying settings if that grant is
	 * missing, with request code 200, and still returns true. Each call can open that screen
	 * again.
	 */
	public boolean checkPermissions(final Context context,
									final String... permissions) {
		if (Build.VERSION.SDK_INT >= 23 && context != null
				&& permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}

			}

		}

		// Writing the system ringtone needs the separate "modify system settings" grant
		if (Build.VERSION.SDK_INT >= 23
				&& !Settings.System.canWrite(getApplicationContext())) {
			Intent intent = new Intent(
					android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 200);
		}
		return true;
	}

	// Scales the controls relative to a 1280px-tall reference screen
	private void adjustLayoutSizes() {

		// Sizes scale with screen height from a 1280px reference, and integer division truncates.
		// For a 1920px-tall screen, share and set become 150 high and 150*253/100 = 379 wide, and
		// reverse becomes 180 high and 180*126/120 = 189 wide. The status icon becomes 907 high,
		// 907*672/605 = 1007 wide, with a 60px bottom margin.
		int wd = this.getResources().getDisplayMetrics().widthPixels;
		int ht = this.getResources().getDisplayMetrics().heightPixels;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareAsButton.getLayoutParams();
		params.height = ht * 100 / 1280;
		params.width = params.height * 253 / 100;

		params = (LinearLayout.LayoutParams) setAsButton.getLayoutParams();
		params.height = ht * 100 / 1280;
		params.width = params.height * 253 / 100;

		params = (LinearLayout.LayoutParams) reverseButton.getLayoutParams();
		params.height = ht * 120 / 1280;
		params.width = params.height * 126 / 120;

		params = (LinearLayout.LayoutParams) pushButton.getLayoutParams();
		// Play, pause and next copy reverse's size, so reverse must be sized first.
		params.width = reverseButton.getLayoutParams().width;
		params.height = reverseButton.getLayoutParams().height;

		params = (LinearLayout.LayoutParams) playNowButton.getLayoutParams();
		params.width = reverseButton.getLayoutParams().width;
		params.height = reverseButton.getLayoutParams().height;

		params = (LinearLayout.LayoutParams) nextButton.getLayoutParams();
		params.width = reverseButton.getLayoutParams().width;
		params.height = reverseButton.getLayoutParams().height;

		RelativeLayout.LayoutParams songstatusaiconlayoutparams = (RelativeLayout.LayoutParams) findViewById(
				R.id.songstatusaicon).getLayoutParams();
		songstatusaiconlayoutparams.height = ht * 605 / 1280;

		songstatusaiconlayoutparams.width = songstatusaiconlayoutparams.height
				* 672 / 605;
		songstatusaiconlayoutparams.bottomMargin = ht * 40 / 1280;

	}

	public void bindViews() {
		reverseButton = (ImageView) findViewById(R.id.Reverse);
		pushButton = (ImageView) findViewById(R.id.Push);
		nextButton = (ImageView) findViewById(R.id.Next);
		playNowButton = (ImageView) findViewById(R.id.PlayNow);
		setAsButton = (ImageView) findViewById(R.id.SetAs);
		shareAsButton = (ImageView) findViewById(R.id.ShareAs);
		shareAsButton.setOnClickListener(this);
		playNowButton.setOnClickListener(this);

		reverseButton.setOnClickListener(this);
		pushButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		setAsButton.setOnClickListener(this);

	}

	@Override
	public void onBackPressed() {
		// The activity is finished by super first; the ad is then shown over whatever screen comes
		// next.
		super.onBackPressed();
		showInterstitialAd();
	}





	/**
	 * Tries an interstitial at positions 0, 5, 10 and so on. Then it resets and releases the old
	 * player and starts a new one for the sound at position.
	 */
	public void playTrack(int index) {
		// Tests the field position, not index; every caller shown passes position, so both are the
		// same. Opening at position 0 therefore tries an ad straight away.
		if (position % 5 == 0) {
			showInterstitialAd();
		}
		if (mediaPlayer != null) {
			// The previous player is reset and released before the next one is created, so only
			// one player holds audio resources at a time.
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer
				.create(getApplicationContext(), loadSound(position));
		mediaPlayer.start();

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.Reverse:
				// Stops at the first sound; at position 0 a Reverse tap does nothing.
				if (position > 0) {
					--position;
					playTrack(position);

				}

				break;
			case R.id.Push:

				// Swaps which of pause and play is visible, so only one of the two buttons shows
				// at a time.
				pushButton.setVisibility(View.GONE);
				playNowButton.setVisibility(View.VISIBLE);
				mediaPlayer.pause();
				showInterstitialAd();
				break;
			case R.id.PlayNow:
				playNowButton.setVisibility(View.GONE);
				pushButton.setVisibility(View.VISIBLE);
				mediaPlayer.start();
				showInterstitialAd();
				break;

			case R.id.Next:

				// Stops at the last sound: with 10 sounds, position 9 gives 9 > 9, which is false,
				// so Next does nothing there.
				if ((AdClass.ringtoneResIds.length - 1 > position)) {
					position++;
					playTrack(position);
				}
				break;

			case R.id.SetAs:

				// Permissions are checked again on each tap, and the dialog opens only once they
				// are granted.
				if (!checkPermissions(SoundControls.this, permissions)) {
					ActivityCompat.requestPermissions(this, permissions,
							RQP);
				} else {
					showSetAsDialog();
				}

				break;
			case R.id.ShareAs:
				showInterstitialAd();
				shareSound();

				break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player was created in onCreate through playTrack and is released here when the
		// activity ends.
		mediaPlayer.release();

	}





	/**
	 * Copies the current sound to ringtoneDir/GO.mp3, asks the media scanner to index it, adds it
	 * to the media store, then makes that entry the default ringtone. Every call overwrites the
	 * same GO.mp3. Returns false if reading, writing or setting the default fails.
	 */
	public boolean saveRingtone() {

		InputStream in = null;
		try {
			in = getBaseContext().getResources().openRawResource(
					loadSound(position));
			int buffer;
			byte[] bArray;
			try {
				buffer = in.available();
				bArray = new byte[buffer];
				in.read(bArray);
				in.close();
			} catch (IOException e) {
				return false;
			}
			// mkdirs also creates any missing parent folders of the ringtone directory.
			if (!new File(ringtoneDir).exists()) {
				new File(ringtoneDir).mkdirs();
			}

			try {

				FileOutputStream ringtone = new FileOutputStream(ringtoneDir
						+ "GO.mp3");
				ringtone.write(bArray);
				ringtone.flush();
				ringtone.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			// From KitKat on, only the new file is handed to the media scanner; on older versions
			// a media-mounted broadcast is sent instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File file = new File(ringtoneDir + "GO.mp3");
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(file);
				intent.setData(contentUri);
				this.sendBroadcast(intent);

			} else {
				this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + ringtoneDir + "GO.mp3"
								+ ".mp3"
								+ Environment.getExternalStorageDirectory())));

			}
			File file = new File(ringtoneDir, "GO.mp3");
			// The argument is only an initial capacity; the puts below add more entries than that.
			ContentValues values = new ContentValues(4);
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "GO.mp3");
			values.put(MediaStore.MediaColumns.SIZE, file.length());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			// All three use flags are set whichever default is chosen, so the entry appears in
			// ringtone, notification and alarm pickers alike.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			// The URI of the newly inserted media row becomes the default ringtone below.
			Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

			// Any error while setting the default makes the method return false, and then no
			// success popup appears.
			try {
				RingtoneManager
						.setActualDefaultRingtoneUri(
								this,
								RingtoneManager.TYPE_RINGTONE,
								newUri);
				showConfirmPopup("Set Ringtone Successfull");

			} catch (Throwable t) {
				t.printStackTrace();
				return false;

			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Opens the four choices (ringtone, save, alarm, notification). Each choice gets its own
	 * listener holding this activity and the dialog, and an ad is tried before the dialog shows.
	 */
	public void showSetAsDialog() {
		final Dialog dlg = new Dialog(SoundControls.this);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlg.setContentView(R.layout.dialog);
		showInterstitialAd();
		LinearLayout ringtoneButton = (LinearLayout) dlg.findViewById(R.id.Ringtone);
		LinearLayout saveButton = (LinearLayout) dlg.findViewById(R.id.Save);
		LinearLayout notificationButton = (LinearLayout) dlg.findViewById(R.id.Notification);
		LinearLayout alarmButton = (LinearLayout) dlg.findViewById(R.id.Alarm);
		ringtoneButton.setOnClickListener(new ControlsDialogButtonListener(SoundControls.this, dlg));
		saveButton.setOnClickListener(new ControlsDialogButtonListener2(SoundControls.this, dlg));
		alarmButton.setOnClickListener(new ControlsDialogButtonListener3(SoundControls.this, dlg));
		notificationButton.setOnClickListener(new ControlsDialogButtonListener4(SoundControls.this, dlg));
		dlg.show();
	}

	/**
	 * Works like saveRingtone but writes into alarmsDir and sets the default alarm. Each directory
	 * has its own GO.mp3, so the ringtone, alarm and notification copies don't overwrite each
	 * other.
	 */
	public boolean setAlarm() {
		InputStream in = null;
		try {
			in = getBaseContext().getResources().openRawResource(
					loadSound(position));
			int buffer;
			byte[] bArray;
			try {
				buffer = in.available();
				bArray = new byte[buffer];
				in.read(bArray);
				in.close();
			} catch (IOException e) {
				return false;
			}
			if (!new File(alarmsDir).exists()) {
				new File(alarmsDir).mkdirs();
			}

			try {

				FileOutputStream ringtone = new FileOutputStream(alarmsDir
						+ "GO.mp3");
				ringtone.write(bArray);
				ringtone.flush();
				ringtone.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File file = new File(alarmsDir + "GO.mp3");
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(file);
				intent.setData(contentUri);
				this.sendBroadcast(intent);

			} else {
				this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + alarmsDir + "GO.mp3" + ".mp3"
								+ Environment.getExternalStorageDirectory())));

			}
			File file = new File(alarmsDir, "GO.mp3");
			ContentValues values = new ContentValues(4);
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "GO.mp3");
			values.put(MediaStore.MediaColumns.SIZE, file.length());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			try {
				RingtoneManager
						.setActualDefaultRingtoneUri(this,
								RingtoneManager.TYPE_ALARM,
								newUri);
				showConfirmPopup("Set Alarm Successfull");
			} catch (Throwable t) {
				t.printStackTrace();
				return false;

			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// Shows the interstitial if one is ready, then requests the next one
	public void showInterstitialAd() {
		if (AdClass.interstitialAd != null
				&& AdClass.interstitialAd.isLoaded()) {
			AdClass.interstitialAd.show();
			AdClass.loadInterstitial(getApplicationContext());
		} else {
			AdClass.loadInterstitial(getApplicationContext());
		}
	}

	/**
	 * Works like saveRingtone but writes into notificationDir and sets the default notification
	 * sound.
	 */
	public boolean setNotification() {
		InputStream in = null;
		try {
			in = getBaseContext().getResources().openRawResource(
					loadSound(position));
			int buffer;
			byte[] bArray;
			try {
				buffer = in.available();
				bArray = new byte[buffer];
				in.read(bArray);
				in.close();
			} catch (IOException e) {
				return false;
			}
			if (!new File(notificationDir).exists()) {
				new File(notificationDir).mkdirs();
			}
			try {

				FileOutputStream ringtone = new FileOutputStream(
						notificationDir + "GO.mp3");
				ringtone.write(bArray);
				ringtone.flush();
				ringtone.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File file = new File(notificationDir + "GO.mp3");
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(file);
				intent.setData(contentUri);
				this.sendBroadcast(intent);

			} else {
				this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + notificationDir + "GO.mp3" + ".mp3"
								+ Environment.getExternalStorageDirectory())));

			}
			File file = new File(notificationDir, "GO.mp3");
			ContentValues values = new ContentValues(4);
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "GO.mp3");
			values.put(MediaStore.MediaColumns.SIZE, file.length());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			try {
				RingtoneManager.setActualDefaultRingtoneUri(
						SoundControls.this,
						RingtoneManager.TYPE_NOTIFICATION,
						newUri);
				showConfirmPopup("Set Notification Successfull");
			} catch (Throwable t) {
				t.printStackTrace();
				return false;

			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Tries an ad, then shows a popup with the given message and rate, share and more-apps
	 * actions. Each action listener gets this activity and the dialog, and the dialog also gets a
	 * key listener.
	 */
	public void showConfirmPopup(String content) {

		showInterstitialAd();
		final Dialog dlg = new Dialog(SoundControls.this);
		// The title-less feature has to be requested before setContentView, which comes later.
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = SoundControls.this.getLayoutInflater().inflate(
				R.layout.conformpopup, null);
		TextView title = (TextView) v.findViewById(R.id.ConformMessage);
		title.setText(content);
		TextView rateApp = (TextView) v.findViewById(R.id.txtRate);
		TextView shareApp = (TextView) v.findViewById(R.id.txtShare);
		TextView moreApps = (TextView) v.findViewById(R.id.txtMoreApps);
		rateApp.setOnClickListener(new RateAppClickListener(SoundControls.this, dlg));
		shareApp.setOnClickListener(new ShareAppClickListener(SoundControls.this, dlg));
		moreApps.setOnClickListener(new DismissDialogClickListener(SoundControls.this, dlg));
		dlg.setOnKeyListener(new DialogKeyListener(SoundControls.this));


		dlg.setContentView(v);


		dlg.show();
	}

	/**
	 * Writes the current sound under saveDir as its name plus ".mp3", so each sound keeps its own
	 * file and a repeat save rewrites it. Unlike the set methods, it sets no system default.
	 */
	public boolean saveToSaveDir() {
		InputStream in = null;
		try {
			in = getBaseContext().getResources().openRawResource(
					loadSound(position));
			int buffer;
			byte[] bArray;
			try {
				buffer = in.available();
				bArray = new byte[buffer];
				in.read(bArray);
				in.close();
			} catch (IOException e) {
				return false;
			}
			String fileName = AdClass.ringtoneNames[position] + ".mp3";
			if (!new File(saveDir).exists()) {
				new File(saveDir).mkdirs();
			}

			try {

				FileOutputStream ringtone = new FileOutputStream(saveDir
						+ fileName);
				ringtone.write(bArray);
				ringtone.flush();
				ringtone.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File file = new File(saveDir + fileName);
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(file);
				intent.setData(contentUri);
				this.sendBroadcast(intent);

			} else {
				this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + saveDir + fileName + ".mp3"
								+ Environment.getExternalStorageDirectory())));

			}
			File file = new File(saveDir, fileName);
			ContentValues values = new ContentValues(4);
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, fileName);
			values.put(MediaStore.MediaColumns.SIZE, file.length());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// The success popup is shown only after the file has been written without an error.
			showConfirmPopup("Save Ringtone Successfull");

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// Shows the sound's name and returns its raw resource id
	public int loadSound(int i) {

		soundIdText
				.setText(AdClass.ringtoneNames[i]);

		return AdClass.ringtoneResIds[i];

	}

	/**
	 * Writes the same file as saveToSaveDir, adds it to the media store, then offers that entry
	 * through a share chooser. Returns true once the chooser has been started, and false if
	 * reading or writing fails.
	 */
	public boolean shareSound() {
		InputStream in = null;
		try {
			in = getBaseContext().getResources().openRawResource(
					loadSound(position));
			int buffer;
			byte[] bArray;
			try {
				buffer = in.available();
				bArray = new byte[buffer];
				in.read(bArray);
				in.close();
			} catch (IOException e) {
				return false;
			}
			String fileName = AdClass.ringtoneNames[position] + ".mp3";
			if (!new File(saveDir).exists()) {
				new File(saveDir).mkdirs();
			}

			try {

				FileOutputStream ringtone = new FileOutputStream(saveDir
						+ fileName);
				ringtone.write(bArray);
				ringtone.flush();
				ringtone.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File file = new File(saveDir + fileName);
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(file);
				intent.setData(contentUri);
				this.sendBroadcast(intent);

			} else {
				this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + saveDir + fileName + ".mp3"
								+ Environment.getExternalStorageDirectory())));

			}
			File file = new File(saveDir, fileName);
			ContentValues values = new ContentValues(4);
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, fileName);
			values.put(MediaStore.MediaColumns.SIZE, file.length());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// The content URI of the new media row is what the receiving app gets as EXTRA_STREAM.
			Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("audio/*");

			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

			// The chooser lets the user pick the target app; success here means only that the
			// chooser was started.
			startActivity(Intent.createChooser(shareIntent, "Share Sound File"));

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
