/*
 * Function object that calls MonthSnapshotContent with every stored argument, including the
 * onClick callback, passing changedBits with bit 0 set and ignoring the int it receives.
 */
package app.snapshot

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.health2.CardType
import state.LoadState
import model.MonthSnapshot

class StatusContentWrapper(val changedBits: Int, val defaultBits: Int, val variant: CardType, val state: LoadState<MonthSnapshot>, val modifier: Modifier, val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, someInt: Int) {
        MonthSnapshotContent(a4.a_2.I(changedBits or 1), defaultBits, variant, state, composer, modifier, onClick)
    }
}
