package app.data.remote

import app.model4.ItemRequest
import app.model4.TermsAndConditions
import result.Result

/**
 * Fetches one TermsAndConditions for an ItemRequest, wrapped in a Result.
 */
interface ItemSource {
    suspend fun fetchItem(
        request: ItemRequest,
    ): Result<TermsAndConditions>
}
