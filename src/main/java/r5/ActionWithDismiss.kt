/*
 * Invoking it runs the action on the stored challenge, then calls onDone.
 */
package r5

import app.challenge.RecommendedChallenge

internal class ActionWithDismiss(
    val action: (RecommendedChallenge) -> Unit,
    val item: RecommendedChallenge,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action(item)
        onDone()
    }
}
