/*
 * Forwards a dismiss action to the view model's dismissNextChallenge.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel

internal class DismissChallengeDialogRef(private val model: HomeViewModel) : () -> Unit {
  override fun invoke() {
    model.dismissNextChallenge()
  }
}
