/*
 * Draws part of a ring as a polyline centred half the default button size in from the view's
 * bottom-right corner. setStartAngle resets the path to the start point, and each setAngle call
 * then appends segments from the previous angle to the new one, so the arc grows step by step.
 * Radius and stroke width should be set before these calls, since they fix the radius of each
 * point. Alpha is kept on the paint, not on the view.
 */
package dalratia.ramotion.circlemenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Helper view to create a ring effect
 */
public class RingEffectView extends View {

    private static final int STEP_DEGREE = 5;

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mRadius;
    private float mStartAngle;
    private float mAngle;

    final float density;
    final float defaultDistance;

    private static final float DEFAULT_DISTANCE = 84f;
    private static final int DEFAULT_BUTTON_SIZE = 56;

    public RingEffectView(Context context) {
        this(context, null);
    }

    public RingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        density = context.getResources().getDisplayMetrics().density;
        // Default button size of 56 scaled to pixels, so at density 2 this is 112.
        defaultDistance = DEFAULT_BUTTON_SIZE * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mPath.isEmpty()) {
            canvas.save();
            // Moves the origin to the ring centre; with 112 px the centre sits 56 px from the
            // right and bottom edges.
            canvas.translate(getWidth() - defaultDistance / 2
                    , getHeight() - defaultDistance / 2);
            canvas.drawPath(mPath, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // Maps 0..1 to 0..255 with truncation, so 0.5 gives 127.
        mPaint.setAlpha((int) (255 * alpha));
        invalidate();
    }



    @Override
    public float getAlpha() {
        return mPaint.getAlpha() / 255f;
    }

    public float getAngle() {
        return mAngle;
    }

    public void setAngle(float angle) {
        float dA = angle - mAngle;
        // For a change of 12 degrees this gives 2 whole steps and a remainder of 2, adding points
        // at +5, +10 and finally +12.
        int stepCount = (int) (dA / STEP_DEGREE);
        float last = dA % STEP_DEGREE;

        float strokeWidth = mPaint.getStrokeWidth();
        // Insets by half the stroke so the stroke's outer edge lies on mRadius.
        float strokeRadius = mRadius - strokeWidth * .5f;

        for (int i = 1; i <= stepCount; i++) {
            float a = mStartAngle + mAngle + i * STEP_DEGREE;
            float x = (float) Math.cos(Math.toRadians(a)) * strokeRadius;
            float y = (float) Math.sin(Math.toRadians(a)) * strokeRadius;
            mPath.lineTo(x, y);
        }
        float a = mStartAngle + mAngle + stepCount * STEP_DEGREE + last;
        float x = (float) Math.cos(Math.toRadians(a)) * strokeRadius;
        float y = (float) Math.sin(Math.toRadians(a)) * strokeRadius;
        mPath.lineTo(x, y);
        mAngle = angle;

        invalidate();
    }

    public float getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
        mAngle = 0;

        float strokeWidth = mPaint.getStrokeWidth();
        float strokeRadius = mRadius - strokeWidth * .5f;

        // Drops any earlier arc, so later setAngle values are measured from mStartAngle again.
        mPath.reset();
        float x = (float) Math.cos(Math.toRadians(mStartAngle)) * strokeRadius;
        float y = (float) Math.sin(Math.toRadians(mStartAngle)) * strokeRadius;
        mPath.moveTo(x, y);
    }

    public void setStrokeColor(int strokeColor) {
        mPaint.setColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
    }

    public void setRadius(int radius) {
        mRadius = radius ;
    }
    public int getRadius() {
        return mRadius;
    }
}
