package app.dispatch

/** Holder of a surface-processor node's processor, read by DispatchHandler's kind 14. */
class DispatchHolder(@JvmField var primary: Any?)
