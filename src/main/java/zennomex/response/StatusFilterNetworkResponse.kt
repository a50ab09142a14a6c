/*
 * Serializable status filter entry; missing keys decode as 0, an empty string or false, while
 * explicit nulls stay null.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusFilterNetworkResponse(
    @SerialName("id") val id: Int? = 0,
    @SerialName("name") val name: String? = "",
    @SerialName("isChecked") val isChecked: Boolean? = false
)
