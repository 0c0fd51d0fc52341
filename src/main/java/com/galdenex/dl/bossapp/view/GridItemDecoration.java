/*
 * Draws the theme's list divider between RecyclerView children and reserves room for it in each
 * item's layout. The constructor reads the divider drawable once. In vertical mode getItemOffsets
 * adds the divider's intrinsic height below each item, and in any other mode its intrinsic width
 * to the right. onDraw then paints the matching strip inside that reserved space, clipped to the
 * padding when the list clips to padding. A null divider turns both into no-ops.
 */
package com.galdenex.dl.bossapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 公共的ItemDecoration
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A lookup of a single attribute, so the constructor reads the result at index 0.
     */
    private static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Rect bounds = new Rect();

    private int orientation;

    private Drawable divider;

    /**
     * Draws the theme's list divider between the rows of a LinearLayoutManager list of the given
     * orientation.
     */
    public GridItemDecoration(Context context, int orientation) {
        // If the theme defines no listDivider, divider stays null and the decoration neither
        // offsets nor draws anything.
        TypedArray attrs = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = attrs.getDrawable(0);
        attrs.recycle();
        this.orientation = orientation;
    }

    /**
     * 绘制横向排列时的分割线
     *
     * @param canvas    绘制分割线的sheet
     * @param recyclerView 需要绘制分割线的RecyclerView
     */
    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        // Each divider spans the full usable height: from 0 to the view height, or only the padded
        // band when clipToPadding is set.
        int bottom = recyclerView.getHeight();

        canvas.save();
        int top;
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            top = 0;
        }


        int count = recyclerView.getChildCount();
        for (int j = 0; j < count; ++j) {
            View child = recyclerView.getChildAt(j);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The strip is anchored to the child's decorated right edge, which already includes
            // the offset from getItemOffsets. It follows any horizontal translation, so dividers
            // move with animated items.
            int right = bounds.right + Math.round(child.getTranslationX());
            int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);

        }
        canvas.restore();
    }

    /**
     * Vertical counterpart of drawHorizontal: full-width strips, narrowed to the padding when
     * clipping, placed along each child's bottom edge.
     */
    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {


        int left = 0;
        int right = recyclerView.getWidth();

        canvas.save();
        int bottom;
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());

        }
        else {
            left = 0;
        }

        int count = recyclerView.getChildCount();

        // Stops at count - 1, so no strip is drawn below the last attached child, while
        // drawHorizontal draws after every child.
        for (int j = 0; j < count - 1; ++j) {
            View child = recyclerView.getChildAt(j);
            recyclerView.getDecoratedBoundsWithMargins(child, bounds);
            // For a child whose decorated bottom is 300, with translationY 0.4 and a 2px divider,
            // the strip covers y 298 to 300.
            bottom = bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);

        }
        canvas.restore();
    }

    /**
     * 获取自定义的divider与recyclerview之间的偏移量，供ItemDecoration引用
     *
     * @param rect 绘制ItemDecoration范围
     * @param view 需要提供ItemDecoration的View
     * @param parent     被分割线的RecyclerView
     * @param state     当前RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            rect.set(0, 0, 0, divider.getIntrinsicHeight());
            return;
        }
        rect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if ((recyclerView.getLayoutManager() == null) || (divider == null)) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, recyclerView);
            return;
        }
        drawHorizontal(canvas, recyclerView);
    }

}
