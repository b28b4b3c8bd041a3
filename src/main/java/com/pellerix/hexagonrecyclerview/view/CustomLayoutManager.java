/*
 * A grid layout manager whose only change is to lay out items slightly beyond the visible area.
 * Each constructor hands its arguments straight to GridLayoutManager.
 */
package com.pellerix.hexagonrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends GridLayoutManager {

    public CustomLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds 10 pixels to whatever space the superclass reserves, so items just past the edge are
     * laid out and bound before they scroll in.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return super.getExtraLayoutSpace(state) + 10;
    }
}
