/*
 * Serializable wrapper holding a list of sick-leave detail records with a total item count.
 */
package sickleave2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty list and zero, and totalItems also accepts an explicit null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.leaves.SickLeaveDetailMainResponse")
data class SickLeaveDetailMainResponse (
    val results: List<SickLeaveDetailResponse> = emptyList(),
    val totalItems: Int? = 0
)
