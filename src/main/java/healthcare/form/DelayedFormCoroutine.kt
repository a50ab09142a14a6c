package healthcare.form

import id.SheetController

/**
 * Wraps the suspending show so a non-suspending callback can launch it.
 */
class DelayedFormCoroutine(val sheetState: SheetController) {

    suspend operator fun invoke() {
        sheetState.show()
    }

}
