/*
 * Uploads a profile picture part through the user repository's api and returns the uploaded
 * image's name as Result.Success. The payload is cast to UploadImageResponse. Any failure except
 * cancellation is mapped to an ApiException by exception type and returned as Result.Error.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.challenge2.UploadImageResponse
import app.support.ApiExceptionMapper
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import okhttp3.MultipartBody
import retrofit2.HttpException

class UpdateProfilePictureCall(private val requestHandler: ApiExceptionMapper,private val userRepository: UserRepositoryImpl) {
    suspend operator fun invoke(profilePicturePart: MultipartBody.Part): Result<String> {
        return try {
            // Execute the API call; its GeneralResponseModel carries the upload result
            val response = userRepository.api.uploadProfilePicture(profilePicturePart)
            val imagePart = response.data as UploadImageResponse

            // Only imageName is passed on from the upload response.
            Result.Success(imagePart.imageName)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a failed
            // upload.
            throw e
        } catch (e: Exception) {
            // UnknownHostException and CertPathValidatorException both map to
            // ErrorType.UnknownHost; the exceptions built here carry code 0.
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
