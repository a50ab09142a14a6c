/*
 * Declares an internal suspending function whose coroutineScope block yields Unit.
 */
package app.challenge.onboarding

import kotlinx.coroutines.coroutineScope

internal suspend fun loadBoardingList() = coroutineScope {
}
