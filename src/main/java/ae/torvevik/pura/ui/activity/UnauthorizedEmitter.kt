/*
 * Collects sync results: each error whose type is Unauthorized launches
 * AuthenticateHealthDeviceCoroutine in the view model's scope, while successes and other errors
 * are ignored.
 */
package ae.torvevik.pura.ui.activity

import androidx.lifecycle.viewModelScope
import app.ui.bridge.AuthenticateHealthDeviceCoroutine
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result

class UnauthorizedEmitter(private val activity: MainActivity) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Error) {
            if (value.exception.type == ErrorType.Unauthorized) {
                // Launching instead of calling lets emit return at once, and repeated errors each
                // start their own attempt.
                activity.viewModel.viewModelScope.launch {
                    AuthenticateHealthDeviceCoroutine(
                        activity.viewModel
                    )
                }
            }
        }
    }
}
