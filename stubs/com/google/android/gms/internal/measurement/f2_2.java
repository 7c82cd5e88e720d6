// Stand-in for a measurement flags client interface.
package com.google.android.gms.internal.measurement;

public interface f2_2 {}
