package com.dormero.webcindario.animation;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Thread that executes the game animation by repeatedly updating and rendering the animation,
 * and controlling frame rate. A frame is render and inserted into a SurfaceView.
 * @see Animation
 * 
 *
 */
public class AnimationThread extends Thread {
	
	/**
	 * SurfaceHolder to manage access to animation panel
	 */
	private SurfaceHolder surfaceHolder;
	
	/**
	 * Panel where background and hangman images are displayed
	 */
	private Animation animationPanel;

	/**
	 * Set only if game is paused or resumed
	 * @param running
	 */
	public void setRunning(boolean running) {
		// Read by the loop in run(); setting it false ends the thread after the current frame. It
		// must be true before start(), or run() returns at once.
		this.running = running;
	}

	/**
	 * To check if game is running.
	 */
	private volatile boolean running;
	
	/**
	 * Gives a frame period of 1000 / 50 = 20 ms.
	 */
	private static final int MAX_FPS = 50;
	// maximum number of frames to be skipped
	private static final int MAX_FRAME_SKIPS = 5;
	// the frame period
	private static final int FRAME_PERIOD = 1000 / MAX_FPS;
	
	/**
	 * Creates a new thread and assigns the surfaceHolder and the animation panel
	 * @param surfaceHolder
	 * @param animationPanel
	 */
	public AnimationThread(SurfaceHolder surfaceHolder,
			Animation animationPanel) {
		this.surfaceHolder = surfaceHolder;
		this.animationPanel = animationPanel;
	}
	
	@Override
    public void run() {
	    Canvas canvas;
	    Log.d("animation", "Starting animation loop");

	    long beginTime;		// the time when the cycle begun
	    long timeDiff;		// the time it took for the cycle to execute
	    int sleepTime;		// ms to sleep (<0 if we're behind)
	    int framesSkipped;	// number of frames being skipped 
	    
	    while (running) {
	      // Cleared each pass so that if lockCanvas throws, the finally block does not post the
	      // previous frame's canvas again.
	      canvas = null;
	      try {
	        canvas = this.surfaceHolder.lockCanvas();
	        synchronized (surfaceHolder) {
	          beginTime = System.currentTimeMillis();
	          framesSkipped = 0;	// resetting the frames skipped
	          // update game state
	          this.animationPanel.update();
	          // render state to the screen
	          // draws the canvas on the panel
	          this.animationPanel.render(canvas);
			  // calculate how long did the cycle take
			  timeDiff = System.currentTimeMillis() - beginTime;
			  // calculate sleep time
			  sleepTime = (int)(FRAME_PERIOD - timeDiff);
			
			  if (sleepTime > 0) {
			  	// if sleepTime > 0 we're OK
			  	try {
			  		// send the thread to sleep for a short period
			  		// very useful for battery saving
			  		Thread.sleep(sleepTime);	
                  } catch (InterruptedException e) {}
              }
			
			  // With sleepTime -25 this runs two extra updates (-25, -5, then 15), keeping state
			  // on schedule without drawing; at most five per frame.
			  while (sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {
			  	// we need to catch up
			  	this.animationPanel.update(); // update without rendering
			  	sleepTime += FRAME_PERIOD;	  // add frame period to check if in next frame
			  	framesSkipped++;
			  }
            }
          }
          finally {
        	// in case of an exception the surface is not left in 
        	// an inconsistent state
            if (canvas != null) {
              surfaceHolder.unlockCanvasAndPost(canvas);
            }
          }	
        }
      }
}
