package app.dispatch

/** The payload a kind-16 DispatchHandler holds in primary; nothing in this package reads it. */
class DispatchSource
