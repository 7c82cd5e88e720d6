// Stand-in for androidx RecyclerView (not the real AAR): a ViewGroup stacking its children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked top-down at their measured size; the real view leaves layout to its
        // LayoutManager.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.layout(0, top, v.getMeasuredWidth(), top + v.getMeasuredHeight());
            top += v.getMeasuredHeight();
        }
    }
}
