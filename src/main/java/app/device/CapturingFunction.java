/*
 * A zero-argument function whose behaviour is picked by kind, with a and b cast to whatever that
 * kind needs only when invoke runs. Kinds 6 and 7 call a listener and return Unit; every other
 * kind builds and returns a File.
 */
package app.device;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind 6 hands session id b to listener a, kind 7 hands manager b's attribution to listener a, and
 * other kinds give the preferences file named b in context a's datastore directory.
 */
public final class CapturingFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object a;
    public final Object b;

    public CapturingFunction(int kind, Object a, Object b) {
        super(0);
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override // Function0
    public Object invoke() {
        // Any kind other than 6 or 7 falls to default, so a must then be a Context and b a name,
        // or the cast throws ClassCastException.
        switch (kind) {
            case 6:
                ((ir.dorravo.analytics.SessionIdListener) a).a((String) b);
                return Unit.INSTANCE;
            case 7:
                ((ir.dorravo.attribution.AttributionListener) a).a(((ir.dorravo.attribution.AttributionManager) b).attribution);
                return Unit.INSTANCE;
            default:
                // A b of "settings" gives the files directory plus
                // datastore/settings.preferences_pb; the files directory is taken from the
                // application context.
                return new File(((Context) a).getApplicationContext().getFilesDir(), "datastore/" + b + ".preferences_pb");
        }
    }
}
