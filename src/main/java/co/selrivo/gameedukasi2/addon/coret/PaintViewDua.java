/*
 * Draws touches onto an offscreen bitmap and shows it: onSizeChanged builds the bitmap, either the
 * template scaled to the view or a blank one, and a Canvas over it. A touch-down puts a circle of
 * brushWidth on the path. Each move stamps circles along the segment straight into the bitmap,
 * with a radius that shrinks as the finger moves faster, and a touch-up commits what is left.
 * onDraw paints white, then the bitmap, then the pending path. The Paint object comes from the
 * activity, and its color is set again on each touch-down.
 */
package co.selrivo.gameedukasi2.addon.coret;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import co.selrivo.gameedukasi2.R;

public class PaintViewDua extends View {
	/**
	 * The last stamped point, moved forward by each interpolated step.
	 */
	public float     		touchX, touchY;
	public Bitmap    		bitmap,templateBitmap;
	public Canvas    		canvas;
	public Paint     		paint;
	private Paint      		bitmapPaint;
	
	public int viewHeight = 0;
	public int viewWidth = 0;
	
	public float brushWidth = 3;
	public int brushColor = Color.argb(255, 0, 0, 0);
	public String colorMode = "";

	public static final float TOUCH_TOLERANCE = 4;
	private Path path;
	/**
	 * Radius of the last stamped circle, where the next segment's interpolation begins.
	 */
	public float brushRadius;

	public PaintViewDua(Context context, Paint paint, Bitmap templateBitmap) {
		super(context);

		this.paint = paint;
		path = new Path();

		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		// Only a placeholder until onSizeChanged replaces it with a bitmap the size of the view.
		bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
		this.templateBitmap = templateBitmap;

	}

	@Override
	protected void onDraw(Canvas c) {

		// The white fill shows through the transparent pixels of a blank bitmap and matches the
		// eraser's white.
		c.drawColor(Color.WHITE);
		c.drawBitmap( bitmap, 0, 0, bitmapPaint);

		c.drawPath( path,  paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startStroke(x,y);
			break;
		case MotionEvent.ACTION_MOVE:
			moveStroke(x,y);
			break;
		case MotionEvent.ACTION_UP:
			finishStroke();
			break;
		default:
			// Other actions return without redrawing.
			return true;
		}

		invalidate();
		return true;
	}

	private void startStroke(float x, float y) {
		path.reset();
		path.moveTo(x, y);
		touchX = x;
		touchY = y;
		brushRadius = brushWidth;

		if(colorMode == "white"){
			paint.setColor(Color.rgb(255, 255, 255));
			brushRadius = 20;
		}else{
			paint.setColor(brushColor);
		}
		path.addCircle(x, y, brushRadius, Path.Direction.CW);
	}

	private void moveStroke(float x, float y) {

		float dx = Math.abs(x - touchX);
		float dy = Math.abs(y - touchY);
		// Speed thinning: a tenth of the distance moved is taken from brushWidth; with width 10, a
		// 30 px move gives radius 7, and a 100 px move gives 0, which is clamped to 1.
		double jarak = Math.sqrt(dx*dx+dy*dy) * 0.1;

		float decrease = (float) (brushWidth - jarak);
		if(decrease <= 1){
			decrease = 1;
		}
		drawInterpolatedLine(touchX,touchY,x,y,(int) brushRadius,(int) decrease);
		brushRadius = decrease;
	}

	// Stamps circles along the line, blending the radius from sourceRadius to targetRadius
	public void drawInterpolatedLine(float startX, float startY, float endX, float endY, int sourceRadius, int targetRadius)
	{
		float dx = (endX - startX);
		int distanceX = (int) Math.abs(dx);
		float dy = (endY - startY);
		int distanceY = (int) Math.abs(dy);
		// One circle per pixel of distance, and the loop stops one step short of the end; a 3 by 4
		// px move gives 5 steps and stamps 4 circles. Moves under 2 px stamp nothing and leave
		// touchX as it was, so the distance builds up until a later move.
		int stepCount = (int) Math.sqrt(  (distanceX*distanceX + distanceY*distanceY) );
		for(int i = 1 ; i < stepCount ; i++){
			float x = (int) ((int) (i * dx / stepCount) + startX);
			float y = (int) ((int) (i * dy / stepCount) + startY);
			// Linear blend; with source 10, target 5, 5 steps and i = 2, the radius is 10 +
			// (int)(-2.0) = 8.
			float stepRadius = (int) ((targetRadius - sourceRadius) * i / (float) stepCount) + sourceRadius;
			path.addCircle(x, y, stepRadius, Path.Direction.CW);
			// Each circle goes onto the bitmap at once, then the path is reset so only the current
			// point stays pending.
			canvas.drawPath( path,  paint);
			path.close();
			path.reset();
			path.moveTo(x, y);
			touchX = x;
			touchY = y;
			brushRadius = stepRadius;
		}
	}

	private void finishStroke() {
		// On a tap with no moves, the path still holds the circle from startStroke, so this draws
		// that dot onto the bitmap.
		path.lineTo(touchX, touchY);
		canvas.drawPath( path, paint);
		path.reset();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		if(templateBitmap != null){
			// The template is stretched to the exact view size, and any size change replaces the
			// bitmap and drops earlier strokes.
			bitmap = Bitmap.createScaledBitmap(templateBitmap, w, h, false);
		}else{
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		canvas = new Canvas(bitmap);

	}

}
