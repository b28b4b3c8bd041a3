package dalratia.vdta.artcoloring.app.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringColoringPlayGameActivity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;
import dalratia.vdta.artcoloring.app.Tools.Utils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;

/**
 * The colouring game. The picture is drawn into a square bitmap as wide as the device, which is shown
 * as this view's image through a matrix that fits it to the view, zooms it between min and max and
 * pans it. Open blocks are white with their colour's number, filled blocks show their colour and
 * outline paths (stroke colour 1) lie on top. A tap (not a drag) on an open block of the selected
 * colour fills it.
 */
public class TouchImageView extends AppCompatImageView {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private static final int ANIMATION_TIME = 400;

    /**
     * Width of the device in pixels: the side of the colour bitmap.
     */
    public static float SCREEN_SIZE;

    public int selectedColor;
    /**
     * While true, onDraw leaves the colour bitmap as it is.
     */
    public boolean isStopDrawCanvas = false;
    public boolean showText = true;
    public boolean showHighlight = true;
    /**
     * False after a tap on a block of another colour, true again after a block is filled.
     */
    public boolean isCorrectTouch = true;
    public LinkedHashMap<Integer, Integer> colorIndexList = new LinkedHashMap<>();
    public LinkedHashMap<Integer, Integer> fillColorTotalList = new LinkedHashMap<>();
    public LinkedHashMap<Integer, Integer> fillColorProgressList = new LinkedHashMap<>();
    /**
     * Indexes of the filled blocks in the order they were filled.
     */
    public List<Integer> paintingOrderList = new ArrayList<>();
    public List<SvgRawPathWrapper> highlightPathList = new ArrayList<>();

    private int mode = NONE;
    private float normalizedScale = 1;
    private float startScale = 1;
    private float minScale = 1;
    private float maxScale = 3;
    private float DENSITY;
    private float DELTA_DIST;
    private int touchSlop;
    private boolean isTap;
    private float oldDist;
    private PointF startPoint, lastPoint;

    private int viewWidth;
    private int viewHeight;
    private Matrix matrix, inverseMatrix, svgMatrix;
    private float[] matrixValues;
    private ValueAnimator zoomAnimator;

    private boolean hideCompleteColor;
    private TouchSVGPathEvent touchSVGPathEvent;

