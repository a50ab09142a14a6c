/*
 * Hands the loaded user profile to a callback. It works only when the state holder is a Success,
 * and it skips the callback when userData is null.
 */
package app.home

import app.health2.UserProfile
import app.home.state.HomeScreenState
import state.LoadState

internal class ForwardLoadedAction(
  private val stateHolder: LoadState<HomeScreenState>,
  private val onLoaded: (UserProfile) -> Unit,
) : () -> Unit {
  /**
   * Any state other than LoadState.Success makes this cast throw, so call it only after loading
   * succeeds.
   */
  override fun invoke() {
    ((stateHolder as LoadState.Success).data.userData)?.let(onLoaded)
  }
}
