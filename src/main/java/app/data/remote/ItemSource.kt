package app.data.remote

import model.TermsRequest
import app.model4.TermsAndConditions
import result.Result

/**
 * Fetches one TermsAndConditions for a TermsRequest, wrapped in a Result.
 */
interface ItemSource {
    suspend fun fetchItem(
        request: TermsRequest,
    ): Result<TermsAndConditions>
}
