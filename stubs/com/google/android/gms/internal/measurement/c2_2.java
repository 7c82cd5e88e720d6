// Stand-in for a measurement flags client interface.
package com.google.android.gms.internal.measurement;

public interface c2_2 {}
