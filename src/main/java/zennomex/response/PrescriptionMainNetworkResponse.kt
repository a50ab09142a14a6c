/*
 * Bundles profile status, contact numbers, prescriptions and an optional address into one
 * serializable payload.
 */
package zennomex.response

import kotlinx.serialization.Serializable

/**
 * Absent keys take non-null defaults, except address, which defaults to null.
 */
@Serializable
data class PrescriptionMainNetworkResponse(
    val profilePercentage: Int? = 0,
    val newNotifications: Boolean? = false,
    val isAddressAdded: Boolean? = false,
    val callCenterNum: String? = "",
    val whatsappNum: String? = "",
    val result: List<PrescriptionNetworkResponse>? = listOf(),
    val address: AddressNetworkResponse? = null
)
