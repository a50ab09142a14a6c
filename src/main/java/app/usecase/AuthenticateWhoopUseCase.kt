/*
 * Exchanges a Whoop authorization code for an auth model through the repository, and stores the
 * model in the given credentials storage only on success.
 */
package app.usecase

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import app.repository.impl.WhoopAuthRepositoryImpl
import app.health.repo.WhoopAuthRepository
import result.Result
import app.metrics.CredentialsStorage
import app.metrics.storeWhoopAuth
import app.whoop.model2.WhoopAuthModel

class AuthenticateWhoopUseCase(
    val context: Context,
    val credentialsRepository: CredentialsStorage,
    whoopRepository: WhoopAuthRepositoryImpl
) {
    val whoopRepository: WhoopAuthRepository = whoopRepository

    /**
     * Any error or exception other than cancellation yields null. Only the passed credentialsStorage is written, not the
     * constructor's credentialsRepository.
     */
    suspend fun authenticateWhoop(
        code: String,
        credentialsStorage: CredentialsStorage
    ): WhoopAuthModel? {
        return try {
            val whoopRepo = whoopRepository as WhoopAuthRepositoryImpl
            // Only the code is sent. Unlike the Fitbit flow, no code verifier is passed.
            val result = whoopRepo.getToken(code)

            when (result) {
                is Result.Success -> {
                    // A value of another type fails this cast, and the generic catch returns null.
                    val authModel = result.value as WhoopAuthModel
                    credentialsStorage.storeWhoopAuth(authModel)
                    authModel
                }
                is Result.Error -> {
                    null
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as a failed login.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
