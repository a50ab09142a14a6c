/*
 * Serializable document record: documentTypeId and status may be null, while id, link, creation
 * time and both flags are required.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.DocumentResponse")
data class DocumentResponse(
    val id: String,
    val documentTypeId: String?,
    val documentLink: String,
    val status: String?,
    val createdAt: String,
    val isMarker: Boolean,
    val isDiscard: Boolean
)
