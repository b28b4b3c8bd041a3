/*
 * Animates an SVG picture being coloured in, one block path at a time, into a square off-screen
 * bitmap as wide as the device, which is this ImageView's image. start() stamps a clock, and each
 * onDraw reads the elapsed time: first a white trace with a coloured marker runs along the current
 * path, then after the fill delay the path is filled with rising alpha, and new frames are
 * requested until the fill time ends. updatePreviewConfig then picks the next index from
 * paintingOrderList and restarts the clock, and once the order is used up the whole picture is
 * drawn and the state becomes finished. State changes go to an optional listener.
 */
package dalratia.vdta.artcoloring.app.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;
import dalratia.vdta.artcoloring.app.Tools.Utils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDrawingUtils;

public class ImagePreview extends AppCompatImageView {

    /**
     * Animation states in the order onDraw moves through them; getState returns one of these and
     * the listener receives each change.
     */
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_TRACE_STARTED = 1;
    public static final int STATE_FILL_STARTED = 2;
    public static final int STATE_FINISHED = 3;

    private static final float SUPER_MIN_MULTIPLIER = .75f;
    private static final float SUPER_MAX_MULTIPLIER = 10f;

    private float normalizedScale;

    private float minScale;
    private float maxScale;
    private float superMinScale;
    private float superMaxScale;
    private float[] matrixValues;

    private int viewWidth;
    private int viewHeight;
    private int prevViewWidth;
    private int prevViewHeight;
    private float DENSITY;
    private float DELTA_DIST;
    /**
     * Device width in pixels; public and static, so every construction overwrites it for all
     * instances, and it sizes both the bitmap and the start scale.
     */
    public static float SCREEN_SIZE;

    private Matrix matrix;
    private Matrix prevMatrix;
    private ImageView.ScaleType mScaleType;

    private boolean onDrawReady;

    /**
     * When set, the next updatePreviewConfig paints every block path at full colour instead of
     * picking the next path, then clears the flag.
     */
    private boolean completeAll = false;

    private Paint mTextPaint;
    private Paint mBlockPathPaint, mBlockBorderPaint, mHighlightPaint,
        mLinePathPaint, linePaint;
    private Context context;

    private OnStateChangeListener mOnStateChangeListener;

    private SvgRawEntity mSvgRawEntity;
    private List<SvgRawPathWrapper> highlightPathList = new ArrayList<>();
    /**
     * Indices into the entity's block path list, in the order the paths are animated; step walks
     * through it.
     */
    public List<Integer> paintingOrderList = new ArrayList<>();

    /**
     * 16 dp converted to pixels, e.g. 48 px at density 3.
     */
    private float mMarkerLength;
    private long mStartTime;
    /**
     * Both point at the same Path of the current block: one is traced, the other filled.
     */
    private Path animationLinePath, animationBlockPath;
    private int animationColor;
    /**
     * Length of the current path from measurePath, used as the full span of the dash intervals.
     */
    private float pathLength;
    /**
     * Nothing clears this bitmap between frames, so each trace and fill adds onto what earlier
     * frames left, until clear() paints it white.
     */
    private Bitmap colorBitmap;
    private Canvas colorCanvas;

    public ImagePreview(Context context) {
        this(context, null);
    }

