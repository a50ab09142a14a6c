/*
 * Loads the wallet for ReportStatusSource: fetchStatus calls the wallet API, reads the current
 * user from the session store, and builds a Wallet through WalletMapper with the number formatter
 * and date helper. The API call comes first, so a failing request ends the method before the
 * session is read. All work runs in withContext on requestHandler.dependency, and errors other
 * than cancellation are returned as Result.Error.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.addressdetail.WalletMapper
import app.network.api.WalletApi
import app.auth.SessionStore
import app.health.repo.ReportStatusSource
import app.support.ApiExceptionMapper
import app.support.DateHelper
import app.support.NumberFormatter
import app.support.NumberFormatterImpl
import app.wallet2.Wallet
import result.Result
import wallet.WalletResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

class WalletRepositoryImpl(
    private val api: WalletApi,
    private val localUserRepository: SessionStore,
    private val requestHandler: ApiExceptionMapper,
    walletMapper: NumberFormatterImpl,
    private val dateFormatter: DateHelper
): ReportStatusSource {

    /**
     * The NumberFormatterImpl constructor argument is stored under the NumberFormatter type, and
     * this property is what fetchStatus hands to WalletMapper.
     */
    private val walletMapper: NumberFormatter = walletMapper

    override suspend fun fetchStatus(): Result<Wallet> = withContext(requestHandler.dependency) {
        try {
            // 1. Fetch from API
            val response = api.getWallet().data as WalletResponse

            // 2. Fetch from Cache/Session
            val user = localUserRepository.getUser()
            // A missing user or a null name gives an empty string, so the wallet is still built
            // instead of the call failing.
            val userName = user?.name ?: ""
            // 3. Map
            Result.Success(WalletMapper.toWallet(response, userName,walletMapper, dateFormatter))
        } catch (e: CancellationException) {
            // Rethrown ahead of the general catch so that cancellation is not turned into a wallet
            // error.
            throw e
        }catch (e: Exception) {
            // Map exceptions to ApiException by error type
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
