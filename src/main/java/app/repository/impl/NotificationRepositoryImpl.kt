/*
 * Serves notification calls behind the AccountRepository interface: removeAccount sends a
 * read-notification request, and refreshToken loads the first notifications page and maps it to
 * NotificationCounts. Both run inside withContext on requestHandler.dependency and share the same
 * error handling. Cancellation is rethrown, and every other exception becomes a Result.Error
 * holding an ApiException chosen by exception type.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.network.api.NotificationApi
import app.challenge2.GetNotificationsResponse
import app.challenge2.ReadNotificationRequest
import app.health.repo.AccountRepository
import app.resources.StringResources
import app.support.ApiExceptionMapper
import notification.NotificationCounts
import notification.NotificationRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

class NotificationRepositoryImpl(private val api: NotificationApi, private val requestHandler: ApiExceptionMapper): AccountRepository {
    /**
     * Only notificationTypeId is taken from the request; it is sent as a ReadNotificationRequest,
     * and the response payload is not returned.
     */
    override suspend fun removeAccount(request: NotificationRequest): Result<Unit> = withContext(requestHandler.dependency) {
        try {
            // Build the read request and execute the API call
            val readRequest = ReadNotificationRequest(notificationTypeId = request.notificationTypeId)
            val responseWrapper = api.readNotification(readRequest)
            // The response data is wrapped but only completion is reported
            Result.Success(responseWrapper.data)

            // The try block's value is its last expression, so a call that does not throw always
            // yields Result.Success(Unit).
            Result.Success(Unit)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = when (e) {
                is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                is HttpException -> requestHandler.toApiException(e)
                is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                else -> ApiException(ErrorType.Unknown, e.message, 0)
            }
            Result.Error(apiException)
        }
    }

    /**
     * Requests page 1 with a page size of 50, so mapNotificationCounts receives only that single
     * page's response.
     */
    override suspend fun refreshToken(): Result<NotificationCounts> = withContext(requestHandler.dependency) {
        try {
            // Execute the API call; its GeneralResponseModel carries the notifications
            val response = api.getNotifications(pageSize = 50, currentPage = 1)
            // A null or differently typed payload makes this cast throw, which ends up as
            // ErrorType.Unknown.
            val notificationsData = response.data as GetNotificationsResponse

            val mappedData = StringResources.mapNotificationCounts(notificationsData)
            // Return the mapped domain model
            Result.Success(mappedData)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Example: a SocketTimeoutException becomes ApiException(ErrorType.Timeout, message,
            // 0), while an HttpException is converted by requestHandler, so its details come from
            // that mapper.
            val apiException = when (e) {
                is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                is HttpException -> requestHandler.toApiException(e)
                is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                else -> ApiException(ErrorType.Unknown, e.message, 0)
            }
            Result.Error(apiException)
        }
    }

}