    public ImagePreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureImageView(context);
    }

    private void configureImageView(Context context) {
        matrix = new Matrix();
        prevMatrix = new Matrix();
        matrixValues = new float[9];
        normalizedScale = 1;
        if (mScaleType == null) {
            mScaleType = AppCompatImageView.ScaleType.FIT_CENTER;
        }
        minScale = 1;
        maxScale = 3;
        superMinScale = SUPER_MIN_MULTIPLIER * minScale;
        superMaxScale = SUPER_MAX_MULTIPLIER * maxScale;
        setImageMatrix(matrix);
        setScaleType(AppCompatImageView.ScaleType.FIT_CENTER);

        DENSITY = getResources().getDisplayMetrics().density;
        DELTA_DIST = 2f * DENSITY;
        SCREEN_SIZE = Utils.getDeviceWidth(getContext());

        mBlockPathPaint = new Paint();
        mBlockPathPaint.setAntiAlias(true);
        mBlockPathPaint.setDither(true);
        mBlockPathPaint.setFilterBitmap(true);
        mBlockPathPaint.setStyle(Paint.Style.FILL);

        mBlockBorderPaint = new Paint();
        mBlockBorderPaint.setAntiAlias(true);
        mBlockBorderPaint.setDither(true);
        mBlockBorderPaint.setColor(Color.BLACK);
        mBlockBorderPaint.setFilterBitmap(true);
        mBlockBorderPaint.setStrokeWidth(0.5f);
        mBlockBorderPaint.setStyle(Paint.Style.STROKE);

        mHighlightPaint = new Paint();
        mHighlightPaint.setAntiAlias(true);
        mHighlightPaint.setColor(Color.argb(200, 0, 0, 0));
        mHighlightPaint.setDither(true);
        mHighlightPaint.setFilterBitmap(true);
        mHighlightPaint.setStyle(Paint.Style.FILL);

        mLinePathPaint = new Paint();
        mLinePathPaint.setAntiAlias(true);
        mLinePathPaint.setDither(true);
        mLinePathPaint.setColor(Color.argb(100, 0, 0, 0));
        mLinePathPaint.setFilterBitmap(true);
        mLinePathPaint.setStrokeWidth(0.25f);
        mLinePathPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.25f, getResources().getDisplayMetrics()));
        linePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.BLACK);

        // The bitmap is a square of SCREEN_SIZE pixels, and setImageBitmap makes the view show
        // whatever colorCanvas draws into it.
        colorBitmap = Bitmap.createBitmap((int) SCREEN_SIZE, (int) SCREEN_SIZE,
            Bitmap.Config.ARGB_8888);
        colorCanvas = new Canvas(colorBitmap);
        setImageBitmap(colorBitmap);

        mMarkerLength = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        this.context = context;
        onDrawReady = false;
    }

    public void setSvgRawEntity(SvgRawEntity entity) {
        this.mSvgRawEntity = entity;
    }

    /**
     * Starts or restarts the animation
     */
    public void start() {

        mStartTime = System.currentTimeMillis();
        changeState(STATE_TRACE_STARTED);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * If the state is already trace-started, changeState does nothing and the listener gets no
     * event. After reset() the start time is 0, so the elapsed time is huge and the first draw
     * goes straight to the end branch, where the flag paints every block.
     */
    public void complete() {
        completeAll = true;
        changeState(STATE_TRACE_STARTED);
        invalidate();
    }

    public void reset() {
        // In the not-started state onDraw returns right after the base draw, so the bitmap is
        // shown as it stands.
        mStartTime = 0;
        changeState(STATE_NOT_STARTED);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void clear() {
        // This does not invalidate; the white bitmap appears on the next draw.
        colorCanvas.drawColor(Color.WHITE);
    }

    public void setToFinishedFrame() {
        // A start time of 1 puts the elapsed time far past the fill window, and since the state is
        // finished the next onDraw goes straight to drawAllPaths.
        mStartTime = 1;
        changeState(STATE_FINISHED);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public int getState() {
        return mState;
    }

    private int mState = STATE_NOT_STARTED;

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    /**
     * The listener fires only on a real change; setting the current state again is ignored.
     */
    private void changeState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(state);
        }
    }

    /**
     * Built once, on the first draw with an entity, and kept afterwards, so a later entity keeps
     * the first scale.
     */
    private Matrix viewMatrix;

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawReady = true;

        super.onDraw(canvas);
        if (mState == STATE_NOT_STARTED) {
            return;
        }

        //calculate matrix
        if (mSvgRawEntity != null) {
            if (viewMatrix == null) {
                viewMatrix = new Matrix();
                if (mStartScale == 0) {
                    // Fits the SVG width to the bitmap, e.g. SCREEN_SIZE 1080 over an SVG width of
                    // 540 gives 2.
                    mStartScale = SCREEN_SIZE / (float) mSvgRawEntity.getWidth();
                }
                viewMatrix.postScale(mStartScale, mStartScale);
            }
            if (inverseMatrix == null) {
                inverseMatrix = new Matrix();
            }
            // The view canvas uses the ImageView's own image matrix, while the bitmap canvas gets
            // the SVG scale, so paths are drawn in SVG units.
            canvas.setMatrix(getImageMatrix());
            colorCanvas.setMatrix(viewMatrix);
        }

        long timeMilis = System.currentTimeMillis() - mStartTime;

        drawLineAnimation(timeMilis);

        // The fill phase starts once the elapsed time passes mFillStart, and its progress is
        // clamped to 0..1; e.g. with mFillStart 1000 and mFillTime 500, 1250 ms gives 0.5.
        if (timeMilis > VAVAPokeColoringDrawingUtils.mFillStart) {
            // The state only moves forward here, so each path produces one fill event.
            if (mState < STATE_FILL_STARTED) {
                changeState(STATE_FILL_STARTED);
            }
            drawBlockAnimation(VAVAPokeColoringDrawingUtils.constrain(0, 1,
                (timeMilis - VAVAPokeColoringDrawingUtils.mFillStart) * 1f
                    / VAVAPokeColoringDrawingUtils.mFillTime));
        }

        //animate
        if (timeMilis < VAVAPokeColoringDrawingUtils.mFillStart + VAVAPokeColoringDrawingUtils.mFillTime) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // True means another path was picked, so start() restarts the clock for it. False
            // means the order is used up, an entry was null, or there is no entity, and the whole
            // picture is drawn once. A finished preview only draws its whole picture again.
            if (mState != STATE_FINISHED && updatePreviewConfig()) {
                start();
            } else {
                drawAllPaths();
                changeState(STATE_FINISHED);
            }
        }
    }

    /**
     * Scales the colour's own alpha by the progress value: alpha 255 at 0.5 gives (int) 127.5 =
     * 127. Because the bitmap keeps earlier frames, these fills stack up over the phase.
     */
    public void drawBlockAnimation(float value) {
        if (animationBlockPath != null && mBlockPathPaint != null) {
            float alphaRatio = Color.alpha(animationColor) / 255f;
            int alpha = (int) (value * alphaRatio * 255f);
            mBlockPathPaint.setARGB(alpha, Color.red(animationColor), Color.green(animationColor),
                Color.blue(animationColor));
            colorCanvas.drawPath(animationBlockPath, mBlockPathPaint);
        }
    }

    private void drawLineAnimation(long timeMilis) {

        // getInterpolation from 0 to 1
        float value = VAVAPokeColoringDrawingUtils.constrain(0, 1,
            (float) timeMilis / (float) VAVAPokeColoringDrawingUtils.mTraceTimePerGlyph);
        // Interpolated trace progress in path units, e.g. pathLength 400 at an interpolated 0.25
        // gives offset 100.
        float offset = VAVAPokeColoringDrawingUtils.INTERPOLATOR.getInterpolation(value) * pathLength;

        linePaint.setColor(Color.WHITE);
        // With intervals {offset, pathLength}, one run of length offset is drawn and then a gap as
        // long as the whole path, so only the part from the start to offset is stroked white.
        linePaint.setPathEffect(new DashPathEffect(new float[] { offset, pathLength }, 0));
        if (animationLinePath != null) {
            colorCanvas.drawPath(animationLinePath, linePaint);
        }

        linePaint.setColor(animationColor);
        // draws only a marker of mMarkerLength starting at offset
        linePaint.setPathEffect(new DashPathEffect(new float[] { 0, offset,
            value > 0f ? mMarkerLength : 0, pathLength
        }, 0));
        if (animationLinePath != null) {
            colorCanvas.drawPath(animationLinePath, linePaint);
        }
        // Once the trace is complete, updateView is posted to the handler and strokes the whole
        // path white after this frame.
        if (value == 1) {
            viewHandler.post(updateView);
        }
    }

    /**
     * Redraws every block whose stroke colour is 1 in its own fill colour through the line paint,
     * then either paints every block, or moves to the next path in paintingOrderList and resets
     * the animation fields for it.
     */
    private boolean updatePreviewConfig() {
        if (mSvgRawEntity != null) {
            if (mSvgRawEntity.getSvgBlockPathWrapperList() != null) {
                for (int i = 0; i < mSvgRawEntity.getSvgBlockPathWrapperList().size(); i++) {
                    if (mSvgRawEntity.getSvgBlockPathWrapperList().get(i).getStrokeColor() == 1) {
                        int red = Color.red(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                            .getFillColor());
                        int green = Color.green(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                            .getFillColor());
                        int blue = Color.blue(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                            .getFillColor());
                        // Lines are opaque for the final full paint and alpha 200 otherwise.
                        if (completeAll) {
                            mLinePathPaint.setARGB(255, red, green, blue);
                        } else {
                            mLinePathPaint.setARGB(200, red, green, blue);
                        }
                        colorCanvas.drawPath(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                            .getPath(), mLinePathPaint);
                    }
                }
            }
            if (completeAll) {
                if (mSvgRawEntity.getSvgBlockPathWrapperList() != null) {
                    for (int i = 0; i < mSvgRawEntity.getSvgBlockPathWrapperList().size(); i++) {
                        mBlockPathPaint.setColor(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                            .getFillColor());
                        colorCanvas.drawPath(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                            .getPath(), mBlockPathPaint);
                    }
                }
                // The flag is cleared, then the code falls through to reset step and return false.
                completeAll = false;
            } else {
                if (step < paintingOrderList.size()) {
                    // Each entry is used directly as an index into the block list.
                    int nextPathIndex = paintingOrderList.get(step);
                    if (mSvgRawEntity != null && mSvgRawEntity.getSvgBlockPathWrapperList() != null
                        && mSvgRawEntity.getSvgBlockPathWrapperList().get(nextPathIndex) != null) {
                        animationLinePath = animationBlockPath = mSvgRawEntity
                            .getSvgBlockPathWrapperList().get(nextPathIndex).getPath();
                        animationColor = mSvgRawEntity.getSvgBlockPathWrapperList()
                            .get(nextPathIndex).getFillColor();
                        pathLength = VAVAPokeColoringDrawingUtils.measurePath(animationLinePath);
                        step++;
                        return true;
                    }
                } else {
                    // The order is used up: the flag is set for the final full paint, and the step
                    // reset below starts the order over at 0.
                    completeAll = true;
                }
            }
        }
        // Reached whenever no new path was picked, so the next run of the order begins at its
        // first entry.
        step = 0;
        return false;
    }

    /**
     * Entries with stroke colour 1 go through the line paint, opaque while completeAll is still
     * set and alpha 200 otherwise; all other blocks are filled with their full fill colour.
     */
    private void drawAllPaths() {
        if (mSvgRawEntity != null && mSvgRawEntity.getSvgBlockPathWrapperList() != null) {
            for (int i = 0; i < mSvgRawEntity.getSvgBlockPathWrapperList().size(); i++) {
                if (mSvgRawEntity.getSvgBlockPathWrapperList().get(i).getStrokeColor() == 1) {
                    int red = Color.red(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                        .getFillColor());
                    int green = Color.green(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                        .getFillColor());
                    int blue = Color.blue(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                        .getFillColor());
                    if (completeAll) {
                        mLinePathPaint.setARGB(255, red, green, blue);
                    } else {
                        mLinePathPaint.setARGB(200, red, green, blue);
                    }
                    colorCanvas.drawPath(mSvgRawEntity.getSvgBlockPathWrapperList().get(i).getPath()
                        , mLinePathPaint);
                } else {
                    mBlockPathPaint.setColor(mSvgRawEntity.getSvgBlockPathWrapperList().get(i)
                        .getFillColor());
                    colorCanvas.drawPath(mSvgRawEntity.getSvgBlockPathWrapperList().get(i).getPath()
                        , mBlockPathPaint);
                }
            }
        }
    }

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    /**
     * 0 means the scale is worked out from SCREEN_SIZE on the first draw.
     */
    private float mStartScale = 0;

    /**
     * Strokes the complete current path in white once its trace has finished.
     */
    Runnable updateView = new Runnable() {
        @Override public void run() {
            if (animationLinePath != null) {
                linePaint.setColor(Color.WHITE);
                colorCanvas.drawPath(animationLinePath, linePaint);
            }
        }
    };
    /**
     * Position in paintingOrderList of the next path to animate.
     */
    private int step = 0;
    /**
     * Created on the constructing thread, so updateView runs on that thread's looper.
     */
    Handler viewHandler = new Handler();
    private Matrix inverseMatrix = new Matrix();
}
