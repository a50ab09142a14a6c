/*
 * Calls the click callback with the physician bound at construction.
 */
package app.widgets.preview

import app.model.Physician

class SelectItemAction(val item: Physician, val onClick: (Physician) -> Unit): Function0<Unit> {
    override fun invoke() {
        onClick(item)
    }

}
