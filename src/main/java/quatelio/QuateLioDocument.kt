/*
 * One document's type, link and flags; status may be omitted and then defaults to null.
 */
package quatelio

import document.DocumentType

data class QuateLioDocument(
    val id: String,
    val documentTypeId: DocumentType,
    val documentLink: String,
    val status: String?=null,
    val isMarker: Boolean,
    val isDiscard:Boolean
)
