/*
 * Stand-in for the maker's application class and its ad helpers, which no registry serves: the
 * banner is a plain placeholder, and the maker's promotion server can't be had here.
 */
package ais.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdApplication extends Application {
	public interface AdLoadedListener {
		void onAdLoaded(boolean status);
	}

	private AdLoadedListener adLoadedListener;
	private TextView banner;

	public void setOnAdLoadedListener(AdLoadedListener adLoadedListener) {
		this.adLoadedListener = adLoadedListener;
	}

	/** Puts one placeholder banner into the layout, replacing the one put there before. */
	public void setAdToLayout(LinearLayout layout, Activity activity) {
		destroy();
		banner = new TextView(activity);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		layout.addView(banner);
		if (adLoadedListener != null) {
			adLoadedListener.onAdLoaded(true);
		}
	}

	public void destroy() {
		if (banner != null && banner.getParent() != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
		}
		banner = null;
	}

	/** The maker's promotion server can't be had here, so this shows nothing. */
	public void loadAisPromotion(Activity activity) {
	}

	public void showMoreApps(Activity activity) {
		view(activity, "market://search?q=pub:Arthisoft");
	}

	public void likeOnFacebook(Activity activity) {
		view(activity, "https://www.facebook.com/arthisoft");
	}

	public void rateApp(Activity activity) {
		view(activity, "market://details?id=" + activity.getPackageName());
	}

	private void view(Activity activity, String uri) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
