/*
 * Function object that, when invoked with a composer, calls MonthSnapshotPanel with its stored
 * modifier, snapshot, variant and flags, setting bit 0 of changedBits.
 */
package app.snapshot

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.health2.CardType
import model.MonthSnapshot

class ItemContentWrapper(val modifier: Modifier, val info: MonthSnapshot, val variant: CardType, val changedBits: Int, val defaultBits: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, someInt: Int) {
        MonthSnapshotPanel(modifier, info, variant, composer, a4.a_2.I(changedBits or 1), defaultBits)
    }
}
