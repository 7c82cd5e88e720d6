/*
 * Hands out one UserConfiguration, created when the object first loads.
 */
package ir.dorravo

object UserConfiguration_Provider {
    private val instance = UserConfiguration()

    fun get() = instance
}
