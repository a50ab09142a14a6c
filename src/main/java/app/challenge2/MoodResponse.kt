/*
 * Serializable mood entry keyed by an integer id, with text fields that may be absent.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The description property is read from and written to the key "questions", and any missing string
 * field becomes empty.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.MoodResponse")
data class MoodResponse(
    val id: Int,
    val title: String = "",
    @SerialName("questions")
    val description: String = "",
    val icon: String = "",
)
