/*
 * Parses the IMAGEPATH string extra into a URI and loads it into ivImage. setContentView must come
 * first, or findViewById finds no ivImage.
 */
package com.alvitro.opo;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.arthisoftlib.ArthisoftActivity;

/**
 * Shows the image that ActivityHome passes as the "IMAGEPATH" extra.
 */
public class ActivityEdit extends ArthisoftActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity_image layout is shared with ActivityGlass, so both screens look up the same
		// ivImage id.
		setContentView(R.layout.activity_image);
		((ImageView) findViewById(R.id.ivImage)).setImageURI(Uri
				.parse(getIntent().getStringExtra("IMAGEPATH")));
	}
}
