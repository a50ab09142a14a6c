/*
 * Reads and submits reviews through FeedbackApi for the ReportSource contract. fetchReport returns
 * the mapped Review together with the server's message. submitReport converts a SubmitReview into
 * its request form and returns only the reply's message model. Both run in
 * requestHandler.dependency's context and share one exception classification. Cancellation is
 * rethrown, HTTP errors are mapped by requestHandler, and other failures become an ApiException
 * typed by exception class, all returned as Result.Error.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import api2.FeedbackApi
import app.data.remote.ReportSource
import app.feedback.ReviewResponse
import app.health2.MessageModel
import app.health2.ModelWithMessage
import app.mapping.toReview
import app.mapping.toSubmitReviewRequest
import app.model4.Review
import app.model4.SubmitReview
import app.support.ApiExceptionMapper
import app.utils2.CommonUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException

class ReviewRepoImp(
    private val requestHandler: ApiExceptionMapper,
    private val service: FeedbackApi
) : ReportSource {

    /**
     * The response data is cast to ReviewResponse before toReview runs. A null or differently
     * typed payload makes the cast throw, which ends as ErrorType.Unknown.
     */
    override suspend fun fetchReport(): Result<ModelWithMessage<Review>> =
        withContext(requestHandler.dependency) {
            try {
                val response = service.getFeedback()
                val model = (response.data as ReviewResponse).toReview()
                // The response message is kept beside the model so the caller receives both from
                // one call.
                Result.Success(
                    value = ModelWithMessage(
                        data = model,
                        message = response.message
                    )
                )
            } catch (e: Exception) {
                // Rethrown so that coroutine cancellation keeps propagating instead of becoming a
                // Result.Error.
                if (e is CancellationException)
                    throw e
                val ex = when (e) {
                    is SerializationException -> ApiException(
                        type = ErrorType.SerializationError,
                        message = e.message
                    )

                    is HttpException -> {
                        requestHandler.toApiException(e)
                    }

                    is UnknownHostException, is CertPathValidatorException -> {
                        ApiException(type = ErrorType.UnknownHost, message = e.message)
                    }

                    is SocketTimeoutException -> {
                        ApiException(type = ErrorType.Timeout, message = e.message)
                    }

                    else -> {
                        ApiException(type = ErrorType.Unknown, message = e.message)
                    }
                }
                Result.Error(ex)
            }
        }

    /**
     * The conversion to the request type happens inside try, so a failure in toSubmitReviewRequest
     * is also reported as Result.Error rather than thrown.
     */
    override suspend fun submitReport(model: SubmitReview): Result<MessageModel> =
        withContext(requestHandler.dependency) {
            try {
                val response = service.submitReview(
                    model.toSubmitReviewRequest()
                )
                Result.Success(
                    value = CommonUtils.toMessageModel(response)
                )

            } catch (e: Exception) {
                if (e is CancellationException)
                    throw e
                val ex = when (e) {
                    is SerializationException -> ApiException(
                        type = ErrorType.SerializationError,
                        message = e.message
                    )

                    is HttpException -> {
                        // For example, a rejected submission returned with a non-2xx status
                        // reaches this branch and is translated by requestHandler.
                        requestHandler.toApiException(e)
                    }

                    is UnknownHostException, is CertPathValidatorException -> {
                        ApiException(type = ErrorType.UnknownHost, message = e.message)
                    }

                    is SocketTimeoutException -> {
                        ApiException(type = ErrorType.Timeout, message = e.message)
                    }

                    else -> {
                        ApiException(type = ErrorType.Unknown, message = e.message)
                    }
                }
                Result.Error(ex)
            }
        }
}
