/*
 * Generic serializable wrapper around a payload of type T; requestLogId and message default to
 * null when absent.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.GeneralResponseModel")
data class GeneralResponseModel<T>(
    val data: T,
    val requestLogId: String? = null,
    val message: String? = null
)
