/*
 * Defines the identify system event, which carries an optional identity serialized under the JSON
 * key "identity".
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorravo.internal.messaging.message.SystemEvent

@JsonClass(generateAdapter = true)
data class Identify(
    @Json(name = "identity") val identity: String? = null
) : SystemEvent("identify")
