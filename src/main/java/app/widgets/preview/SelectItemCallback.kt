/*
 * Calls onSelect with the bound physician, ignoring the physician passed in.
 */
package app.widgets.preview

import app.model.Physician

class SelectItemCallback(val item: Physician, val onSelect: (Physician) -> Unit): Function1<Physician, Unit> {
    override fun invoke(
        it: Physician
    ) = onSelect(item)
}