    private Paint mBlockPathPaint, mBlockBorderPaint, mHighlightPaint, mLinePathPaint, mTextPaint;
    private Bitmap colorBitmap;
    private Canvas colorCanvas;
    private SvgRawEntity mSvgRawEntity;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureImageView(context);
    }

    private void configureImageView(Context context) {
        matrix = new Matrix();
        inverseMatrix = new Matrix();
        svgMatrix = new Matrix();
        matrixValues = new float[9];
        startPoint = new PointF();
        lastPoint = new PointF();
        DENSITY = getResources().getDisplayMetrics().density;
        // Pinches with fingers closer than two density-independent pixels are ignored.
        DELTA_DIST = 2f * DENSITY;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        SCREEN_SIZE = Utils.getDeviceWidth(getContext());

        mBlockPathPaint = new Paint();
        mBlockPathPaint.setAntiAlias(true);
        mBlockPathPaint.setDither(true);
        mBlockPathPaint.setStyle(Paint.Style.FILL);

        mBlockBorderPaint = new Paint();
        mBlockBorderPaint.setAntiAlias(true);
        mBlockBorderPaint.setColor(Color.argb(120, 0, 0, 0));
        mBlockBorderPaint.setStrokeWidth(0.5f);
        mBlockBorderPaint.setStyle(Paint.Style.STROKE);

        mHighlightPaint = new Paint();
        mHighlightPaint.setAntiAlias(true);
        mHighlightPaint.setColor(Color.argb(90, 0, 0, 0));
        mHighlightPaint.setStyle(Paint.Style.FILL);

        mLinePathPaint = new Paint();
        mLinePathPaint.setAntiAlias(true);
        mLinePathPaint.setDither(true);
        mLinePathPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        colorBitmap = Bitmap.createBitmap((int) SCREEN_SIZE, (int) SCREEN_SIZE, Bitmap.Config.ARGB_8888);
        colorCanvas = new Canvas(colorBitmap);
        colorCanvas.drawColor(Color.WHITE);
        setImageBitmap(colorBitmap);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    /**
     * The view places the picture with its own matrix, whatever scale type is asked for.
     */
    @Override
    public void setScaleType(ScaleType type) {
        super.setScaleType(ScaleType.MATRIX);
    }

    public void setSvgRawEntity(SvgRawEntity entity) {
        this.mSvgRawEntity = entity;
        // Picture units to bitmap pixels: the picture's width fills the bitmap.
        float scale = SCREEN_SIZE / (float) entity.getWidth();
        svgMatrix.setScale(scale, scale);
        List<SvgRawPathWrapper> blocks = entity.getSvgBlockPathWrapperList();
        if (blocks != null) {
            // Blocks filled in an earlier game start filled.
            for (Integer index : paintingOrderList) {
                if (index != null && index >= 0 && index < blocks.size()) {
                    blocks.get(index).setFilled(true);
                }
            }
        }
        invalidate();
    }

    public void setZoom(float scale) {
        normalizedScale = startScale = scale;
        fitImageToView();
    }

    public void setMaxZoom(float max) {
        maxScale = max;
    }

    public void setMinZoom(float min) {
        minScale = min;
    }

    public void setHideCompleteColor(boolean hideCompleteColor) {
        this.hideCompleteColor = hideCompleteColor;
    }

    public void setOnTouchSVGPathListener(TouchSVGPathEvent touchSVGPathEvent) {
        this.touchSVGPathEvent = touchSVGPathEvent;
    }

    /**
     * Back to the starting zoom, centred.
     */
    public void resetZoom() {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        normalizedScale = startScale;
        fitImageToView();
    }

    /**
     * Zooms onto the first open block of the selected colour, its centre in the middle of the view.
     * Nothing happens when that colour has no open block.
     */
    public void zoomImageToHint() {
        if (mSvgRawEntity == null || mSvgRawEntity.getSvgBlockPathWrapperList() == null
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        SvgRawPathWrapper hint = null;
        for (SvgRawPathWrapper e : mSvgRawEntity.getSvgBlockPathWrapperList()) {
            if (e.getStrokeColor() != 1 && !e.isFilled() && e.getFillColor() == selectedColor) {
                hint = e;
                break;
            }
        }
        if (hint == null) {
            return;
        }
        RectF bounds = new RectF();
        hint.getPath().computeBounds(bounds, true);
        svgMatrix.mapRect(bounds);
        // Zoomed in until the block takes about a third of the view, up to the largest zoom.
        float blockSize = Math.max(Math.max(bounds.width(), bounds.height()), 1f) * getFitScale();
        float targetScale = Math.min(maxScale, Math.max(normalizedScale,
                Math.min(viewWidth, viewHeight) / 3f / blockSize));
        float scale = getFitScale() * targetScale;
        final Matrix target = new Matrix();
        target.setScale(scale, scale);
        target.postTranslate(viewWidth / 2f - bounds.centerX() * scale, viewHeight / 2f - bounds.centerY() * scale);
        fixTrans(target);
        normalizedScale = targetScale;

        final float[] from = new float[9];
        final float[] to = new float[9];
        matrix.getValues(from);
        target.getValues(to);
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(ANIMATION_TIME);
        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                for (int i = 0; i < 9; i++) {
                    matrixValues[i] = from[i] + (to[i] - from[i]) * t;
                }
                matrix.setValues(matrixValues);
                setImageMatrix(matrix);
                invalidate();
            }
        });
        zoomAnimator.start();
    }

    /**
     * Empties progress and painting order and opens every block again.
     */
    public void resetAllImage() {
        for (Integer color : fillColorProgressList.keySet()) {
            fillColorProgressList.put(color, 0);
        }
        paintingOrderList.clear();
        highlightPathList.clear();
        if (mSvgRawEntity != null && mSvgRawEntity.getSvgBlockPathWrapperList() != null) {
            for (SvgRawPathWrapper e : mSvgRawEntity.getSvgBlockPathWrapperList()) {
                if (e.getStrokeColor() != 1) {
                    e.setFilled(false);
                }
            }
        }
        isCorrectTouch = true;
        invalidate();
    }

    /**
     * Stops the zoom animation and leaves the picture, without numbers or highlight, in the
     * drawable, ready to be drawn elsewhere.
     */
    public void onPause() {
        if (zoomAnimator != null) {
            zoomAnimator.end();
        }
        drawPicture(false);
    }

    public Bitmap getColorBitmap() {
        return colorBitmap;
    }

    public boolean isFillColorComplete() {
        for (Integer color : fillColorTotalList.keySet()) {
            if (getProgress(color) < fillColorTotalList.get(color)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Position, in palette order, of the first colour after the selected one that still has open
     * blocks, going round; -1 when every colour is finished.
     */
    public int getNextSelectedItem() {
        List<Integer> colors = new ArrayList<>(fillColorProgressList.keySet());
        int current = colors.indexOf(selectedColor);
        for (int i = 1; i <= colors.size(); i++) {
            int position = (current + i) % colors.size();
            Integer color = colors.get(position);
            if (!fillColorTotalList.containsKey(color) || getProgress(color) < fillColorTotalList.get(color)) {
                return position;
            }
        }
        return -1;
    }

    public void clearHighlight() {
        highlightPathList.clear();
        invalidate();
    }

    public void startHighlight() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isStopDrawCanvas) {
            drawPicture(true);
        }
        super.onDraw(canvas);
    }

    /**
     * Paints the picture into the colour bitmap: open blocks of a palette colour white, with the
     * highlight and their number when asked, other blocks in their colour, outline paths on top.
     */
    private void drawPicture(boolean withMarks) {
        if (mSvgRawEntity == null || mSvgRawEntity.getSvgBlockPathWrapperList() == null) {
            return;
        }
        List<SvgRawPathWrapper> blocks = mSvgRawEntity.getSvgBlockPathWrapperList();
        colorCanvas.drawColor(Color.WHITE);
        colorCanvas.save();
        colorCanvas.concat(svgMatrix);
        for (SvgRawPathWrapper e : blocks) {
            if (e.getStrokeColor() == 1) {
                continue;
            }
            if (isOpen(e)) {
                mBlockPathPaint.setColor(Color.WHITE);
                colorCanvas.drawPath(e.getPath(), mBlockPathPaint);
                colorCanvas.drawPath(e.getPath(), mBlockBorderPaint);
            } else {
                mBlockPathPaint.setColor(e.getFillColor());
                colorCanvas.drawPath(e.getPath(), mBlockPathPaint);
            }
        }
        if (withMarks && showHighlight) {
            for (SvgRawPathWrapper e : highlightPathList) {
                if (!e.isFilled()) {
                    colorCanvas.drawPath(e.getPath(), mHighlightPaint);
                }
            }
        }
        for (SvgRawPathWrapper e : blocks) {
            if (e.getStrokeColor() == 1) {
                mLinePathPaint.setColor(e.getFillColor());
                colorCanvas.drawPath(e.getPath(), mLinePathPaint);
            }
        }
        if (withMarks && showText) {
            for (SvgRawPathWrapper e : blocks) {
                if (e.getStrokeColor() != 1 && isOpen(e) && e.getTextSize() > 0) {
                    mTextPaint.setTextSize(e.getTextSize());
                    // The centre point is the middle of the number, not its baseline.
                    float baseline = e.getCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                    colorCanvas.drawText(String.valueOf(colorIndexList.get(e.getFillColor())),
                            e.getCenterX(), baseline, mTextPaint);
                }
            }
        }
        colorCanvas.restore();
    }

    /**
     * An open block still waits for its palette colour. Blocks of colours outside the palette
     * (near white) are shown in their own colour.
     */
    private boolean isOpen(SvgRawPathWrapper e) {
        return !e.isFilled() && colorIndexList.containsKey(e.getFillColor());
    }

    private int getProgress(Integer color) {
        Integer progress = fillColorProgressList.get(color);
        return progress == null ? 0 : progress;
    }

    private float getFitScale() {
        return Math.min(viewWidth / SCREEN_SIZE, viewHeight / SCREEN_SIZE);
    }

    /**
     * The bitmap fitted into the view, zoomed by normalizedScale and centred.
     */
    private void fitImageToView() {
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float scale = getFitScale() * normalizedScale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - SCREEN_SIZE * scale) / 2, (viewHeight - SCREEN_SIZE * scale) / 2);
        setImageMatrix(matrix);
        invalidate();
    }

    /**
     * A picture smaller than the view stays centred on that axis; a larger one keeps covering it.
     */
    private void fixTrans(Matrix m) {
        RectF rect = new RectF(0, 0, SCREEN_SIZE, SCREEN_SIZE);
        m.mapRect(rect);
        m.postTranslate(getFixTrans(rect.left, rect.right, viewWidth), getFixTrans(rect.top, rect.bottom, viewHeight));
    }

    private float getFixTrans(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private void scaleImage(float factor, float focusX, float focusY) {
        float newScale = Math.max(minScale, Math.min(maxScale, normalizedScale * factor));
        factor = newScale / normalizedScale;
        normalizedScale = newScale;
        matrix.postScale(factor, factor, focusX, focusY);
        fixTrans(matrix);
        setImageMatrix(matrix);
    }

    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPoint.set(event.getX(), event.getY());
                lastPoint.set(event.getX(), event.getY());
                mode = DRAG;
                isTap = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isTap = false;
                oldDist = distance(event);
                if (oldDist > DELTA_DIST) {
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    if (isTap && Math.hypot(event.getX() - startPoint.x, event.getY() - startPoint.y) > touchSlop) {
                        isTap = false;
                    }
                    if (!isTap) {
                        matrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                        fixTrans(matrix);
                        setImageMatrix(matrix);
                        lastPoint.set(event.getX(), event.getY());
                    }
                } else if (mode == ZOOM) {
                    float newDist = distance(event);
                    if (newDist > DELTA_DIST) {
                        scaleImage(newDist / oldDist, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        oldDist = newDist;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DRAG && isTap) {
                    touchSVGPath(event);
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // The finger left on the screen does not drag until it is lifted.
                mode = NONE;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * A tap on an open block: of the selected colour it is filled, of another colour nothing is.
     */
    private void touchSVGPath(MotionEvent event) {
        if (touchSVGPathEvent != null) {
            touchSVGPathEvent.handleTouch(event);
        }
        if (mSvgRawEntity == null || mSvgRawEntity.getSvgBlockPathWrapperList() == null
                || !(getContext() instanceof VAVAPokeColoringColoringPlayGameActivity)) {
            return;
        }
        VAVAPokeColoringColoringPlayGameActivity activity = (VAVAPokeColoringColoringPlayGameActivity) getContext();
        if (!activity.isReady()) {
            return;
        }
        selectedColor = activity.getSelectedColor();
        int index = findBlock(event.getX(), event.getY());
        if (index < 0) {
            return;
        }
        SvgRawPathWrapper block = mSvgRawEntity.getSvgBlockPathWrapperList().get(index);
        if (!isOpen(block)) {
            return;
        }
        if (block.getFillColor() != selectedColor) {
            isCorrectTouch = false;
            VAVAPokeColoringSoundHandler.getInstance().playSound(getContext().getApplicationContext(),
                    VAVAPokeColoringSoundHandler.SOUND_WRONG);
            return;
        }
        isCorrectTouch = true;
        block.setFilled(true);
        paintingOrderList.add(index);
        fillColorProgressList.put(selectedColor, getProgress(selectedColor) + 1);
        highlightPathList.remove(block);
        invalidate();
        int[] location = new int[2];
        getLocationInWindow(location);
        activity.displayTouchEffect(event.getX() + location[0], event.getY() + location[1]);
        if (isFillColorComplete()) {
            VAVAPokeColoringSoundHandler.getInstance().playSound(getContext().getApplicationContext(),
                    VAVAPokeColoringSoundHandler.SOUND_COMPLETE);
            activity.startPreviewAction();
            return;
        }
        VAVAPokeColoringSoundHandler.getInstance().playSound(getContext().getApplicationContext(),
                VAVAPokeColoringSoundHandler.SOUND_SUCCESS);
        // Rebuilding the circle at a colour shows its new progress and selects it, which sets the
        // remaining count and the progress bar; a finished colour hands over to the next open one.
        int position = new ArrayList<>(fillColorProgressList.keySet()).indexOf(selectedColor);
        if (getProgress(selectedColor) >= fillColorTotalList.get(selectedColor)) {
            activity.circleLayout.setItemSelected(getNextSelectedItem(), ANIMATION_TIME);
        } else {
            activity.circleLayout.setItemSelected(position, 0);
        }
    }

    /**
     * Index of the topmost block under the view point, or -1. The point is taken back through the
     * view matrix and the picture scale; Region answers whether the block's area holds it.
     */
    private int findBlock(float x, float y) {
        float[] point = new float[] { x, y };
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(point);
        List<SvgRawPathWrapper> blocks = mSvgRawEntity.getSvgBlockPathWrapperList();
        RectF rectF = new RectF();
        for (int i = blocks.size() - 1; i >= 0; i--) {
            SvgRawPathWrapper e = blocks.get(i);
            if (e.getStrokeColor() == 1) {
                continue;
            }
            Path path = new Path();
            e.getPath().transform(svgMatrix, path);
            path.computeBounds(rectF, true);
            if (!rectF.contains(point[0], point[1])) {
                continue;
            }
            Region region = new Region();
            region.setPath(path, new Region((int) Math.floor(rectF.left), (int) Math.floor(rectF.top),
                    (int) Math.ceil(rectF.right), (int) Math.ceil(rectF.bottom)));
            if (region.contains((int) point[0], (int) point[1])) {
                return i;
            }
        }
        return -1;
    }

    public interface TouchSVGPathEvent {
        void handleTouch(MotionEvent motionEvent);
    }
}
