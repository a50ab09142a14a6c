/*
 * Loads the fit-coin wallet from the remote API and maps it, together with the locally stored
 * user's first name, into a Wallet wrapped in Result. execute calls the API before reading the
 * local user, so a network failure skips the local read. The call, the read and the mapping share
 * one catch that converts exceptions to ApiException in Result.Error, while CancellationException
 * is rethrown.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.addressdetail.WalletMapper
import app.support.ApiExceptionMapper
import app.wallet2.Wallet
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.CancellationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

class GetFitCoinsHandler(
    private val errorHandler: ApiExceptionMapper,
    private val repository: WidgetRemoteRepositoryImpl
) {
    suspend fun execute(): Result<Wallet> {
        return try {
            val response = repository.api.getFitCoins()
            // With no stored user, or a null first name, an empty string goes to the mapper
            // instead of a failure.
            val userData = repository.localUserRepository.getUser()?.firstName ?: ""
            val mapped = WalletMapper.toWallet(
                response.data,
                userData,
                responseMapper = repository.responseMapper,
                dateFormatter = repository.dateFormatter
            )
            Result.Success(mapped)
        } catch (t: Exception) {
            // An unknown host and a certificate path validation failure are both reported as
            // ErrorType.UnknownHost, and anything unmatched becomes ErrorType.Unknown, all with
            // code 0.
            val error = when (t) {
                is CancellationException -> throw t
                is kotlinx.serialization.SerializationException -> ApiException(
                    ErrorType.SerializationError,
                    t.message,
                    0
                )

                is HttpException -> {
                    errorHandler.toApiException(t)
                }

                is UnknownHostException, is CertPathValidatorException -> ApiException(
                    ErrorType.UnknownHost,
                    t.message,
                    0
                )

                is SocketTimeoutException -> ApiException(ErrorType.Timeout, t.message, 0)
                else -> ApiException(ErrorType.Unknown, t.message, 0)
            }
            return Result.Error(error)
        }
    }

}
