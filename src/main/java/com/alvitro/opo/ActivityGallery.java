/*
 * Queries the MediaStore for every external image's ID and file path and binds each row to one
 * cell of the grid. SimpleCursorAdapter puts the path string into the ivGallery ImageView of
 * item_gallery.
 */
package com.alvitro.opo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;

import com.arthisoftlib.ArthisoftActivity;

/**
 * First screen of the collage flow: the device's images in a grid.
 */
public class ActivityGallery extends ArthisoftActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		// No selection, arguments or sort order are given, so every image comes back in the
		// provider's default order. _ID is requested because a CursorAdapter needs an "_id"
		// column.
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID,
						MediaStore.Images.Media.DATA }, null, null, null);
		GridView gvGallery = findViewById(R.id.gvGallery);
		// For an ImageView, SimpleCursorAdapter sets the DATA string as an image URI. Flags of 0
		// register no content observer, so images added later don't show until the screen is built
		// again.
		gvGallery.setAdapter(new SimpleCursorAdapter(this,
				R.layout.item_gallery, cursor,
				new String[] { MediaStore.Images.Media.DATA },
				new int[] { R.id.ivGallery }, 0));
	}
}
