/*
 * Holds a single call duration as a nullable string that defaults to empty.
 */
package app.model4

data class CallDuration(
    val callDuration: String? = "",
)
