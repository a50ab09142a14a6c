/*
 * Implements AuthService by passing public-request authorization to the data source and wrapping
 * what it returns in a Result. It also holds a nullable loading flag, which reset sets to false
 * and scope exposes read-only.
 */
package app.repository

import ae.torvevik.core.exception.ApiException
import android.app.Application
import app.auth.AuthService
import app.flow.FlowHelper
import app.support.AuthorizeUseDataSource
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class AuthorizeUserRepositoryImpl(
        private val authorizeUseDataSource: AuthorizeUseDataSource
) : AuthService {

    /**
     * Starts as null and stays null until reset runs, since nothing else here writes it.
     */
    private val loadingState: MutableStateFlow<Boolean?> = FlowHelper.stateOf(null)

    /**
     * Any Exception from the data source, other than cancellation, becomes an Unknown
     * ApiException with code 0 and its message.
     */
    override suspend fun authorizePublicRequests(apiKey: String, application: Application): Result<String> {
        return try {
            Result.Success(
                    authorizeUseDataSource.authorizePublicRequests(
                            apiKey,
                            application
                    )
            )
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; without this, the Exception
            // catch below would turn it into an error result.
            throw error
        } catch (error: Exception) {
            Result.Error(ApiException(ErrorType.Unknown, error.message, 0))
        }
    }

    override fun reset() {
        loadingState.value = false
    }

    override val scope: StateFlow<Boolean?>
        get() = FlowHelper.toReadonlyFlow(loadingState)
}
