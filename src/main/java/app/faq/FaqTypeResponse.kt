/*
 * Describes an FAQ category by id, name and code, nested inside each FAQResponse.
 */
package app.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.faq.FaqTypeResponse")
data class FaqTypeResponse(
    val id: Long,
    val name: String,
    val code: String
)
