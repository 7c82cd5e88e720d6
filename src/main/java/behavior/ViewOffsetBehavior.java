/*
 * Positions a CoordinatorLayout child by first letting layoutChild place it. It then records the
 * laid-out top and left in a lazily created helper and offsets the view by its distance from those
 * recorded values. Because the recorded values come from the same view just before the offsets are
 * computed, both offsets work out to 0 in onLayoutChild.
 */
package behavior;

import viewsupport.ViewUtils;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.m_2;

import coordinator.ChildBehavior;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends ChildBehavior {

    public m_2 viewOffsetHelper;


    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        // The helper is created once, on the first layout, and is reused for the same view
        // afterwards.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new m_2(view);
        }
        // remember the position the view was laid out at
        m_2 layoutHelper = viewOffsetHelper;
        View laidOut = layoutHelper.X;
        layoutHelper.Y = laidOut.getTop();
        layoutHelper.Z = laidOut.getLeft();
        // move the view back relative to the remembered position
        m_2 offsetHelper = viewOffsetHelper;
        View target = offsetHelper.X;
        int topOffset = 0 - (target.getTop() - offsetHelper.Y);
        WeakHashMap registry = ViewUtils.viewRegistry;
        target.offsetTopAndBottom(topOffset);
        target.offsetLeftAndRight(0 - (target.getLeft() - offsetHelper.Z));
        return true;
    }




    /**
     * Subclasses can override this to change where the child is placed before its position is
     * recorded.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.k(child, layoutDirection);
    }
}
