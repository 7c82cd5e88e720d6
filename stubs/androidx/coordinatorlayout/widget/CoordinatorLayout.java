// Stand-in for androidx CoordinatorLayout: places each child at its padding and margins unless the child's behavior lays it out.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import coordinator.ChildBehavior;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int direction = getLayoutDirection();
        // GONE children are laid out too, unlike CoordinatorLayout, which skips them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            ChildBehavior behavior = params instanceof LayoutParams ? ((LayoutParams) params).behavior : null;
            if (behavior == null || !behavior.onLayoutChild(this, child, direction)) {
                k(child, direction);
            }
        }
    }

    /**
     * Ignores gravity, anchors, keylines and layoutDirection; CoordinatorLayout's own child layout
     * applies them.
     */
    public void k(View child, int layoutDirection) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            left += params.leftMargin;
            top += params.topMargin;
        }
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    public static class LayoutParams extends MarginLayoutParams {
        public ChildBehavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
