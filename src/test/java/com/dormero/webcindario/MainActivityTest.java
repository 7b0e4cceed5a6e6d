/*
 * Starts the activity through Robolectric from the package's launch intent, then checks the title,
 * the masked word and the type of the panel.
 */
package com.dormero.webcindario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dormero.webcindario.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as its launcher does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheHiddenWordAndThePanel() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dormero.webcindario");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so onCreate has already
		// read the word file and set the mask.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals("Hangman", activity.getActionBar().getTitle());
		String hidden = ((TextView) activity.findViewById(R.id.word)).getText().toString();
		// Spaces are removed first, leaving one underscore per letter, which is five for
		// NUMBER_OF_LETTERS = 5.
		assertEquals("_".repeat(MainActivity.NUMBER_OF_LETTERS), hidden.replace(" ", ""));
		assertTrue(activity.findViewById(R.id.animation) instanceof Animation);
	}
}
