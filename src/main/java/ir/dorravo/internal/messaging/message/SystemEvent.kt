package ir.dorravo.internal.messaging.message

/**
 * Base of the SDK's system events. The type is not part of an event's JSON fields.
 */
open class SystemEvent(@Transient val type: String)
