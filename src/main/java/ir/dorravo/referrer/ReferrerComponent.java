/*
 * The field initializer builds the controller when the component is constructed, so
 * ComponentRegistry.context() must already be usable at that moment.
 */
package ir.dorravo.referrer;

import ir.dorravo.internal.ComponentRegistry;

/**
 * The Referrer module's component, registered under "Referrer" once the module is initialised. It
 * holds the module's state, built on the registered core's context.
 */
public final class ReferrerComponent {
    public final ReferrerStateController stateController = new ReferrerStateController(ComponentRegistry.context());
}
