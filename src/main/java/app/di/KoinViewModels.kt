/*
 * Registers in Koin the ViewModels that screens ask for with koinViewModel(). Each one is made by
 * a fresh ViewModelCImpl that holds the SavedStateHandle Koin resolves. That component's provider
 * for the class then builds the ViewModel. Koin and Hilt therefore construct these classes with
 * the same dependencies.
 */
package app.di

import ae.torvevik.pura.ui.screen.terms.TermsConditionsViewModel
import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import ae.torvevik.pura.ui.screen.weight.WeightViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The Koin module of the ViewModels that screens ask for with koinViewModel(): each is built by the
 * same graph providers as the Hilt ones ([ViewModelCImpl]), with the back stack entry's SavedStateHandle.
 */
fun koinViewModels(component: AppComponent): Module = module {
    // Every class listed here must also appear in ViewModelCImpl.VIEW_MODELS. Otherwise getValue
    // throws NoSuchElementException the first time a screen asks for it.
    viewModel { build<TermsConditionsViewModel>(component) }
    viewModel { build<UpdateNumberViewModel>(component) }
    viewModel { build<WeightViewModel>(component) }
    viewModel { build<ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel>(component) }
    viewModel { build<ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel>(component) }
    viewModel { build<ae.torvevik.pura.ui.screen.challenge.recommended.PelbeLiaViewModel>(component) }
    viewModel { build<ae.torvevik.pura.ui.screen.challenge.dialogs.ChallengeDialogDetailsViewModel>(component) }
    viewModel { build<ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel>(component) }
    viewModel { build<ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel>(component) }
    viewModel { build<ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel>(component) }
    viewModel { build<ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel>(component) }
    viewModel { build<ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel>(component) }
    viewModel { build<ae.torvevik.vcp.ui.screen.immediate_consultation.ImmediateConsultationViewModel>(component) }
    viewModel { build<ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel>(component) }
    viewModel { build<ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel>(component) }
}

/**
 * The reified T supplies the class key at runtime. Each call builds the whole provider map, takes
 * T's SwitchingProvider and creates a new instance with it. The cast holds because that provider's
 * id maps to a constructor of T.
 */
private inline fun <reified T : ViewModel> Scope.build(component: AppComponent): T =
    ViewModelCImpl(component, get<SavedStateHandle>()).getHiltViewModelMap().getValue(T::class.java).get() as T
