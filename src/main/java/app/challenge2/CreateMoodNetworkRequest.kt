/*
 * Serializable request body carrying only an integer mood type id.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.CreateMoodNetworkRequest")
data class CreateMoodNetworkRequest(
    val moodTypeId: Int
)
