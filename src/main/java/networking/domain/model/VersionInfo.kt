/*
 * Pairs a minimum version number with a flag that marks the update as forced.
 */
package networking.domain.model

data class VersionInfo(
    val minimumVersion: Int,
    val isForceUpdate: Boolean
)
