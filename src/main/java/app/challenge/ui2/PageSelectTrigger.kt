/*
 * No-argument click action that looks up pages[index] when invoked and passes it to onSelect, and
 * PagerPageItemContent builds one for each page.
 */
package app.challenge.ui2

import app.persistent.PersistentList
import challenge.ChallengeDetail

internal class PageSelectTrigger(
    private val index: Int,
    private val onSelect: (ChallengeDetail) -> Unit,
    private val pages: PersistentList<ChallengeDetail>,
) : () -> Unit {

    override fun invoke() = onSelect(pages[index])
}
