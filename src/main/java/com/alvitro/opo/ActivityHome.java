/*
 * Runs the home screen, where a floating action menu leads to the settings, collage, glass and
 * edit flows while banner and interstitial ads load around them. onCreate starts the interstitial,
 * binds the views, and builds the exit and settings dialogs once; later taps only show them. Glass
 * and edit each ask PermissionUtils for request 9, store their choice in FROM, and open the system
 * image picker. onActivityResult then reads FROM to send the picked image URI, as the IMAGEPATH
 * extra, to ActivityGlass or ActivityEdit.
 */
package com.alvitro.opo;

import ais.application.AdApplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aispermission.PermissionUtils;
import com.arthisoftlib.AISCommon;
import com.arthisoftlib.ArthisoftActivity;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityHome extends ArthisoftActivity implements OnClickListener {
	private Typeface tf_home_title;
	TextView tvHomeTitle;
	private FloatingActionsMenu fbHomeMain;
	private FloatingActionButton fbHomeSetting, fbHomeCollage, fbHomeGlass,
			fbHomeEdit;

	/**
	 * Request codes that onActivityResult uses to tell the returning result apart.
	 */
	private static final int INTENT_CAMERA = 115;
	private static final int INTENT_GALLERY =110;
	/**
	 * Static reference to the current home screen, passed to PermissionUtils, AISCommon and
	 * AdApplication helpers.
	 */
	public static Activity context;
	private String imageFilename;
	private Dialog dialog;
	private LayoutParams lp;
	AdApplication myApp;
	LinearLayout adLayout;
	private Dialog dialog_alert;
	private LayoutParams lp_dialog_alert;
	/**
	 * FROM holds GLASS or EDIT while the picker is open; it starts at 0, which matches neither.
	 */
	private  int GLASS=10;
	private  int EDIT=20;
	private int FROM=0;

	InterstitialAd inters;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Assigned before DialogExit and SettingScreen run, because both pass this static
		// reference to AISCommon.
		context = ActivityHome.this;
		tf_home_title = Typeface.createFromAsset(getAssets(), "Font/ScriptFont.ttf");

		inters = new InterstitialAd(this);
		inters.setAdUnitId(getString(R.string.INTERSTITIAL_UNIT_ID));
		// Each close requests a new ad, so a later showInterstitial call can find a loaded one
		// again.
		inters.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Interstitial();

			}
		});
		// First load; nothing shows until isLoaded turns true.
		Interstitial();

		DefineViews();
		DialogExit();
		SettingScreen();
	}

	/*
	 * 
	 * ads
	 */
	private void Interstitial() {
		// Builds a plain request with no targeting and starts an asynchronous load.
		AdRequest adRequest = new AdRequest.Builder().build();
		inters.loadAd(adRequest);
	}

	private void DefineViews() {
		adLayout=findViewById(R.id.ll_home_ads);
		myApp = ((AdApplication) getApplication());
		fbHomeMain = findViewById(R.id.fbHomeMain);
		fbHomeSetting = findViewById(R.id.fbHomeSetting);
		fbHomeCollage = findViewById(R.id.fbHomeCollage);
		fbHomeGlass = findViewById(R.id.fbHomeGlass);
		fbHomeEdit = findViewById(R.id.fbHomeEdit);
		
		tvHomeTitle=findViewById(R.id.tvHomeTitle);
		tvHomeTitle.setTypeface(tf_home_title);

		fbHomeSetting.setOnClickListener(this);
		fbHomeCollage.setOnClickListener(this);
		fbHomeGlass.setOnClickListener(this);
		fbHomeEdit.setOnClickListener(this);

		// Opens the menu at launch so the four buttons show without tapping the main button.
		fbHomeMain.expand();

	}

	private void showInterstitial() {
		// Does nothing while no ad has finished loading, so callers can call it right after
		// starting another screen.
		if (inters != null && inters.isLoaded()) {
			inters.show();
		}
	}

	@Override
	public void onClick(View v) {
		// Each button id maps to one flow; any other id is ignored.
		switch (v.getId()) {
		case R.id.fbHomeSetting:
			Setting();
			break;

		case R.id.fbHomeCollage:
			Collage();
			break;

		case R.id.fbHomeGlass:
			Glass();
			break;

		case R.id.fbHomeEdit:
			Edit();
			break;
		}
	}

	private void Setting() {
		ShowSettingDialog();

	}

	private void Collage() {
		// Only a granted response for request 9 opens the gallery screen; a denial leaves the user
		// here, and FROM is not touched.
		PermissionUtils.requestPermission(ActivityHome.context,
				9,
				new PermissionUtils.OnRequestedPermissionListener() {
					@Override
					public void onPermissionResult(int responsePermission,
							boolean isPermissionGranted) {
						if (responsePermission == 9
								&& isPermissionGranted) {
							Intent intent=new Intent(ActivityHome.this, ActivityGallery.class);
								startActivity(intent);
							
							showInterstitial();
							
							
						}
					}
				});
	}

	private void Glass() {
		PermissionUtils.requestPermission(ActivityHome.context,
				9,
				new PermissionUtils.OnRequestedPermissionListener() {
					@Override
					public void onPermissionResult(int responsePermission,
							boolean isPermissionGranted) {
						if (responsePermission == 9 && isPermissionGranted) {
							// Must be set before the picker opens, since onActivityResult picks
							// the target screen only from this field.
							FROM=GLASS;
					
							 Intent intent = new Intent(Intent.ACTION_PICK,
							 android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							 // The picked image comes back through onActivityResult under
							 // INTENT_GALLERY.
							 startActivityForResult(intent, INTENT_GALLERY);
							 showInterstitial();

						}
					}
				});
	}

	private void Edit() {
		PermissionUtils.requestPermission(ActivityHome.context,
				9,
				new PermissionUtils.OnRequestedPermissionListener() {
					@Override
					public void onPermissionResult(int responsePermission,
							boolean isPermissionGranted) {
						if (responsePermission == 9 && isPermissionGranted) {
							// Same path as Glass, except that FROM routes the result to
							// ActivityEdit.
							FROM=EDIT;
					
							 Intent intent = new Intent(Intent.ACTION_PICK,
							 android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							 startActivityForResult(intent, INTENT_GALLERY);
							 showInterstitial();

						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// INTENT_CAMERA starts ActivityEdit with no image extra; INTENT_GALLERY needs RESULT_OK
		// and non-null data before reading the URI.
		switch (requestCode) {
			case INTENT_CAMERA:
				Log.i("Image File Name", imageFilename);
				startActivity(new Intent(getApplicationContext(),
						ActivityEdit.class));
				showInterstitial();
				break;
				
			case INTENT_GALLERY:
				if (resultCode == Activity.RESULT_OK) {
					if (null != data) {
						Uri selectedImage = data.getData();
						// EDIT goes to ActivityEdit and GLASS to ActivityGlass; with FROM still 0
						// neither starts, but showInterstitial below still runs.
						if(FROM==EDIT){
							Intent intent = new Intent(getApplicationContext(),
									ActivityEdit.class);
									// The URI is passed as its string form under the IMAGEPATH
									// key.
									intent.putExtra("IMAGEPATH", selectedImage.toString());
							startActivity(intent);
						}
						else if(FROM==GLASS){
							Intent intent = new Intent(getApplicationContext(),
									ActivityGlass.class);
									intent.putExtra("IMAGEPATH", selectedImage.toString());
							startActivity(intent);
						}
						showInterstitial();
					}
				}
				break;

			
		}
		
		
	}

	void loadAd() {
		// Runs on every resume, so the banner in ll_home_ads is requested again each time this
		// screen returns; the loaded callback ignores its status.
		myApp.setAdToLayout(adLayout, context);
		myApp.setOnAdLoadedListener(new AdApplication.AdLoadedListener() {
			@Override
			public void onAdLoaded(boolean status) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the application's ad resources when this screen is destroyed.
		myApp.destroy();
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; only the exit dialog's Yes button calls finish.
		ShowExitDialog();
		

	}

	/**
	 * Builds the settings dialog once and computes its size into lp; ShowSettingDialog later only
	 * displays it.
	 */
	private void SettingScreen() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_setting);
		showInterstitial();

		LinearLayout ll_st_more = dialog
				.findViewById(R.id.ll_st_more);
		LinearLayout ll_st_like = dialog
				.findViewById(R.id.ll_st_like);
		LinearLayout ll_st_rate = dialog
				.findViewById(R.id.ll_st_rate);

		Typeface tf = Typeface.createFromAsset(getAssets(), "Font/idolwild.ttf");

		// Each of these ids must exist in dialog_setting, or the cast-and-call fails with a null
		// view.
		int tvID[] = { R.id.tvStTitile, R.id.tvMore, R.id.tvLike, R.id.tvRate };
		for (int i = 0; i < tvID.length; i++) {
			((TextView) dialog.findViewById(tvID[i])).setTypeface(tf);
			showInterstitial();

		}

		ll_st_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.showMoreApps(context);
				// Each row runs its AdApplication action and then closes the dialog.
				dialog.cancel();

			}
		});
		ll_st_like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.likeOnFacebook(context);
				dialog.cancel();
				
			}
		});
		ll_st_rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.rateApp(context);
				dialog.cancel();
			}
		});

		// Window Dimension------------------
		lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		AISCommon ais = new AISCommon(ActivityHome.context);
		int size[] = ais.getScreenSizeInPixels();
		// Width is size[0] minus a quarter of it, and height is a third of size[1], in integer
		// pixels: with 1080 and 1920 the dialog is 810 by 640.
		lp.width = size[0] - (size[0] / 4);
		lp.height = size[1] / 3;
		// -------------------------------------
	}

	private void ShowSettingDialog() {
		dialog.show();

		// The transparent background and the size precomputed in lp are applied on every show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setAttributes(lp);
	}

	private void DialogExit() {
		// Builds the exit dialog once, with its message text, fonts, buttons and size.
		dialog_alert = new Dialog(this);
		dialog_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_alert.setContentView(R.layout.dialog_alert);

		TextView tvAlertMessage = dialog_alert
				.findViewById(R.id.tvAlertMessage);
		LinearLayout btnYes = dialog_alert
				.findViewById(R.id.btnYes);
		LinearLayout btnNo = dialog_alert
				.findViewById(R.id.btnNo);

		tvAlertMessage.setText(getResources()
				.getString(R.string.alt_message_exit));

		Typeface tf = Typeface.createFromAsset(getAssets(), "Font/idolwild.ttf");

		int tvID[] = { R.id.tvAlertMessage, R.id.tvYes, R.id.tvNo, };
		for (int i = 0; i < tvID.length; i++) {
			((TextView) dialog_alert.findViewById(tvID[i])).setTypeface(tf);
		}

		// Listener
		btnYes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes ends the home screen and closes the dialog, while No only closes it.
				finish();
				dialog_alert.cancel();
			}
		});

		btnNo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_alert.cancel();
			}
		});

		// Window Dimension------------------
		lp_dialog_alert = new WindowManager.LayoutParams();
		lp_dialog_alert.copyFrom(dialog_alert.getWindow().getAttributes());
		AISCommon ais = new AISCommon(ActivityHome.context);
		int size[] = ais.getScreenSizeInPixels();
		lp_dialog_alert.width = size[0] - (size[0] / 4);
		// Height comes from size[0], the same value as the width: with size[0] of 1080 the dialog
		// is 810 by 540.
		lp_dialog_alert.height = size[0] / 2;
		// -------------------------------------
	}

	private void ShowExitDialog() {
		dialog_alert.show();
		dialog_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Applies the size precomputed in lp_dialog_alert each time the dialog is shown.
		dialog_alert.getWindow().setAttributes(lp_dialog_alert);
	}

}
