/*
 * Models one sprite that scrolls vertically across the screen and fades by its position. The
 * constructor picks a random speed, shrinks the base bitmap by a random factor and places the
 * sprite just above the top edge at a random x. move shifts it by speed and wraps it at either
 * edge, and updateAlpha sets the fade from y. All instances share one static Paint, so the alpha
 * from the most recent updateAlpha call applies to whichever petal is drawn next.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FallingPetal {

	private Bitmap b;
	private float x;
	private float y;
	private float speed;
	int minSpeed = 60; // default speed
	int maxSpeed = 150; // default max speed
	float scale;
	private float startOffset;
	private int width;
	private int height;
	private float easing;
	private boolean done;
	private int bottomLimit;
	private float drift;
	private boolean movingDown;

	public FallingPetal(Bitmap base, int screenWidth, int screenHeight) {
		Random r = new Random();
		// With the default limits nextInt(91) gives 0..90, so speed spans 61..151 pixels per move.
		speed = (r.nextInt(this.maxSpeed - this.minSpeed + 1) + 1) + this.minSpeed;
		// factor lies in [0, 0.5); anything at or below 0.1 is raised to 0.1, so the sprite is 10%
		// to under 50% of the base size.
		float factor = r.nextFloat() * 0.5f;
		if (factor <= 0.1) {
			factor = 0.1f;
		}
		width = (int) (base.getWidth() * factor);
		height = (int) (base.getHeight() * factor);
		// A small base can still round to zero, and a quarter of the base size is used instead.
		if (width == 0 || height == 0) {
			width = base.getWidth() / 4;
			height = base.getHeight() / 4;
		}
		b = Bitmap.createScaledBitmap(base, width, height, true);
		// x starts somewhere in [1, screenWidth + 1).
		startOffset = 1 + r.nextFloat() * screenWidth;
		x = startOffset;
		// Starting at minus the sprite height puts it just above the top edge.
		y = -b.getHeight();
		// The wrap point is one sprite height past screenHeight, so the sprite leaves view before
		// it jumps back.
		bottomLimit = b.getHeight() + screenHeight;
		easing = 8.0f;
		done = false;
		drift = r.nextFloat() * 3;
		// controls left/right drift
		if (drift >= 1.5) {
			drift = drift - 3;
		}
		// Each new petal resets the shared paint to fully opaque.
		paint.setAlpha(255); 
	}

	static Paint paint = new Paint();

	/**
	 * Shifts both coordinates by the current easing step, with each sign chosen by comparing the
	 * sprite's centre with the target, and then decays the step.
	 */
	public void moveTowards(float xTarget, float yTarget) {
		float x_center = x + (b.getWidth() / 2.0f);
		float y_center = y + (b.getHeight() / 2.0f);
		if (x_center <= xTarget) {
			x -= easing;
			if (y_center <= yTarget) {
				y -= easing;
				updateAlpha();
			} else {
				y += easing;
				updateAlpha();
			}
		} else {
			x += easing;
			if (y_center <= yTarget) {
				y -= easing;
				updateAlpha();
			} else {
				y += easing;
				updateAlpha();

			}
		}
		// From 8, the step falls below 1 on the 20th call (8 × 0.9^20 ≈ 0.97) and then resets to
		// 8.
		easing *= 0.9; // slow down the animation the nearer to the destination
						// it gets
		if (easing < 1) {
			easing = 8.0f;
			done = false;
		}

	}

	public void draw(Canvas canvas, Paint myPaint) {
		canvas.drawBitmap(b, x, y, paint);
	}

	public void move(boolean down) {
		movingDown = down;
		if (movingDown) {
			y += speed; // move down
			updateAlpha();
			// Wrapping puts y just above the top edge, so a falling petal re-enters from the top
			// at the same speed.
			if (y >= bottomLimit) {
				y = -b.getHeight(); // Start from the top after last limit
			}
		} else {
			y -= speed; // move up
			updateAlpha();
			// Rising petals wrap to bottomLimit, one sprite height below the screen.
			if (y <= -b.getHeight()) {
				y = bottomLimit;
			}
		}

	}

	public boolean isDone() {
		return done;
	}
	
	
	public void updateAlpha() {
		if (movingDown) {
			// Thresholds use integer division. With bottomLimit 900, a falling sprite is opaque
			// down to y 450, then alpha is 190 to 600, 150 to 675, 125 to 720, 100 to 750, 75 to
			// 771, 50 to 787 and 25 to 800, and it is invisible beyond that.
			if (y <= (bottomLimit / 2)) {
				paint.setAlpha(255);
			} else if (y > (bottomLimit / 2) && y <= (bottomLimit * 2 / 3)) {
				paint.setAlpha(190);
			} else if (y > (bottomLimit * 2 / 3) && y <= (bottomLimit * 3 / 4)) {
				paint.setAlpha(150);
			} else if (y > (bottomLimit * 3 / 4) && y <= (bottomLimit * 4 / 5)) {
				paint.setAlpha(125);
			} else if (y > (bottomLimit * 4 / 5) && y <= (bottomLimit * 5 / 6)) {
				paint.setAlpha(100);
			} else if (y > (bottomLimit * 5 / 6) && y <= (bottomLimit * 6 / 7)) {
				paint.setAlpha(75);
			} else if (y > (bottomLimit * 6 / 7) && y <= (bottomLimit * 7 / 8)) {
				paint.setAlpha(50);
			} else if (y > (bottomLimit * 7 / 8) && y <= (bottomLimit * 8 / 9)) {
				paint.setAlpha(25);
			} else {
				paint.setAlpha(0);
			}
		}else{
			// Rising uses a mirrored scale. With bottomLimit 900 it is opaque from y 450 down,
			// then alpha is 190 to 300, 170 to 225, 150 to 180, 125 to 150, 100 to 128, 75 to 112,
			// 50 to 100 and 25 to 90, and it is invisible below 90.
			if (y >= (bottomLimit / 2)) {
				paint.setAlpha(255);
			} else if (y < (bottomLimit / 2) && y >= (bottomLimit / 3)) {
				paint.setAlpha(190);
			} else if (y < (bottomLimit / 3) && y >= (bottomLimit / 4)) {
				paint.setAlpha(170);
			} else if (y < (bottomLimit / 4) && y >= (bottomLimit / 5)) {
				paint.setAlpha(150);
			} else if (y < (bottomLimit / 5) && y >= (bottomLimit / 6)) {
				paint.setAlpha(125);
			} else if (y < (bottomLimit / 6) && y >= (bottomLimit / 7)) {
				paint.setAlpha(100);
			} else if (y < (bottomLimit / 7) && y >= (bottomLimit / 8)) {
				paint.setAlpha(75);
			} else if (y < (bottomLimit / 8) && y >= (bottomLimit / 9)) {
				paint.setAlpha(50);
			} else if (y < (bottomLimit / 9) && y >= (bottomLimit / 10)) {
				paint.setAlpha(25);
			} else {
				paint.setAlpha(0);
			}
		}
	}

	public void updateScale(){
		scale = Mustache_Setting_Activity.scale;
	}

}
