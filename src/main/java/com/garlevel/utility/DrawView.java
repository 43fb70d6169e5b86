/*
 * The Android View that hosts the game canvas. Touches are packed into TouchRequestQueue jobs in
 * onTouchEvent and unpacked in processRequest, which calls the canvas's press, drag and release
 * handlers with the finger number. onDraw paints the canvas, and a GameThread started by
 * threadStart keeps asking for redraws.
 */
package com.garlevel.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view that shows the game canvas. Touches go through TouchRequestQueue: each finger's press,
 * drag and release becomes one request, with the finger (the pointer id, which stays the same while
 * the finger is down) packed above the kind of touch: eventType = kind | finger << FINGER_SHIFT.
 * The game draws at the view's own size, so points pass through as they come.
 */
public class DrawView extends View implements TouchProcessHandler {

	/**
	 * The kind takes the low 8 bits and the pointer id the bits above: finger 2 released packs to
	 * 2 | 2 << 8 = 514.
	 */
	private static final int FINGER_SHIFT = 8;
	private static final int PRESSED = 0;
	private static final int DRAGGED = 1;
	private static final int RELEASED = 2;

	private final GameCanvas canvas;
	private GameThread thread;

	/**
	 * Takes over the canvas of an earlier view when one is passed in.
	 */
	public DrawView(Context context, Object savedObject) {
		super(context);
		// Passing an earlier GameCanvas keeps the game's state for the new view; anything else
		// starts a new canvas.
		if (savedObject instanceof GameCanvas) {
			canvas = (GameCanvas) savedObject;
		} else {
			canvas = GameCanvas.getNewInstance(context);
		}
		canvas.setParent(this);
		// Registered at construction, so queued touches reach this view's processRequest.
		TouchRequestQueue.getInstance().registerHandler(this);
	}

	public GameCanvas getCanvas() {
		return canvas;
	}

	@Override
	protected void onDraw(Canvas g) {
		// All drawing goes through the canvas; the invalidate calls from GameThread lead here.
		canvas.paint(g);
	}

	public void threadStart() {
		// Guarded so that a second start does not run two redraw loops at once.
		if (thread == null) {
			thread = new GameThread(this);
			thread.start();
		}
	}

	public void threadStop() {
		if (thread != null) {
			thread.stopThread();
			// Dropped so that threadStart can build a new loop, since a stopped GameThread stays
			// stopped.
			thread = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// For a press or release, getActionIndex is the pointer that changed; the other
			// fingers get no request.
			addTouch(event, event.getActionIndex(), PRESSED);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move event carries every finger that is down, so each one gets a drag request,
			// moved or not.
			for (int i = 0; i < event.getPointerCount(); i++) {
				addTouch(event, i, DRAGGED);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			addTouch(event, event.getActionIndex(), RELEASED);
			break;
		}
		// Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
		return true;
	}

	private void addTouch(MotionEvent event, int index, int kind) {
		// The coordinates are cut to whole pixels.
		TouchRequestQueue.getInstance().addJob((int) event.getX(index), (int) event.getY(index),
				kind | event.getPointerId(index) << FINGER_SHIFT);
	}

	@Override
	public void processRequest(TouchRequestObject requestObject) throws Exception {
		int x = requestObject.getX();
		int y = requestObject.getY();
		int finger = requestObject.getEventType() >> FINGER_SHIFT;
		// 514 unpacks to finger 514 >> 8 = 2 and kind 514 & 255 = 2, a release.
		switch (requestObject.getEventType() & ((1 << FINGER_SHIFT) - 1)) {
		case PRESSED:
			canvas.pointerPressed(x, y, finger);
			break;
		case DRAGGED:
			canvas.pointerDragged(x, y, finger);
			break;
		case RELEASED:
			canvas.pointerReleased(x, y, finger);
			break;
		}
	}

	@Override
	public void handleException(TouchRequestObject requestObject, Exception e) {
		// The failed request is dropped after the trace.
		e.printStackTrace();
	}

	@Override
	public void handleError(TouchRequestObject requestObject, Error e) {
		e.printStackTrace();
	}
}
