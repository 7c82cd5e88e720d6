// Stand-in for AndroidX MutableLiveData.
package androidx.lifecycle;

public class D_2 extends B_2 {
}
