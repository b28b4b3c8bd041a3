/*
 * Shows an SVG picture for colouring: blocks marked filled are painted in their fill colour and
 * every line path is drawn over them, through a matrix that starts at device width over SVG width.
 * One finger pans, two fingers pinch-zoom between that start scale and MAX_SCALE, and after each
 * move checkBounds shifts the matrix so the picture keeps covering a device-wide square. Lifting
 * the last finger maps the touch point back into SVG units and marks each block that contains it
 * as filled, and the invalidate that follows every event repaints it. The matrix and its inverse
 * are created on the first draw with an entity, and touch handling relies on them.
 */
package dalratia.vdta.artcoloring.app.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;
import dalratia.vdta.artcoloring.app.Tools.Utils;

public class PathView extends View {

    private static final String TAG = "PathView";

    private int mode = NONE;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private static final float MAX_SCALE = 50f;
    private static final float MIN_PINCH_DISTANCE = 10f;

    /**
     * Finger spacing at the last zoom step; each move scales by the ratio to it, so zoom builds up
     * in small steps.
     */
    private float oldDis = 1f;

    private PointF startPoint, midPoint;

    private Matrix viewMatrix, temMatrix, inverseMatrix;
    /**
     * The fit scale, which is also the lower zoom limit in checkMaxScale.
     */
    private float mStartScale;

    /**
     * boundsRectF is the square from (0, 0) to device width; temRectF holds the mapped SVG bounds.
     */
    private RectF boundsRectF, temRectF;

    private float[] matrixValues;

    private SvgRawEntity mSvgEntity;

    private Paint mBlockPathPaint, mLinePathPaint;

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBlockPathPaint = new Paint();
        mBlockPathPaint.setDither(true);
        mBlockPathPaint.setStyle(Paint.Style.FILL);

        mLinePathPaint = new Paint();
        mLinePathPaint.setDither(true);
        mLinePathPaint.setStrokeWidth(4);
        mLinePathPaint.setStyle(Paint.Style.FILL);

