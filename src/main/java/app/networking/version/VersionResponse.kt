/*
 * Serializable response giving the Android version string and whether updating to it is forced.
 */
package app.networking.version

import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(val androidVersion: String,val isAndroidForceUpdate:Boolean,)
