package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for jetradarmobile's SnowfallView, which the registries here do not serve (written from how the screens
 * use it). While it is visible and attached, white flakes of random size and speed fall from the top and start again
 * at the top when they leave the bottom; stopFalling() lets the flakes in the air fall out and makes no new ones.
 */
public class SnowfallView extends View {

    private static final int FLAKES_NUM = 60;
    private static final long FRAME_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<float[]> flakes = new ArrayList<>(); // x, y, radius, speed per frame
    private boolean falling = true;
    private boolean running = false;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (!isFalling()) {
                return;
            }
            step();
            invalidate();
            running = true;
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    public void stopFalling() {
        falling = false;
    }

    private boolean isFalling() {
        return isAttachedToWindow() && getVisibility() == VISIBLE && getWidth() > 0 && getHeight() > 0
                && (falling || !flakes.isEmpty());
    }

    private void step() {
        float density = getResources().getDisplayMetrics().density;
        if (falling) {
            while (flakes.size() < FLAKES_NUM) {
                float radius = (1 + random.nextFloat() * 3) * density;
                flakes.add(new float[]{random.nextFloat() * getWidth(), -random.nextFloat() * getHeight(), radius,
                        (1 + random.nextFloat() * 3) * density});
            }
        }
        Iterator<float[]> it = flakes.iterator();
        while (it.hasNext()) {
            float[] flake = it.next();
            flake[1] += flake[3];
            if (flake[1] - flake[2] > getHeight()) {
                if (falling) {
                    flake[0] = random.nextFloat() * getWidth();
                    flake[1] = -flake[2];
                } else {
                    it.remove();
                }
            }
        }
    }

    private void startFrames() {
        // The View constructor may report visibility before this class's fields are set.
        if (handler == null) {
            return;
        }
        if (!running && isFalling()) {
            running = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startFrames();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFrames();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        startFrames();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(frame);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (float[] flake : flakes) {
            canvas.drawCircle(flake[0], flake[1], flake[2], paint);
        }
    }
}
