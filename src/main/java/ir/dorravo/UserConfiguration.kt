package ir.dorravo

/**
 * The host's data-collection choices. Personal data is read only while it is allowed.
 */
class UserConfiguration {
    @Volatile
    var personalDataAllowed = true

    fun a(supplier: S5.Function0): Any? = if (personalDataAllowed) supplier.a() else null
}
