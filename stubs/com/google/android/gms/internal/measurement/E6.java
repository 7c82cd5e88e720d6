// Stand-in for RecyclerView.ItemAnimator.ItemHolderInfo.
package com.google.android.gms.internal.measurement;

public class E6 {
}
