/*
 * Declares a closeable lifecycle observer whose close method is invoked when the observed
 * lifecycle reaches ON_DESTROY.
 */
package lifecycle;

import D2.m_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, m_2 {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
