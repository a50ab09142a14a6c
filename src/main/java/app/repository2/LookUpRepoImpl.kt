/*
 * Fetches the whole clinical reporting menu in one unpaged request and returns its entries with
 * the server's message as a Result. fetchList switches to the coroutine context held by the
 * mapper, calls the API, maps each returned item with toClinicalReportMenu and wraps the list and
 * message in Result.Success. Failures other than cancellation are returned as Result.Error with an
 * ApiException whose ErrorType follows the exception class.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.data.remote.ListSource
import app.health2.ModelWithMessage
import app.mapping.toPersistentList
import app.model4.ClinicalReportMenu
import app.support.ApiExceptionMapper
import api2.ReportingMenuApi
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import parser.toClinicalReportMenu
import result.Result
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class LookUpRepoImpl(
    private val api: ReportingMenuApi,
    private val requestHandler: ApiExceptionMapper
) : ListSource {
    override suspend fun fetchList(): Result<ModelWithMessage<List<ClinicalReportMenu>>> =
        withContext(requestHandler.dependency) {
            try {

                // The call takes no arguments, so the full menu is returned at once.
                val responseData = api.getClinicalReportingMenu()
                val data = responseData.data.map {
                    it.toClinicalReportMenu()
                }
                // Empty data gives Success with an empty list alongside the server message.
                val response = data.toPersistentList()

                Result.Success(ModelWithMessage(response, responseData.message))
            } catch (taskCancelException: CancellationException) {
                // Rethrown so cancellation is not converted into a Result; the order matters
                // because CancellationException is also an Exception.
                throw taskCancelException
            } catch (exception: Exception) {
                val error = when (exception) {
                    is SerializationException -> {
                        ApiException(
                            errorType = ErrorType.SerializationError,
                            message = exception.message
                        )
                    }

                    is HttpException -> {
                        // HTTP errors from Retrofit are handed to the mapper for status-specific
                        // conversion.
                        requestHandler.toApiException(exception)
                    }

                    is java.net.UnknownHostException, is java.security.cert.CertPathValidatorException -> {
                        ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = exception.message
                        )
                    }

                    is java.net.SocketTimeoutException -> {
                        ApiException(
                            errorType = ErrorType.Timeout,
                            message = exception.message
                        )
                    }

                    else -> {
                        // The message may be null if the exception was created without one.
                        ApiException(
                            errorType = ErrorType.Unknown,
                            message = exception.message
                        )
                    }
                }
                Result.Error(error)
            }
        }
}
