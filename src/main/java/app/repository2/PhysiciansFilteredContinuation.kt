/*
 * Searches physicians one page at a time through PhysicianApi.searchPhysicians.
 * StringResources.toPhysicianOnlineNetworkRequest converts the PhysiciansRequestOnline, and each
 * result is mapped with toPhysicianItem into a PersistentList. The call runs in
 * requestHandler.dependency, and every failure except cancellation becomes Result.Error carrying
 * an ApiException.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import api2.PhysicianApi
import app.mapping.AppMappers
import app.model5.PhysiciansRequestOnline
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
 * pageNo and pageSize are forwarded as given. The result keeps the order and count of
 * data.physicians, and an empty list still gives Success.
 */
private suspend fun getPhysicians(
    requestHandler: ApiExceptionMapper,
    service: PhysicianApi,
    pageNo: Int,
    pageSize: Int,
    request: PhysiciansRequestOnline
): Result<PersistentList<PhysicianItem>> {
    return withContext(requestHandler.dependency) {
        try {
            Result.Success(

                AppMappers.asPersistentList(
                    service.searchPhysicians(
                        pageNo,
                        pageSize,
                        StringResources.toPhysicianOnlineNetworkRequest(request)
                    ).data.physicians
                        .map { StringResources.toPhysicianItem(it) }
                )
            )

        } catch (e: CancellationException) {
            // Cancellation must escape the catch-all below so that the coroutine actually stops.
            throw e
        } catch (e: Exception) {

            // The order matters only in that specific types come before else: a
            // SerializationException gives SerializationError, an HttpException goes to
            // requestHandler.toApiException, a host or certificate failure gives UnknownHost, a
            // socket timeout gives Timeout, and anything else gives Unknown.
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
