package fitbit.view

import kotlinx.coroutines.CoroutineScope
import notifiers.FitbitAuthNotifier

/**
 * What FitbitAuthView runs (blocking) for the code that Fitbit's sign-in redirect brings back: it
 * hands the code to the listener the connect flow set before opening the sign-in page.
 */
class FitbitAuthHandleIntentCoroutine(private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FitbitAuthNotifier.listener(code)
    }
}
