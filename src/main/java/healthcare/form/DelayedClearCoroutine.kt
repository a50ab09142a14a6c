package healthcare.form

import id.SheetController

/**
 * Only shows the sheet. OpenDialogAction launches it after the insurance event has been set.
 */
class DelayedClearCoroutine(val sheetState: SheetController) {

    suspend operator fun invoke() {
        sheetState.show()
    }

}
