/*
 * Stand-in for the maker's helper class, which no registry serves: the display's size.
 */
package com.arthisoftlib;

import android.content.Context;
import android.util.DisplayMetrics;

public class AISCommon {
	private Context context;

	public AISCommon(Context context) {
		this.context = context;
	}

	/** The display's {width, height} in pixels. */
	public int[] getScreenSizeInPixels() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
