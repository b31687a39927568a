/*
 * Checks ActivitySplash against App, an AdApplication subclass set through @Config that counts
 * promotion requests instead of showing them. One test steps the main looper clock to prove Home
 * opens only once a full second has passed, and that the splash finishes then. The other pauses
 * the splash straight after setup and expects nothing to open after the second.
 */
package com.alvitro.opo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ais.application.AdApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = ActivitySplashTest.App.class)
public class ActivitySplashTest {
	public static class App extends AdApplication {
		/**
		 * Counts calls so the test can require exactly one promotion request during setup.
		 */
		int promotions;

		@Override
		public void loadAisPromotion(Activity activity) {
			promotions++;
		}
	}

	@Test
	public void opensHomeOneSecondLater() {
		ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
		assertEquals(1, ((App) splash.getApplication()).promotions);
		TextView title = (TextView) splash.findViewById(R.id.tvSplashTitle);
		assertEquals("Font/ScriptFont.ttf",
				shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		// 900 ms is short of the delay, so nothing may start yet. The next 100 ms reaches 1000 ms,
		// and the start must appear then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(ActivityHome.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingWithinOneSecondOpensNothing() {
		// Pausing right after setup must keep the pending start from firing even after a full
		// second.
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().pause().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
