/*
 * Decodes one patient filter option: an id, a name and a checked flag, each optional with a
 * default.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class PatientFilterNetworkResponse(
    val id: Int? = 0,
    val name: String? = "",
    val isChecked: Boolean? = false,
)
