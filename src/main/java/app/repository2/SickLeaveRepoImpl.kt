/*
 * Loads one page of sick-leave records from SickLeaveApi for the PageSource contract, filtered by
 * the patient id and date range in SickLeavesRequest. The call runs in requestHandler.dependency's
 * context. The payload is cast to SickLeaveDetailMainResponse, and each result is converted with
 * CommonUtils.toSickLeave. Any non-cancellation failure is classified into an ApiException and
 * returned as Result.Error.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import api2.SickLeaveApi
import app.data.remote.PageSource
import app.model5.SickLeave
import app.model5.SickLeavesRequest
import app.persistent.PersistentList
import app.persistent.toPersistentList
import app.support.ApiExceptionMapper
import app.utils2.CommonUtils
import app.vcp.request.SickLeavesNetworkRequest
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import sickleave2.SickLeaveDetailMainResponse

class SickLeaveRepoImpl(
    private val service: SickLeaveApi,
    private val requestHandler: ApiExceptionMapper
) : PageSource {
    override suspend fun loadPage(
        page: Int,
        pageSize: Int,
        filter: SickLeavesRequest
    ): Result<PersistentList<SickLeave>> =
        withContext(requestHandler.dependency) {
            try {
                // The filter fields go positionally into SickLeavesNetworkRequest in the order
                // patientId, fromDate, toDate, so reordering that constructor's parameters would
                // silently swap them.
                val response = service.getSickLeaves(
                    limit = page,
                    offset = pageSize,
                    request = SickLeavesNetworkRequest(
                        filter.patientId,
                        filter.fromDate,
                        filter.toDate
                    )
                )
                val items = ArrayList<SickLeave>()
                // A payload that is null or not a SickLeaveDetailMainResponse makes this cast
                // throw, ending as ErrorType.Unknown. An empty results list gives an empty
                // successful page.
                val sickLeaveList = (response.data as SickLeaveDetailMainResponse).results
                for (sickLeave in sickLeaveList) {
                    items.add(CommonUtils.toSickLeave(sickLeave))
                }
                Result.Success(
                    value = items.toPersistentList()
                )
            } catch (e: Exception) {
                // Cancellation is rethrown. Every other exception is mapped as in the physician
                // and review repositories, with HttpException delegated to requestHandler.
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
}
