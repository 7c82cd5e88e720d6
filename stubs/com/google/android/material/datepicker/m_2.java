// Stand-in for Material ViewOffsetHelper (X the view, Y its layout top, Z its layout left).
package com.google.android.material.datepicker;

import android.view.View;

public class m_2 {
    public final View X;
    public int Y;
    public int Z;

    public m_2(View view) {
        this.X = view;
    }
}
