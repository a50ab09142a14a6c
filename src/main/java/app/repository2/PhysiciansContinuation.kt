/*
 * Loads one page of physicians through PhysicianApi.getPhysicians. StringResources converts the
 * PhysiciansRequest into the network request, each returned physician becomes a PhysicianItem, and
 * the list is wrapped as a PersistentList. The call runs in requestHandler.dependency, and every
 * failure other than cancellation becomes Result.Error with an ApiException picked by exception
 * type.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import api2.PhysicianApi
import app.mapping.AppMappers
import app.model5.PhysiciansRequest
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import app.ui.model.PhysicianItem
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import physicianmapping.StringResources
import result.Result
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * page and size go to the API unchanged, with no range check here. An empty physicians list gives
 * Success with an empty list.
 */
private suspend fun getPhysicians(
    requestHandler: ApiExceptionMapper, service: PhysicianApi, page: Int, size: Int,
    request: PhysiciansRequest
): Result<PersistentList<PhysicianItem>> {
    return withContext(requestHandler.dependency) {
        try {

            Result.Success(
                AppMappers.asPersistentList(
                    service.getPhysicians(
                        page, size, StringResources.toPhysicianNetworkRequest(request)
                    ).data.physicians.map { StringResources.toPhysicianItem(it) }
                )
            )

        } catch (e: CancellationException) {
            // Rethrown first because it is an Exception too; otherwise the catch-all would report
            // cancellation as an error.
            throw e
        } catch (e: Exception) {
            // Checked in order: serialization, HTTP status (mapped by requestHandler), unknown
            // host or certificate path failure, timeout, and finally Unknown for anything else.
            Result.Error(
                when (e) {

                    is SerializationException -> {
                        ApiException(
                            errorType = ErrorType.SerializationError,
                            message = e.message
                        )
                    }

                    is HttpException -> {
                        requestHandler.toApiException(e)
                    }

                    is java.net.UnknownHostException,
                    is java.security.cert.CertPathValidatorException -> {
                        ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message
                        )
                    }

                    is java.net.SocketTimeoutException -> {
                        ApiException(
                            errorType = ErrorType.Timeout,
                            message = e.message
                        )
                    }

                    else -> {
                        ApiException(
                            errorType = ErrorType.Unknown,
                            message = e.message
                        )
                    }
                }
            )
        }
    }
}
