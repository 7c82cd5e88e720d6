// Stand-in for the static slot holding the SDK core component.
package common;

import core.CoreComponent;

public final class CoreComponentHolder {
    public static CoreComponent core;
}
