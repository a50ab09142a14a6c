/*
 * Holds the insurance form screen's state in a public flow that starts from a default
 * InsuranceFormState.
 */
package ae.torvevik.vcp.ui.screen.insuranceform

import androidx.lifecycle.ViewModel
import insurance.InsuranceFormState
import kotlinx.coroutines.flow.MutableStateFlow

class InsuranceFormViewModel : ViewModel() {

    val state: MutableStateFlow<InsuranceFormState> =
        MutableStateFlow(InsuranceFormState())
}
