/*
 * Turns address, city, country and address-type API calls into Result values for the domain layer.
 * Each suspend method switches to the coroutine context held by requestHandler.dependency, calls
 * AddressApi, converts the response into domain models with mapping extensions and wraps it in
 * Result.Success. Any failure other than cancellation is caught, sorted by exception class into an
 * ApiException (HTTP errors go to requestHandler) and returned as Result.Error rather than thrown.
 * getCountries hands its work to GetAddressesContinuation, and getAddress exposes that same call
 * as a one-value flow.
 */
package app.order.repository

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.coroutine.state.MiscUtils.toAddressModel
import app.coroutine.state.MiscUtils.toRequestModel
import app.coroutine.state.MiscUtils.toUserModel
import app.persistent.toPersistentList
import app.support.ApiExceptionMapper
import app.utils2.toPlacement
import app.order.api.AddressApi
import zennomex.request.AddAddressTypeNetworkRequest
import zennomex.request.DeleteAddressNetworkRequest
import zennomex.request.MakeAddressPrimaryNetworkRequest
import domain.model.request.CreateAddress
import domain.model.request.DeleteAddress
import domain.repository.AddressRepo
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result

/**
 * Every call uses both constructor values: api performs the request, and requestHandler supplies
 * the context and the HTTP error conversion. api is internal, so same-module code holding this
 * repository, as GetAddressesContinuation does, can reach it.
 */
class AddressRepoImp(internal val api: AddressApi, private val requestHandler: ApiExceptionMapper) : AddressRepo {
    /**
     * The request, the mapping and the error sorting all run on requestHandler.dependency, and the
     * caller's own context is restored when withContext returns the finished Result.
     */
    override suspend fun getCities() =  withContext(requestHandler.dependency) {
        try {
            // The catch clauses below sort the network, HTTP and decoding failures that this call
            // raises.
            val response = api.getCities()
            // Each element of response.data becomes one address model, so an empty data list gives
            // an empty Success, not an Error.
            val result = response.data.map { it.toAddressModel() }
            Result.Success(result.toPersistentList())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; without it, the Exception
            // clause below would turn a cancelled call into Result.Error and the caller would
            // carry on as if the call had merely failed.
            throw e
        } catch (e: Exception) {
            // The first matching branch wins. For example, a SocketTimeoutException while awaiting
            // api.getCities() becomes ApiException(ErrorType.Timeout, its message, 0), then
            // Result.Error. A CertPathValidatorException gets ErrorType.UnknownHost, the same type
            // as a failed host lookup, so callers cannot tell the two apart by type. Anything
            // unlisted, such as an exception thrown by a mapper, becomes ErrorType.Unknown.
            val apiException = when (e) {
                is kotlinx.serialization.SerializationException ->
                    ApiException(
                        ErrorType.SerializationError,
                        e.message,
                        0
                    )

                is retrofit2.HttpException ->
                    requestHandler.toApiException(e)

                is java.net.UnknownHostException,
                is java.security.cert.CertPathValidatorException ->
                    ApiException(
                        ErrorType.UnknownHost,
                        e.message,
                        0
                    )

                is java.net.SocketTimeoutException ->
                    ApiException(
                        ErrorType.Timeout,
                        e.message,
                        0
                    )

                else ->
                    ApiException(
                        ErrorType.Unknown,
                        e.message,
                        0
                    )
            }
            // The failure is returned as a value, so callers check the Result instead of catching;
            // every method below except getCountries repeats this catch structure.
            Result.Error(apiException)
        }
    }

    /**
     * The context switch and error mapping match getCities; only the request and the response
     * conversion differ.
     */
    override suspend fun makeAddressPrimary(request: domain.model.request.MakeAddressPrimary) =  withContext(requestHandler.dependency) {
        try {
            // Only addressId and isPrimary are copied from the domain request into the network
            // body.
            val response = api.makeAddressPrimary(request = MakeAddressPrimaryNetworkRequest(addressId = request.addressId, isPrimary = request.isPrimary))
            // toPlacement is applied to the whole response object, not to a data field as in
            // getCities.
            Result.Success(response.toPlacement())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = when (e) {
                is kotlinx.serialization.SerializationException ->
                    ApiException(
                        ErrorType.SerializationError,
                        e.message,
                        0
                    )

                is retrofit2.HttpException ->
                    requestHandler.toApiException(e)

                is java.net.UnknownHostException,
                is java.security.cert.CertPathValidatorException ->
                    ApiException(
                        ErrorType.UnknownHost,
                        e.message,
                        0
                    )

                is java.net.SocketTimeoutException ->
                    ApiException(
                        ErrorType.Timeout,
                        e.message,
                        0
                    )

                else ->
                    ApiException(
                        ErrorType.Unknown,
                        e.message,
                        0
                    )
            }
            Result.Error(apiException)
        }
    }

