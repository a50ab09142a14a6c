/*
 * Immutable record of one recent activity; challengeName may be null.
 */
package app.wallet2

data class RecentActivity(
    val melreTia: Int,
    val date: String,
    val challengeName: String?,
    val type: ActivityType
)
