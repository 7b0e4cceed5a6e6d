/*
 * Draws a hangman animation on a SurfaceView. The constructor decodes the background and nine
 * hangman bitmaps once. A thread started when the surface is created calls update and render.
 * Destroying the surface stops that thread and waits for it. The shared updates counter chooses
 * which bitmap render shows.
 */
package com.dormero.webcindario.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dormero.webcindario.R;

/**
 * Panel where the background and the hangman images are displayed. Runs an AnimationThread
 * while its surface exists, which moves the hangman on through its images and draws them.
 * @see AnimationThread
 *
 *
 */
public class Animation extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Number of updates that each hangman image stays: 25 updates at 50 a second is half a second
	 */
	static final int UPDATES_PER_IMAGE = 25;

	/**
	 * The hangman images, shown one after the other
	 */
	private static final int[] HANGMAN_IDS = { R.drawable.hangmanid0, R.drawable.hangmanid1,
			R.drawable.hangmanid2, R.drawable.hangmanid3, R.drawable.hangmanid4,
			R.drawable.hangmanid5, R.drawable.hangmanid6, R.drawable.hangmanid7,
			R.drawable.hangmanid8 };

	private Bitmap background;
	private Bitmap[] hangman = new Bitmap[HANGMAN_IDS.length];

	/**
	 * Area of the canvas that the background covers, set again at each render
	 */
	private final Rect panel = new Rect();

	/**
	 * Updates done since the animation began
	 */
	private int updates;

	/**
	 * Thread running the animation while the surface exists
	 */
	private AnimationThread thread;

	/**
	 * Creates the panel from the layout, loads its images and listens to its surface
	 * @param context
	 * @param attrs
	 */
	public Animation(Context context, AttributeSet attrs) {
		super(context, attrs);
		background = BitmapFactory.decodeResource(getResources(), R.drawable.hangman);
		for (int i = 0; i < HANGMAN_IDS.length; i++) {
			hangman[i] = BitmapFactory.decodeResource(getResources(), HANGMAN_IDS[i]);
		}
		// Registering here is what lets surfaceCreated and surfaceDestroyed start and stop the
		// thread.
		getHolder().addCallback(this);
	}

	/**
	 * Moves the hangman on to its next image every UPDATES_PER_IMAGE updates, and round again
	 */
	public void update() {
		// The counter wraps at 25 * 9 = 225, so it stays in 0..224 and render's index stays in
		// 0..8. From 224 the next update gives 0, which is the first image again.
		updates = (updates + 1) % (UPDATES_PER_IMAGE * hangman.length);
	}

	/**
	 * Draws the background over the whole panel and the current hangman image in its centre
	 * @param canvas canvas of the surface, null while no surface is ready
	 */
	public void render(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		panel.set(0, 0, canvas.getWidth(), canvas.getHeight());
		canvas.drawBitmap(background, null, panel, null);
		// Integer division: updates 0..24 show image 0, 25..49 show image 1, and so on.
		Bitmap image = hangman[updates / UPDATES_PER_IMAGE];
		// The image is centred with integer halves, so on a 300-wide canvas an image 101 wide
		// starts at x = 99.
		canvas.drawBitmap(image, (canvas.getWidth() - image.getWidth()) / 2,
				(canvas.getHeight() - image.getHeight()) / 2, null);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made each time, because a Thread cannot be started twice and the surface
		// may be created again after being destroyed.
		thread = new AnimationThread(holder, this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.setRunning(false);
		try {
			// Blocks until the loop ends, so the thread has finished before this callback returns.
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
