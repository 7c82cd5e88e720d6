// Stand-in for the Kotlin-side stamp data provider; its key is its name.
package provider

abstract class DataProvider : stampdata.DataProvider() {
    abstract val key: String

    override fun getName(): String = key

    abstract override fun collect(): Map<String, Any?>
}
