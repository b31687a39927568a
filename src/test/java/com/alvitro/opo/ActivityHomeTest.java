/*
 * Drives ActivityHome under Robolectric and checks it by what it shows and starts. setUp builds a
 * fresh resumed activity for each test, and the tests read started intents, dialogs and requested
 * permissions from the ShadowActivity. The interstitial finishes loading only when the main looper
 * runs a posted task, so idling the looper is what makes home.inters report loaded. Permission
 * answers go straight to onRequestPermissionsResult with code 9. ArthisoftActivity passes them to
 * PermissionUtils and on to the listener that the last click left pending.
 */
package com.alvitro.opo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {
	/**
	 * Only the grant results decide the outcome in PermissionUtils; this array just fills the
	 * permissions argument.
	 */
	private static final String[] STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE };

	private ActivityController<ActivityHome> controller;
	private ActivityHome home;
	private ShadowActivity shadow;

	@Before
	public void setUp() {
		// setup() runs create, start, postCreate, resume and visible, so every view can be looked
		// up at once.
		controller = Robolectric.buildActivity(ActivityHome.class).setup();
		home = controller.get();
		shadow = shadowOf(home);
	}

	private void click(int id) {
		home.findViewById(id).performClick();
	}

	@Test
	public void homeShowsMenuBannerAndAd() {
		TextView title = home.findViewById(R.id.tvHomeTitle);
		// Robolectric's shadow records the asset path as the family name, so this proves the title
		// font was created from that asset.
		assertEquals("Font/ScriptFont.ttf",
				shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		assertTrue(((FloatingActionsMenu) home.findViewById(R.id.fbHomeMain)).isExpanded());
		LinearLayout ads = home.findViewById(R.id.ll_home_ads);
		// Repeated pause/resume rounds must not pile up banners: exactly one child is expected
		// afterwards.
		controller.pause().resume().pause().resume();
		assertEquals(1, ads.getChildCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.inters.isLoaded());
		// Destroying the activity must take the banner out of the layout again.
		controller.pause().stop().destroy();
		assertEquals(0, ads.getChildCount());
	}

	@Test
	public void settingRowsStartTheirIntentsAndClose() {
		int[] rows = { R.id.ll_st_more, R.id.ll_st_like, R.id.ll_st_rate };
		// The dialog is reopened for each row because each row click must dismiss it. Its window
		// width and height are checked as exact pixel values every time.
		for (int i = 0; i < rows.length; i++) {
			click(R.id.fbHomeSetting);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(240, dialog.getWindow().getAttributes().width);
			assertEquals(156, dialog.getWindow().getAttributes().height);
			dialog.findViewById(rows[i]).performClick();
			// getNextStartedActivity also consumes the intent, so each round sees only its own
			// row's ACTION_VIEW.
			assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		// Back first shows the exit question rather than finishing. No only dismisses it.
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.alt_message_exit),
				((TextView) dialog.findViewById(R.id.tvAlertMessage)).getText().toString());
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		// Yes is clicked on the dialog fetched before the first answer, so this passes only if
		// that dialog's button still finishes the activity after the second back press.
		dialog.findViewById(R.id.btnYes).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void collageAsksPermissionThenOpensGalleryAndAd() {
		// The ad is loaded before the click so that the grant can show it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.inters.isLoaded());
		click(R.id.fbHomeCollage);
		assertEquals(9, shadow.getLastRequestedPermission().requestCode);
		// Clearing makes the next started activity the one caused by the grant, not anything
		// earlier.
		shadow.clearNextStartedActivities();
		home.onRequestPermissionsResult(9, STORAGE, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(ActivityGallery.class.getName(), intent.getComponent().getClassName());
		// Showing uses the ad up, and it must be loaded again once the looper runs, so Home is
		// expected to request a new load after the close.
		assertFalse(home.inters.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.inters.isLoaded());

		// Two rows are inserted before the gallery is built, so its query is expected to return
		// exactly two.
		for (int i = 0; i < 2; i++) {
			home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new ContentValues());
		}
		GridView grid = Robolectric.buildActivity(ActivityGallery.class, intent)
				.setup().get().findViewById(R.id.gvGallery);
		assertEquals(2, grid.getAdapter().getCount());
	}

	@Test
	public void glassShowsThePickedImage() {
		pick(R.id.fbHomeGlass, ActivityGlass.class);
	}

	@Test
	public void editShowsThePickedImage() {
		pick(R.id.fbHomeEdit, ActivityEdit.class);
	}

	/**
	 * Shared by the Glass and Edit tests. A denied answer starts nothing. With the permission then
	 * granted up front, PermissionUtils answers at once with no request, so the click goes
	 * straight to the image picker. A cancelled pick starts nothing, and an OK pick opens screen.
	 */
	private void pick(int button, Class<? extends Activity> screen) {
		click(button);
		shadow.clearNextStartedActivities();
		home.onRequestPermissionsResult(9, STORAGE, new int[] { PackageManager.PERMISSION_DENIED });
		assertNull(shadow.getNextStartedActivity());

		shadowOf(home.getApplication()).grantPermissions(STORAGE);
		click(button);
		Intent picker = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
		// A cancelled result with null data must start no screen.
		shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		// Robolectric decodes no picked file, so a resource stands for the picked image.
		Uri image = Uri.parse("android.resource://com.alvitro.opo/" + R.drawable.bg_button);
		shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The picked URI is passed on unchanged as its string form.
		assertEquals(image.toString(), intent.getStringExtra("IMAGEPATH"));
		ImageView view = Robolectric.buildActivity(screen, intent).setup().get()
				.findViewById(R.id.ivImage);
		// A non-null drawable shows the target screen actually resolved the URI into an image.
		assertNotNull(view.getDrawable());
	}
}
