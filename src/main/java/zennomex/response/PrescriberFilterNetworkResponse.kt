/*
 * A prescriber filter name and checked flag, defaulting to empty and false.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class PrescriberFilterNetworkResponse(val name: String?="", val isChecked: Boolean?=false)
