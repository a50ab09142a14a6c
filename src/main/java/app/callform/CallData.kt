/*
 * Holds one call's start and end times and per-form flags, all as strings.
 */
package app.callform

data class CallData(
    val end_time: String,
    val is_absence: String,
    val is_lab: String,
    val is_prescription: String,
    val is_specialist: String,
    val reshare: String,
    val start_time: String
)
