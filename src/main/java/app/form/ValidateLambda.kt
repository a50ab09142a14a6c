/*
 * Zero-argument callback that launches validateCoroutine in the view model's scope and returns at
 * once, so the policy result reaches formState asynchronously.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.util2.AppUtils
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ValidateLambda(private val model: AppointmentValidationViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        AppUtils.getViewModelScope(model).launch { validateCoroutine(model) }
    }
}
