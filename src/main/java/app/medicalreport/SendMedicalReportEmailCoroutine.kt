/*
 * Asks the repository to email the report of the current type and forwards its result to
 * messageEventChannel so the UI can show a message.
 */
package app.medicalreport

import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import app.model5.MedicalReportSentEmailRequest
import kotlinx.coroutines.flow.update
import result.Result

class SendMedicalReportEmailCoroutine(
    private val viewModel: MedicalReportResultViewModel,
) {
    suspend operator fun invoke() {
        viewModel.resultState.update { it.copy(isLoading = true) }

        val type = viewModel.resultState.value.type
        val request = MedicalReportSentEmailRequest(type = type)

        // Success and Error are both sent unchanged; any other result is dropped without a
        // message.
        when (val res = viewModel.reportRepository.repo.saveItem(request)) {
            is Result.Success,
            is Result.Error,
                -> {
                viewModel.messageEventChannel.send(res)
            }

            else -> Unit
        }
    }
}
