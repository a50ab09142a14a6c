/*
 * Adapts the view model's selectMood as an Int callback, forwarding each value.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel

class SelectMoodReference(
    val reference: HomeViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) { reference.selectMood(p1) }
}
