/*
 * Tests Animation by rendering it into an offscreen bitmap and reading its pixels, using native
 * graphics so the drawing really fills pixels. One test steps update by hand, and the other lets
 * the surface callbacks drive the thread.
 */
package com.dormero.webcindario.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationTest {

	/** Colours of the placeholder images: the background, then hangmanid0 to hangmanid8 */
	private static final int BACKGROUND = 0xFFF2EEDC;
	private static final int[] HANGMAN = { 0xFFE53935, 0xFFFB8C00, 0xFFC0A000, 0xFF43A047,
			0xFF00897B, 0xFF1E88E5, 0xFF5E35B1, 0xFFD81B60, 0xFF6D4C41 };

	private final Animation animation = new Animation(RuntimeEnvironment.getApplication(), null);

	/** Renders the panel into a bitmap and returns the colours at its centre and at a corner */
	private int[] frame() {
		Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		animation.render(new Canvas(bitmap));
		// The centre pixel lies under the centred hangman image, and the pixel near the
		// bottom-left corner shows the background.
		return new int[] { bitmap.getPixel(150, 200), bitmap.getPixel(5, 395) };
	}

	private void update(int times) {
		for (int i = 0; i < times; i++) {
			animation.update();
		}
	}

	@Test
	public void updatesMoveTheHangmanThroughItsNineImagesAndRoundAgain() {
		assertEquals(HANGMAN[0], frame()[0]);
		assertEquals(BACKGROUND, frame()[1]);
		update(Animation.UPDATES_PER_IMAGE - 1);
		assertEquals(HANGMAN[0], frame()[0]);
		update(1);
		assertEquals(HANGMAN[1], frame()[0]);
		assertEquals(BACKGROUND, frame()[1]);
		// After 25 updates the counter is 25. Seven image lengths more make 200, and 200 / 25 = 8
		// selects the last image.
		update(Animation.UPDATES_PER_IMAGE * 7);
		assertEquals(HANGMAN[8], frame()[0]);
		// The counter reaches 225, which wraps to 0, so the first image shows again.
		update(Animation.UPDATES_PER_IMAGE);
		assertEquals(HANGMAN[0], frame()[0]);
		animation.render(null);
	}

	@Test
	public void theSurfaceStartsAndStopsTheLoop() throws InterruptedException {
		SurfaceHolder holder = animation.getHolder();
		// The callback is taken from the fake holder so that surface creation and destruction can
		// be called directly.
		SurfaceHolder.Callback callback = shadowOf(animation).getFakeSurfaceHolder().getCallbacks().iterator().next();
		for (int run = 0; run < 2; run++) {
			callback.surfaceCreated(holder);
			int before = frame()[0];
			// 25 * 20 * 3 = 1500 ms is three image lengths if updates come every 20 ms, so the
			// image should have moved on.
			Thread.sleep(Animation.UPDATES_PER_IMAGE * 20 * 3);
			callback.surfaceDestroyed(holder);
			int stopped = frame()[0];
			assertNotEquals(before, stopped);
			Thread.sleep(Animation.UPDATES_PER_IMAGE * 20 * 3);
			// An unchanged frame after the same wait shows the thread has stopped. The second pass
			// checks that a fresh thread starts.
			assertEquals(stopped, frame()[0]);
		}
	}
}
