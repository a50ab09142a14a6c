/*
 * Composes one row of the speciality list: it reads the item at the given index, shows its name
 * and icon through SpecialityItem, and passes it a remembered select action. Change flags for
 * scope and index are worked out first, so the row is skipped when the masked flags equal 146 and
 * the composer is skipping.
 */
package app.appointment.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.ItemSnapshotList
import model.Speciality

class SpecializationItemContent(
    specializations: ItemSnapshotList<*>,
    private val onSelect: (Speciality?) -> Unit
): (LazyItemScope, Int, Composer, Int) -> Unit {

    private val specializations: List<*> = specializations

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The composer is asked about scope or index only when the caller has not already set
        // their bits in changed.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = specializations[index]
            val scopeFlags = dirty and 0xe
            // A null item is allowed: name and icon fall back to empty strings, and selecting it
            // does nothing.
            val spec = item as Speciality?
            val title = spec?.specialityName ?: ""
            val icon = spec?.specialityIcon ?: ""
            // The select action is remembered until the callback or the speciality changes
            composer.startReplaceableGroup(-1529335882)
            val select = onSelect
            val selectChanged = composer.changedInstance(select)
            // scopeFlags keeps only bits within 0xe, so masking it with 0x70 gives 0; the first
            // test becomes 48 > 32 and always compares the speciality, while the second is never
            // true. The action is therefore rebuilt when the speciality or the callback changes.
            val invalid = ((scopeFlags and 0x70 xor 0x30) > 32 && composer.changed(spec) || (scopeFlags and 0x30) == 32) or selectChanged
            var action = composer.rememberedValue()
            if (invalid || action == Composer.Empty) {
                action = SpecialitySelectAction(select, spec)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemSelected = action as () -> Unit
            composer.endReplaceableGroup()
            SpecialityItem(null, icon, title, onItemSelected, composer, 0, 1)
        }
    }
}
