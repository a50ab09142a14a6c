/*
 * A cancel reason read from the JSON keys id and name, with each field taking its default when its
 * key is absent.
 */
package response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.cancel.CancelReasonsResponse")
data class CancelReasonsResponse(
    @SerialName("id")
    val responseId: Int = 0,
    @SerialName("name")
    val responseName: String = ""
) {
    /**
     * Prints the JSON key names rather than the property names.
     */
    override fun toString(): String = "CancelReasonsResponse(id=$responseId, name=$responseName)"
}
