// Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration (com.yqritc.recyclerview.flexibledivider,
// not served): draws a line of the builder's colour and size below every row but the last, inset by the
// builder's left and right margins. Only the members the app calls, written from its callers.
package com.yqritc.recyclerview.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Builder builder;
    private final Paint paint = new Paint();

    public HorizontalDividerItemDecoration(Builder builder) {
        this.builder = builder;
    }

    private boolean hasDividerBelow(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDividerBelow(view, parent) ? builder.sizeProvider.dividerSize() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(builder.colorProvider.dividerColor());
        int left = parent.getPaddingLeft() + builder.leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - builder.rightMargin;
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            if (hasDividerBelow(child, parent)) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + builder.sizeProvider.dividerSize(), paint);
            }
        }
    }

    /** The builder: context, colour provider, size provider, margin(left, right). */
    public static class Builder {
        public final Context context;
        public ColorProvider colorProvider;
        public SizeProvider sizeProvider;
        int leftMargin;
        int rightMargin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder margin(int left, int right) {
            this.leftMargin = left;
            this.rightMargin = right;
            return this;
        }
    }
}
