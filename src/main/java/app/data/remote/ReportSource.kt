/*
 * Declares fetching one review with its message, and submitting a SubmitReview whose reply is only
 * a message.
 */
package app.data.remote

import app.health2.MessageModel
import app.health2.ModelWithMessage
import app.model4.Review
import app.model4.SubmitReview
import result.Result

interface ReportSource {
    suspend fun fetchReport(
    ): Result<ModelWithMessage<Review>>

    suspend fun submitReport(
        request: SubmitReview,
    ): Result<MessageModel>
}
