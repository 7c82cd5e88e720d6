package app.dispatch

/** One generation of a work spec; a map key, so equality covers both fields. */
data class GenerationalId(@JvmField val workSpecId: String, @JvmField val generation: Int)
