/*
 * Holds two private flows for the immediate consultation screen: a consultation state that starts
 * at IDLE and a view load state that starts at Loading.
 */
package ae.torvevik.vcp.ui.screen.immediate_consultation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import consultation.ConsultationState
import kotlinx.coroutines.flow.MutableStateFlow
import state.LoadState

class ImmediateConsultationViewModel(application: Application) : AndroidViewModel(application) {


    // state
    private val _consultationState: MutableStateFlow<ConsultationState> = MutableStateFlow(ConsultationState.IDLE)
    private val _viewState: MutableStateFlow<LoadState<*>> = MutableStateFlow(LoadState.Loading)

}
