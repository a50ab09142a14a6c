/*
 * Holds the state for a measurements edit screen: a nullable measurement input that starts as null
 * and a saving flag that starts as false, both observable flows. A gender change is handed to a
 * GenderSelectionReference built around this view model, so it can reach these public fields.
 */
package ae.torvevik.pura.ui.screen.profile.edit.measurements

import androidx.lifecycle.ViewModel
import app.auth.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import domain.usecase.user.UpdateProfileUseCase
import melmevex.GenderSelectionReference
import profile.update.GenderType

class MelmeVexViewModel(
    val profileRepository: UpdateProfileUseCase,
    val localUserRepository: SessionStore
) : ViewModel() {


    val measurementsState: MutableStateFlow<MeasurementInput?> = MutableStateFlow(null)

    val savingState:MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Saves the gender picked on the screen; the result goes to [measurementsState]. */
    fun updateGender(gender: GenderType) = GenderSelectionReference(this)(gender)

}
