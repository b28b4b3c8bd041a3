package com.pellerix.hexagonrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.hexagonrecyclerview.controller.VerticalOverlapDecorator;

/**
 * A vertical RecyclerView whose items lie in a hexagon pattern: rows of ROW_SIZE - 1 and ROW_SIZE
 * items take turns, the short rows centred between the long ones, and each row overlaps the one
 * above it as hexagons do. The grid has ROW_SIZE * (ROW_SIZE - 1) spans, so a short-row item
 * spans ROW_SIZE of them and a long-row item ROW_SIZE - 1; the decorator narrows the short-row
 * items to the long-row width.
 */
public class HexagonRecyclerView extends RecyclerView {
    private static final int ROW_SIZE = 5;
    private static final float SPACE_DP = 2f;

    public HexagonRecyclerView(Context context) {
        this(context, null);
    }

    public HexagonRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexagonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomLayoutManager layoutManager = new CustomLayoutManager(context, ROW_SIZE * (ROW_SIZE - 1));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position % (ROW_SIZE * 2 - 1) < ROW_SIZE - 1 ? ROW_SIZE : ROW_SIZE - 1;
            }
        });
        setLayoutManager(layoutManager);
        float space = SPACE_DP * getResources().getDisplayMetrics().density;
        addItemDecoration(new VerticalOverlapDecorator(ROW_SIZE, space, space));
    }
}
