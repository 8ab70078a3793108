/*
 * Holds one randomly shrunk bitmap that a caller moves each frame with fall or moveTowards and
 * then paints with draw, all instances sharing one static Paint.
 */
package cymelor.hairstylemustachechanger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FallingItem {
	private float x;
	private float y;
	private float speed;
	private Bitmap bitmap;
	private  int width;
	private  int height;
	private float startX;
	int maxAlpha = 255;
	private int limitY;
	private float step;
	private boolean settled;
	private float drift;
	float alpha;
	
	// Paint shared by all falling items
	static Paint sharedPaint = new Paint();
	
	public FallingItem(Bitmap bitmap, int h, int w){
		Random r = new Random();
		this.speed = 1 + r.nextFloat() * 2;

		// s ends up 0.3 for any draw up to 0.4, otherwise between 0.4 and 0.5, so a 200-pixel-wide
		// bitmap most often becomes 60 pixels wide.
		float s = r.nextFloat()*0.5f;
		if (s<=0.4)
			s=0.3f;
		width = (int) (bitmap.getWidth()*s);
		height = (int) (bitmap.getHeight()*s);
		if(width==0||height==0){
			width = bitmap.getWidth()/4;
			height = bitmap.getHeight()/4;
		}
		// scale the bitmap by the random factor
		this.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		this.startX = r.nextFloat()*w;
		this.x = startX;
		// Starting one bitmap height above the top keeps the item out of view until it moves, and
		// limitY likewise lies one height below h.
		this.y = - this.bitmap.getHeight();
		this.limitY = h+this.bitmap.getHeight();
		this.step=8;
		this.settled = false;
		// drift ends up between -1.5 and 1.5 pixels per call.
		this.drift = r.nextFloat()*3;
		if (drift>=1.5)
			drift = drift - 3;
		
		// The Paint is static, so each new item resets the alpha for every item.
		sharedPaint.setAlpha(maxAlpha);
	}
	
	public float getX() {
		return x;
	}

	public void moveTowards(float tx, float ty) {
		float x1 = this.x + bitmap.getWidth() / 2.0f;
		float y1 = this.y + bitmap.getHeight() / 2.0f;
		// Compares the bitmap centre with the point: x goes left by step when the centre is at or
		// left of tx, else right, and y goes up when the centre is at or above ty, else down.
		if (x1 <= tx){
			x -= step;
			if(y1 <= ty)
				y -= step;
			else
				y += step;
		}else{
			x += step;
			if (y1 <= ty)
				y -= step;
			else
				y += step;
		}
		
		// From 8 the step shrinks by a tenth per call, falls below 1 on the 20th call and restarts
		// at 8.
		step*=0.9;
		
		if(step<1){
			step=8;
			this.settled=false;
		}
		
	}

	public void draw(Canvas canvas, Paint paint) {
		// The bitmap is drawn 50 pixels left of x, using the shared Paint.
		canvas.drawBitmap(bitmap, x-50, y, sharedPaint);
	}
	
	public void setSettled(boolean b){
		this.settled = b;
	}

	public float getY() {
		return y;
	}

	/**
	 * With down true the item moves down and wraps to just above the top. With false it moves up
	 * and wraps to limitY. Both cases return x to startX.
	 */
	public void fall(boolean down) {

		if(down){
			y+=speed;
			x+=drift;
			if (y >= limitY){
				y = - bitmap.getHeight();
				x=startX;
			}
		}else{
			y-=speed;
			x+=drift;
			if(y <= -bitmap.getHeight()){
				y = limitY;
				x=startX;
			}
		}
	}

	public boolean isSettled() {
		return this.settled;
	}
	
	public Bitmap getBitmap(){
		return this.bitmap;
	}
	
	public void applyAlphaSetting(){
		this.alpha = Mustache_Setting_Activity.alpha;
	}

}
