/*
 * Holds one discover entry: image and visit URLs, an active flag, and ar-prefixed and plain titles
 * and descriptions.
 */
package app.networking.discover

/**
 * Every field has a default, so Discover() yields an empty, inactive entry.
 */
data class Discover(
    val id: String = "",
    val imageUrl: String = "",
    val visitUrl: String = "",
    val isActive: Boolean = false,
    val arTitle: String = "",
    val title: String = "",
    val arDescription: String = "",
    val description: String = "",
    val status: String = "",
    val updatedAt: String = ""
)
