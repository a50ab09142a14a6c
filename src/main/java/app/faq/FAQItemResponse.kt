/*
 * Holds one FAQ question and its answer, identified by a numeric id, for kotlinx.serialization
 * decoding.
 */
package app.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.faq.FAQItemResponse")
data class FAQItemResponse(
    val id: Long,
    val question: String,
    val answer: String
)
