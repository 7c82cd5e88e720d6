// Stand-in for the core-module guard.
package Y2;

import ir.dorravo.internal.ComponentRegistry;

public final class H7 {
    public static Object a(String message) {
        return check("Core", message);
    }

    /** The registered module component, or null after logging the message. */
    static Object check(String module, String message) {
        Object component = ComponentRegistry.getComponent(module);
        if (component == null) {
            logging.Logger.shared.error(module, message + ": " + module + " is not initialized", null);
        }
        return component;
    }
}
