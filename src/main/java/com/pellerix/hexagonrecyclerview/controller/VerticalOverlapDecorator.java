/*
 * Lays out the same staggered overlap for a vertically scrolling grid. Insets are sized from the
 * RecyclerView's width and the negative overlap goes on each item's bottom edge. The first
 * rowSize-1 slots of every 2*rowSize-1 positions get left and right insets.
 */
package com.pellerix.hexagonrecyclerview.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalOverlapDecorator extends RecyclerView.ItemDecoration {
    private int mSpaceHeight;
    private int mSpaceWidth;
    private final int mRowSize;

    public VerticalOverlapDecorator(int rowSize, float spaceWidth, float spaceHeight) {
        mSpaceHeight = (int)spaceHeight;
        mSpaceWidth = (int)spaceWidth;
        mRowSize = rowSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        double left, top, right, bottom;
        int itemPosition = parent.getChildAdapterPosition(view);
        int colCount = mRowSize * 2 - 1;

        int indicesLastPosition = mRowSize - 1;
        int val = parent.getWidth() / (mRowSize * 2);
        // rowSize must be at least 2, or this integer division divides by zero.
        int indicesHeight = parent.getWidth() / (mRowSize * indicesLastPosition);
        double half_circleHeight = val;
        // Negative offset pulls neighbouring items together so they overlap
        bottom = -1 * (int) (half_circleHeight / Math.sqrt(3)) + mSpaceHeight;
        // Example with rowSize 3 and width 600: half_circleHeight is 100, so bottom is -57 +
        // spaceHeight. Top stays 0 because only the bottom edge carries the overlap.
        top = 0;

        double indiceHeight = indicesHeight;
        double offset = (indicesLastPosition * 1.5) - mRowSize;
        int column = itemPosition % colCount;
        // A NO_POSITION view (-1) gives a negative column and so gets no side insets.
        if (column < 0 || column >= indicesLastPosition) {
            left = 0;
            right = 0;
        }
        else {
            // In that example offset is 0, so column 0 first gets left 100 and column 1 gets right
            // 100. The checks below then pin those same edges to half_circleHeight.
            left = indiceHeight * (offset - (column - 1));
            right = indiceHeight * (column - offset);
        }

        if (column == 0) left = half_circleHeight;
        if (column == indicesLastPosition - 1) right = half_circleHeight;
        // Here the arguments follow Rect's own order. spaceWidth/2 is integer division, so an odd
        // width loses a pixel on each side.
        outRect.set((int)Math.ceil(left + mSpaceWidth / 2), (int)Math.ceil(top), (int)Math.ceil(right + mSpaceWidth / 2), (int)Math.ceil(bottom));
    }
}
