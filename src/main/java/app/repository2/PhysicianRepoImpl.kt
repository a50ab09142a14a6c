/*
 * Wraps the physician endpoints of PhysicianApi as the SyncSource operations: liking and unliking
 * one physician, and fetching a page of physicians from either the search endpoint or the listing
 * endpoint. Each method follows the same shape. It switches to the coroutine context held by
 * requestHandler.dependency, builds a network request from the domain input, calls the service,
 * maps the reply into domain models and wraps them in Result.Success. Any exception other than
 * cancellation becomes an ApiException through one shared classification and is returned as
 * Result.Error rather than thrown. HTTP errors go through requestHandler.toApiException, and the
 * rest are sorted by exception type.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import api2.PhysicianApi
import app.data.remote.SyncSource
import app.health2.MessageModel
import app.health2.ModelWithMessage
import app.mapping.Mapper
import app.model5.LikeUnLikePhysician
import app.model.Physician
import app.model5.PhysiciansRequest
import app.model5.PhysiciansRequestOnline
import app.persistent.PersistentList
import app.persistent.toPersistentList
import app.support.ApiExceptionMapper
import app.utils2.CommonUtils
import app.vcp.request.LikeUnLikePhysicianNetwork
import app.vcp.request.PhysicianNetworkRequest
import app.vcp.request.PhysicianOnlineNetworkRequest
import physician.PhysicianMainResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException

/**
 * service performs the remote calls, and requestHandler supplies both the coroutine context they
 * run in and the translation of HTTP errors.
 */
class PhysicianRepoImpl(
    private val service: PhysicianApi,
    private val requestHandler: ApiExceptionMapper,
) : SyncSource {

    /**
     * Registers a like for item.physicianId and returns the server reply as converted by
     * CommonUtils.toMessageModel, not the raw response object.
     */
    override suspend fun syncItem(item: LikeUnLikePhysician): Result<MessageModel> =
        withContext(requestHandler.dependency) {
            try {
                val likeUnLikePhysicianRequest = LikeUnLikePhysicianNetwork(
                    physicianId = item.physicianId
                )
                Result.Success(
                    value = CommonUtils.toMessageModel(service.likePhysician(likeUnLikePhysicianRequest))
                )
            } catch (e: Exception) {
                // Cancellation must be rethrown, not reported. On the JVM the coroutine
                // CancellationException is this same class, so turning it into a Result.Error
                // would let a cancelled caller carry on as if the request had merely failed.
                if (e is CancellationException)
                    throw e
                // Classification runs in this order: serialization failures, HTTP status errors,
                // host or certificate path failures, timeouts, then everything else. For example,
                // a SocketTimeoutException becomes ErrorType.Timeout carrying its message, while
                // an unexpected ClassCastException falls through to ErrorType.Unknown.
                val appException = when (e) {
                    is SerializationException -> ApiException(
                        type = ErrorType.SerializationError,
                        message = e.message
                    )

                    is HttpException -> {
                        // Retrofit throws HttpException for non-2xx responses; the mapping from
                        // status to error is left to requestHandler rather than decided here.
                        requestHandler.toApiException(e)
                    }

                    is UnknownHostException, is CertPathValidatorException -> {
                        // A certificate path validation failure is reported under the same
                        // UnknownHost type as a failed host lookup, so callers cannot tell the two
                        // apart from the type alone.
                        ApiException(type = ErrorType.UnknownHost, message = e.message)
                    }

                    is SocketTimeoutException -> {
                        ApiException(type = ErrorType.Timeout, message = e.message)
                    }

                    else -> {
                        ApiException(type = ErrorType.Unknown, message = e.message)
                    }
                }
                // Failures are returned as values, so callers branch on the Result instead of
                // catching exceptions.
                Result.Error(appException)
            }
        }

    /**
     * Fetches one page through the search endpoint. The four filter fields are copied into the
     * online request, and page and pageSize are passed through unchanged.
     */
    override suspend fun syncPage(
        page: Int,
        pageSize: Int,
        filter: PhysiciansRequestOnline,
    ): Result<PersistentList<Physician>> =
        withContext(requestHandler.dependency) {
            try {
                val physiciansStateQueries = PhysicianOnlineNetworkRequest(
                    likedOnly = filter.likedOnly,
                    specialityId = filter.specialityId,
                    startDate = filter.startDate,
                    endDate = filter.endDate
                )
                val result = service.searchPhysicians(page, pageSize, physiciansStateQueries)
                // The payload is cast to PhysicianMainResponse. If it is null or of another type,
                // the cast throws and the catch block reports ErrorType.Unknown.
                val physicianList = (result.data as PhysicianMainResponse).results
                val items = ArrayList<Physician>()
                // Each result is mapped one-to-one, in the order the server returned it. An empty
                // results list therefore yields Result.Success with an empty list, not an error.
                for (physician in physicianList) {
                    items.add(
                        Mapper.transformPhysicianResProductToModel(
                            physician
                        )
                    )
                }
                Result.Success(
                    value = items.toPersistentList()
                )
            } catch (e: Exception) {
                if (e is CancellationException)
                    throw e
                val appException = when (e) {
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
                Result.Error(appException)
            }
        }

    /**
     * Same flow as syncPage, but against getPhysicians, with a request that also carries
     * isTeleconsultation and facilityId from the filter.
     */
    override suspend fun syncBatch(
        page: Int,
        pageSize: Int,
        filter: PhysiciansRequest,
    ): Result<PersistentList<Physician>> =
        withContext(requestHandler.dependency) {
            try {
                val physiciansStateQueries = PhysicianNetworkRequest(
                    likedOnly = filter.likedOnly,
                    isTeleconsultation = filter.isTeleconsultation,
                    specialityId = filter.specialityId,
                    facilityId = filter.facilityId,
                    startDate = filter.startDate,
                    endDate = filter.endDate
                )
                // page and pageSize are forwarded unchanged, so the paging convention is whatever
                // getPhysicians defines.
                val result = service.getPhysicians(page, pageSize, physiciansStateQueries)
                // The same cast rule as in syncPage applies: a null or differently typed payload
                // ends as ErrorType.Unknown.
                val physicianList = (result.data as PhysicianMainResponse).results
                val items = ArrayList<Physician>()
                for (physician in physicianList) {
                    items.add(
                        Mapper.transformPhysicianResProductToModel(
                            physician
                        )
                    )
                }
                Result.Success(
                    value = items.toPersistentList()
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
     * Mirrors syncItem: the same request body, built from item.physicianId, is sent to
     * unlikePhysician instead of likePhysician.
     */
    override suspend fun removeItem(item: LikeUnLikePhysician): Result<MessageModel> =
        withContext(requestHandler.dependency) {
            try {
                val likeUnLikePhysicianRequest = LikeUnLikePhysicianNetwork(
                    physicianId = item.physicianId
                )
                Result.Success(
                    value = CommonUtils.toMessageModel(
                        service.unlikePhysician(
                            likeUnLikePhysicianRequest
                        )
                    )
                )
            } catch (e: Exception) {
                // Rethrown for the same reason as in syncItem, so cancellation of the calling
                // coroutine is not reported as a failed unlike.
                if (e is CancellationException)
                    throw e
                val appException = when (e) {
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
                Result.Error(appException)
            }
        }

}
