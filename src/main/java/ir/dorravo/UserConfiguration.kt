/*
 * Gates personal-data reads behind one volatile switch, and a checks that switch on each call.
 */
package ir.dorravo

/**
 * The host's data-collection choices. Personal data is read only while it is allowed.
 */
class UserConfiguration {
    @Volatile
    var personalDataAllowed = true

    /**
     * When disallowed, the supplier is never called, so its read does not happen at all.
     */
    fun a(supplier: () -> Any?): Any? = if (personalDataAllowed) supplier() else null
}
