/*
 * Refreshes a single flag of the screen's result state; copy keeps every other field as it was.
 */
package app.medicalreport

import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import kotlinx.coroutines.flow.update

class MedicalReportResultInitCoroutine(
    private val model: MedicalReportResultViewModel,
) {
    /**
     * isZennomexAccessible follows whether userRepo reports a logged-in user.
     */
    suspend operator fun invoke() {
        // isLoggedIn runs inside update's block, so a retry after a concurrent change calls it
        // again.
        model.resultState.update {
            it.copy(
                isZennomexAccessible = model.userRepository.isLoggedIn()
            )
        }
    }
}
