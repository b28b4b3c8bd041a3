package dalratia.example.x.circlelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Places the items of its adapter on a wheel whose top touches the top of the layout, centred
 * across it; a wheel larger than the layout shows its upper arc. Neighbouring items are one step
 * angle apart: 360 / childrenCount degrees, or less when that would leave more than a little room
 * between them, so that the items near the selected place stay in view. Item i sits
 * (i - current_step) steps, taken the short way round, clockwise from the selected place at
 * angleOffset degrees from the top. A swipe turns the wheel step by step; when the finger lifts,
 * the item in the selected place is selected.
 */
public class CircleLayout extends ViewGroup {
    private static final int SWIPE_DURATION = 200;
    /** Distance between neighbouring item centres, in sides of the largest item. */
    private static final float ITEM_SPACING = 1.1f;

    private CircleLayoutAdapter adapter;
    private int childrenCount;
    private int radius;
    private float angleOffset;
    private int current_step = 0;
    /** The step the items are drawn at; it follows current_step through the rotation animation. */
    private float shownStep = 0;
    private ValueAnimator rotation;
    /** The largest item side, measured in onMeasure. */
    private int maxChild;

    private final int touchSlop;
    private float downX, downY;
    private double lastAngle;
    private boolean swiping;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CircleLayoutAdapter adapter) {
        this.adapter = adapter;
        adapter.parent = this;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    /**
     * Radius in dp.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setAngleOffset(float angleOffset) {
        this.angleOffset = angleOffset;
        requestLayout();
    }

    public int getCurrent_step() {
        return current_step;
    }

    /**
     * Builds all items with the item of the current step in the selected place.
     */
    public void init() {
        build(-1);
    }

    /**
     * Turns the circle so that the item at index reaches the selected place, the short way round,
     * in duration ms, and builds that item as the selected one.
     */
    public void setItemSelected(int index, int duration) {
        if (adapter == null || childrenCount <= 0) {
            return;
        }
        int delta = index - Math.floorMod(current_step, childrenCount);
        if (delta > childrenCount / 2) {
            delta -= childrenCount;
        } else if (delta < -childrenCount / 2) {
            delta += childrenCount;
        }
        current_step += delta;
        build(index);
        if (rotation != null) {
            rotation.cancel();
        }
        rotation = ValueAnimator.ofFloat(shownStep, current_step);
        rotation.setDuration(duration);
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownStep = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        rotation.start();
    }

    private void build(int selectedIndex) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < childrenCount; i++) {
            CircularLayoutItem item = i == selectedIndex ? adapter.get(i, true) : adapter.get(i);
            if (item != null) {
                addView(item);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(childSpec(lp.width), childSpec(lp.height));
            maxChild = Math.max(maxChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int wanted = 2 * radiusPx() + maxChild;
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    private static int childSpec(int size) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int radiusPx = radiusPx();
        int centerX = (r - l) / 2;
        int centerY = maxChild / 2 + radiusPx;
        for (int i = 0; i < getChildCount(); i++) {
            CircularLayoutItem child = (CircularLayoutItem) getChildAt(i);
            float steps = child.getIndex() - shownStep;
            steps -= childrenCount * (float) Math.floor((steps + childrenCount / 2f) / childrenCount);
            double angle = Math.toRadians(angleOffset + steps * stepAngle());
            int x = centerX + (int) Math.round(radiusPx * Math.sin(angle));
            int y = centerY - (int) Math.round(radiusPx * Math.cos(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }

    private int radiusPx() {
        return Math.round(radius * getResources().getDisplayMetrics().density);
    }

    private float stepAngle() {
        if (childrenCount <= 0) {
            return 0f;
        }
        float itemAngle = (float) Math.toDegrees(maxChild * ITEM_SPACING / radiusPx());
        return Math.min(360f / childrenCount, itemAngle);
    }

    private double touchAngle(float x, float y) {
        return Math.toDegrees(Math.atan2(x - getWidth() / 2f, maxChild / 2f + radiusPx() - y));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastAngle = touchAngle(downX, downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    swiping = true;
                }
                break;
        }
        return swiping;
    }

    /**
     * Each full step angle the finger turns around the centre moves the circle one step with it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || childrenCount <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastAngle = touchAngle(downX, downY);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!swiping && Math.hypot(ev.getX() - downX, ev.getY() - downY) <= touchSlop) {
                    return true;
                }
                swiping = true;
                double turned = touchAngle(ev.getX(), ev.getY()) - lastAngle;
                if (turned > 180) {
                    turned -= 360;
                } else if (turned < -180) {
                    turned += 360;
                }
                int steps = (int) (turned / stepAngle());
                if (steps != 0) {
                    current_step -= steps;
                    shownStep = current_step;
                    lastAngle += steps * stepAngle();
                    requestLayout();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    setItemSelected(adapter.getRoundedIndex(-current_step), SWIPE_DURATION);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
        }
        return false;
    }
}