    /**
     * Repeats the getCities pattern against api.getAddressTypes and also maps each data element
     * with toAddressModel.
     */
    override suspend fun getAddressTypes() =  withContext(requestHandler.dependency) {
        try {
            val response = api.getAddressTypes()
            val result = response.data.map { it.toAddressModel() }
            Result.Success(result.toPersistentList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = when (e) {
                is kotlinx.serialization.SerializationException ->
                    ApiException(
                        ErrorType.SerializationError,
                        e.message,
                        0
                    )

                is retrofit2.HttpException ->
                    requestHandler.toApiException(e)

                is java.net.UnknownHostException,
                is java.security.cert.CertPathValidatorException ->
                    ApiException(
                        ErrorType.UnknownHost,
                        e.message,
                        0
                    )

                is java.net.SocketTimeoutException ->
                    ApiException(
                        ErrorType.Timeout,
                        e.message,
                        0
                    )

                else ->
                    ApiException(
                        ErrorType.Unknown,
                        e.message,
                        0
                    )
            }
            Result.Error(apiException)
        }
    }

    override suspend fun addAddressType(addAddressType: domain.model.request.AddAddressType) =  withContext(requestHandler.dependency) {
        try {
            // Only the type value is sent; the network request is built from that single field.
            val response = api.addAddressType(request = AddAddressTypeNetworkRequest(addAddressType.type))
            // As in makeAddressPrimary, the result comes from the whole response through
            // toPlacement.
            Result.Success(response.toPlacement())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = when (e) {
                is kotlinx.serialization.SerializationException ->
                    ApiException(
                        ErrorType.SerializationError,
                        e.message,
                        0
                    )

                is retrofit2.HttpException ->
                    requestHandler.toApiException(e)

                is java.net.UnknownHostException,
                is java.security.cert.CertPathValidatorException ->
                    ApiException(
                        ErrorType.UnknownHost,
                        e.message,
                        0
                    )

                is java.net.SocketTimeoutException ->
                    ApiException(
                        ErrorType.Timeout,
                        e.message,
                        0
                    )

                else ->
                    ApiException(
                        ErrorType.Unknown,
                        e.message,
                        0
                    )
            }
            Result.Error(apiException)
        }
    }

    override suspend fun addAddress(request: CreateAddress) =  withContext(requestHandler.dependency) {
        try {
            // The full CreateAddress is converted by toRequestModel before it is sent.
            val response = api.addAddress(request = request.toRequestModel())
            // Unlike the other write calls, this result is built from response.data through
            // toUserModel.
            Result.Success(response.data.toUserModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = when (e) {
                is kotlinx.serialization.SerializationException ->
                    ApiException(
                        ErrorType.SerializationError,
                        e.message,
                        0
                    )

                is retrofit2.HttpException ->
                    requestHandler.toApiException(e)

                is java.net.UnknownHostException,
                is java.security.cert.CertPathValidatorException ->
                    ApiException(
                        ErrorType.UnknownHost,
                        e.message,
                        0
                    )

                is java.net.SocketTimeoutException ->
                    ApiException(
                        ErrorType.Timeout,
                        e.message,
                        0
                    )

                else ->
                    ApiException(
                        ErrorType.Unknown,
                        e.message,
                        0
                    )
            }
            Result.Error(apiException)
        }
    }

    override suspend fun addressDeleted(request: DeleteAddress) =  withContext(requestHandler.dependency) {
        try {
            // Only addressId reaches the network request; the catch below uses the imported short
            // names but maps exceptions the same way as the methods above.
            val response = api.deleteAddress(request = DeleteAddressNetworkRequest(addressId = request.addressId))
            Result.Success(response.toPlacement())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val apiException = when (e) {
                is SerializationException ->
                    ApiException(
                        ErrorType.SerializationError,
                        e.message,
                        0
                    )

                is retrofit2.HttpException ->
                    requestHandler.toApiException(e)

                is UnknownHostException,
                is java.security.cert.CertPathValidatorException ->
                    ApiException(
                        ErrorType.UnknownHost,
                        e.message,
                        0
                    )

                is SocketTimeoutException ->
                    ApiException(
                        ErrorType.Timeout,
                        e.message,
                        0
                    )

                else ->
                    ApiException(
                        ErrorType.Unknown,
                        e.message,
                        0
                    )
            }
            Result.Error(apiException)
        }
    }

    /**
     * This method catches nothing itself, so whatever GetAddressesContinuation.invokeSuspend
     * throws reaches the caller; its only job here is the context switch.
     */
    override suspend fun getCountries() = withContext(requestHandler.dependency) {
        // A new helper is built on each call with the error mapper and this repository, so no
        // helper state carries over between calls.
        GetAddressesContinuation(requestHandler, this@AddressRepoImp).invokeSuspend()
    }

    /**
     * The flow is cold: nothing runs until it is collected, and each collection calls getCountries
     * again, emits its single result and completes. The context switch happens inside getCountries
     * and is undone before emit, so the value is emitted in the collector's context as flow
     * requires.
     */
    override fun getAddress() = flow { emit(getCountries()) }
}
