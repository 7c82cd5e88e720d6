package ir.dorravo.referrer;

/**
 * The Referrer module's component, registered under "Referrer" once the module is initialised.
 */
public final class ReferrerComponent {
}
