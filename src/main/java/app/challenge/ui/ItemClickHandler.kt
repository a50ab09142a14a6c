/*
 * Click callback for one pager page: when invoked it reads pages[index] and passes its
 * onGoingChallenge to onItemClick.
 */
package app.challenge.ui

import app.challenge.OnGoingChallenge
import app.persistent.PersistentList
import app.challenge.ChallengeWithGraph

class ItemClickHandler(
  private val index: Int,
  private val onItemClick: (OnGoingChallenge) -> Unit,
  private val pages: PersistentList<ChallengeWithGraph>,
): () -> Unit {
  override fun invoke() {
    val page = pages[index]
    return onItemClick(page.onGoingChallenge)
  }
}
