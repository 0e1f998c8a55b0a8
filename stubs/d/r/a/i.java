// Stand-in for the horizontal divider item decoration under its obfuscated name d.r.a.i (the divider library is
// not served): draws a line of the builder's colour and size below every row but the last, inset by the
// builder's left and right margins. Only the members the app calls, written from its callers.
package d.r.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class i extends RecyclerView.ItemDecoration {

    private final a_2 builder;
    private final Paint paint = new Paint();

    public i(a_2 builder) {
        this.builder = builder;
    }

    private boolean hasDividerBelow(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDividerBelow(view, parent) ? builder.d.a() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(builder.b.a());
        int left = parent.getPaddingLeft() + builder.leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - builder.rightMargin;
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            if (hasDividerBelow(child, parent)) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + builder.d.a(), paint);
            }
        }
    }

    /** The builder: context a, colour provider b, size provider d, margins a(left, right). */
    public static class a_2 {
        public final Context a;
        public d_2 b;
        public e_2 d;
        int leftMargin;
        int rightMargin;

        public a_2(Context context) {
            this.a = context;
        }

        public a_2 a(int left, int right) {
            this.leftMargin = left;
            this.rightMargin = right;
            return this;
        }
    }
}