        startPoint = new PointF();
        midPoint = new PointF();
        boundsRectF = new RectF(0, 0, Utils.getDeviceWidth(context),
                Utils.getDeviceWidth(context));
        temRectF = new RectF();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSvgEntity != null) {
            if (viewMatrix == null) {
                viewMatrix = new Matrix();
                if (mStartScale == 0) {
                    // For example, a device width of 1080 and an SVG width of 540 give 2.
                    mStartScale = (float) Utils.getDeviceWidth(getContext())
                            / (float) mSvgEntity.getWidth();
                }
                viewMatrix.postScale(mStartScale, mStartScale);
            }
            if (inverseMatrix == null) {
                inverseMatrix = new Matrix();
            }
            // This replaces the canvas matrix, so the paths below are drawn in SVG units.
            canvas.setMatrix(viewMatrix);

            if (mSvgEntity.getSvgBlockPathWrapperList() != null) {
                for (int i = 0; i < mSvgEntity.getSvgBlockPathWrapperList().size(); i++) {
                // Only blocks marked filled are painted; the rest leave the background showing.
                if (mSvgEntity.getSvgBlockPathWrapperList().get(i).isFilled()) {
                    mBlockPathPaint.setColor(
                        mSvgEntity.getSvgBlockPathWrapperList().get(i).getFillColor());
                    canvas.drawPath(mSvgEntity.getSvgBlockPathWrapperList().get(i).getPath(),
                        mBlockPathPaint);
                }
            }
            }

            // Line paths are drawn after the blocks, so outlines sit on top.
            if (mSvgEntity.getSvgLinePathWrapperList() != null) {
                for (int i = 0; i < mSvgEntity.getSvgLinePathWrapperList().size(); i++) {
                mLinePathPaint.setColor(
                    mSvgEntity.getSvgLinePathWrapperList().get(i).getFillColor());
                canvas.drawPath(mSvgEntity.getSvgLinePathWrapperList().get(i).getPath(),
                    mLinePathPaint);
            }
            }
        }
    }

    /**
     * Returns a factor that keeps the resulting X scale between mStartScale and MAX_SCALE. E.g. at
     * scale 40, a request of 1.5 would give 60, so the factor becomes 50 / 40 = 1.25.
     */
    private float checkMaxScale(Matrix matrix, float value) {
        if (matrixValues == null) {
            matrixValues = new float[9];
        }
        matrix.getValues(matrixValues);
        float factor;
        if (matrixValues[Matrix.MSCALE_X] * value > MAX_SCALE) {
            factor = MAX_SCALE / matrixValues[Matrix.MSCALE_X];
        } else if (matrixValues[Matrix.MSCALE_X] * value < mStartScale) {
            factor = mStartScale / matrixValues[Matrix.MSCALE_X];
        } else {
            factor = value;
        }
        return factor;
    }

    /**
     * 触碰两点间距离
     */
    private float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 取手势中心点
     */
    private PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
                // Every final lift, including the end of a drag, hit-tests the point and may fill
                // a block.
                updatePath(event.getX(), event.getY());
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the zoom; the remaining finger does not pan
                // until a new down event.
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDis = distance(event);
                // Fingers closer than 10 px don't start a zoom, which keeps tiny spacings out of
                // the ratio newDist / oldDis.
                if (oldDis > MIN_PINCH_DISTANCE) {
                    midPoint = middle(event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Pans by the movement since the last event, then moves startPoint along so
                    // that each move adds only its own delta.
                    viewMatrix.postTranslate(event.getX() - startPoint.x, event.getY()
                        - startPoint.y);
                    checkBounds(viewMatrix);
                    startPoint.set(event.getX(), event.getY());
                } else if (mode == ZOOM) {
                    float newDist = distance(event);
                    if (newDist > MIN_PINCH_DISTANCE) {
                        // E.g. a spacing that grows from 200 to 220 gives 1.1 before clamping.
                        float scale = (newDist / oldDis);
                        scale = checkMaxScale(viewMatrix, scale);
                        // The pivot is recomputed on every move, so the zoom follows the fingers.
                        middlePoint(midPoint, event);
                        viewMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        checkBounds(viewMatrix);
                    }
                    // Updated even when the new spacing is too small, so the next ratio starts
                    // from the current spacing.
                    oldDis = distance(event);
                }
                break;

        }
        // Every event repaints, and returning true keeps the rest of the gesture coming to this
        // view.
        invalidate();
        return true;
    }

    public void setSvgEntity(SvgRawEntity svgEntity) {
        this.mSvgEntity = svgEntity;
    }

    /**
     * Writes into the given point instead of allocating a new one.
     */
    public PointF middlePoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2);
        return point;
    }

    /**
     * Shifts the matrix so that the mapped SVG bounds keep covering boundsRectF, a square as wide
     * as the device. For example, a mapped left edge at 30 with the box at 0 gives xOffset -30.
     * When the content is smaller than the box, both edge checks pass and the right or bottom one
     * wins.
     */
    public void checkBounds(Matrix matrix) {
        if (temMatrix == null) {
            temMatrix = new Matrix();
        }
        // Without an entity, temRectF keeps its earlier contents, which are empty at first.
        if (mSvgEntity != null) {
            temRectF.set(0, 0, mSvgEntity.getWidth(), mSvgEntity.getHeight());
        }
        temMatrix.set(matrix);
        temMatrix.mapRect(temRectF);
        float xOffset = 0;
        float yOffset = 0;
        if (temRectF.left > boundsRectF.left) {
            xOffset = -(temRectF.left - boundsRectF.left);
        }
        if (temRectF.right < boundsRectF.right) {
            xOffset = boundsRectF.right - temRectF.right;
        }
        if (temRectF.top > boundsRectF.top) {
            yOffset = -(temRectF.top - boundsRectF.top);
        }
        if (temRectF.bottom < boundsRectF.bottom) {
            yOffset = boundsRectF.bottom - temRectF.bottom;
        }
        matrix.postTranslate(xOffset, yOffset);
    }

    private void updatePath(final float x, final float y) {
        float[] endPoint = new float[] { x, y };
        RectF rectF = new RectF();
        // The inverse maps the screen point back into SVG units.
        viewMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(endPoint);

        for (SvgRawPathWrapper svgRawPathWrapper : mSvgEntity.getSvgBlockPathWrapperList()) {
            svgRawPathWrapper.getPath().computeBounds(rectF, true);
            Region region = new Region();
            // The region covers the path's filled area, clipped to its own bounds truncated to
            // ints.
            region.setPath(
                svgRawPathWrapper.getPath(),
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right,
                    (int) rectF.bottom)
            );
            // The point is truncated to ints, and overlapping blocks that contain it are all
            // marked; the invalidate in onTouchEvent shows the change.
            if (region.contains((int) endPoint[0], (int) endPoint[1])) {
                svgRawPathWrapper.setFilled(true);
            }
        }
    }
}
