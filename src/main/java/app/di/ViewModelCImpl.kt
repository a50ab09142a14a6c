package app.di

import ae.torvevik.pura.ui.nav.PuraNavViewModel
import ae.torvevik.pura.ui.screen.gender.GenderViewModel
import ae.torvevik.pura.ui.screen.height.HeightViewModel
import ae.torvevik.pura.ui.screen.onboarding.OnBoardingViewModel
import ae.torvevik.pura.ui.screen.policy_content.PolicyContentViewModel
import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import ae.torvevik.pura.ui.screen.terms.TermsConditionsViewModel
import ae.torvevik.pura.ui.screen.splash.SplashViewModel
import ae.torvevik.pura.ui.screen.forget_password.ForgetPasswordViewModel
import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel
import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import ae.torvevik.pura.ui.screen.weight.WeightViewModel
import ae.torvevik.pura.ui.activity.MainViewModel
import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import app.health.HealthDataHolder
import health.holder.HealthDataAccessor
import health.holder.HealthDataProvider
import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import app.flow.x_2
import app.network.VersionApi
import app.repository.impl.FitbitAuthRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.WhoopAuthRepositoryImpl
import app.usecase.AuthenticateFitbitUseCase
import app.usecase.AuthenticateWhoopUseCase
import app.usecase.UpdateRequiredUseCase
import app.usecase.WearableAuthLauncher
import app.usecase.SignUpUseCase
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.network.api.UserApi
import app.repository.impl.AuthRepoImp
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.TemplateRepoImp
import app.usecase.BiometricUseCase
import app.usecase.SignInUseCase
import app.usecase.SetPasswordUseCase
import app.usecase.AuthSettingsUseCase
import app.usecase.VerifyOtpService
import validation.PasswordValidator
import app.usecase.validation.PasswordValidationUseCase
import app.usecase.validation.ValidateSignUpFlowUseCase
import validation.EmailValidator
import app.usecase.SettingsUseCase
import domain.usecase.user.UpdateProfileUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The ViewModel part of the object graph, in the shape Hilt generates (ViewModelCImpl): one per
 * ViewModel that HiltViewModelFactory creates, holding that ViewModel's SavedStateHandle. Its map
 * gives HiltViewModelFactory a provider per ViewModel class, each built from AppComponent's
 * providers; [KEYS] lists the same classes for the activity part.
 */
class ViewModelCImpl(
    @JvmField val singletonCImpl: AppComponent,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        VIEW_MODELS.withIndex().associate { (id, type) -> type to SwitchingProvider(this, id) }

    /** No ViewModel here is built with assisted injection. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * One class serves every ViewModel; the id is the class's place in [VIEW_MODELS]. Each get()
     * builds a new ViewModel, as Hilt's providers do: the ViewModelStore keeps it.
     */
    class SwitchingProvider(
        @JvmField val viewModelCImpl: ViewModelCImpl,
        @JvmField val id: Int
    ) : Provider<ViewModel> {
        override fun get(): ViewModel {
            val singletonCImpl = viewModelCImpl.singletonCImpl
            return when (id) {
                0 -> OnBoardingViewModel(singletonCImpl.createTokenStore())
                1 -> GenderViewModel(updateProfileUseCase(singletonCImpl))
                2 -> HeightViewModel(updateProfileUseCase(singletonCImpl), singletonCImpl.syncDataStoreProvider.get())
                3 -> PolicyContentViewModel(SettingsUseCase(singletonCImpl.templateRepositoryProvider.get() as TemplateRepoImp))
                4 -> TermsConditionsViewModel(singletonCImpl.templateRepositoryProvider.get() as TemplateRepoImp)
                5 -> PuraNavViewModel(
                    singletonCImpl.authServiceProvider.get(),
                    AppComponent.createSessionPreferences(singletonCImpl),
                    singletonCImpl.createSyncManager(),
                    singletonCImpl.storageRepositoryProvider.get()
                )
                6 -> SignInViewModel(
                    PasswordValidationUseCase(),
                    EmailValidator(),
                    signInUseCase(singletonCImpl),
                    BiometricUseCase(singletonCImpl.createTokenStore()),
                    validateSignUpFlowUseCase(singletonCImpl),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.syncDataStoreProvider.get(),
                    NoKeyboardController
                )
                7 -> {
                    val repo = singletonCImpl.createAuthApi()
                    VerifyAccountViewModel(VerifyOtpService(repo), authSettingsUseCase(repo))
                }
                8 -> PasswordViewModel(
                    PasswordValidator(),
                    SetPasswordUseCase(
                        authRepoImp(singletonCImpl),
                        singletonCImpl.syncDataStoreProvider.get()
                    ),
                    singletonCImpl.createTokenStore(),
                    BiometricUseCase(singletonCImpl.createTokenStore()),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                9 -> SplashViewModel(validateSignUpFlowUseCase(singletonCImpl))
                10 -> ForgetPasswordViewModel(x_2(), PasswordValidationUseCase(), authSettingsUseCase(singletonCImpl.createAuthApi()))
                11 -> {
                    val context = singletonCImpl.applicationModule.applicationContext
                    val authRepo = authRepoImp(singletonCImpl)
                    SignUpViewModel(
                        context,
                        EmailValidator(),
                        context as android.app.Application,
                        SignUpUseCase(authRepo, singletonCImpl.syncDataStoreProvider.get()),
                        authRepo,
                        singletonCImpl.syncDataStoreProvider.get(),
                        validateSignUpFlowUseCase(singletonCImpl)
                    )
                }
                12 -> {
                    val repo = singletonCImpl.createAuthApi()
                    BelmeTraUserFoundViewModel(
                        VerifyOtpService(repo),
                        authSettingsUseCase(repo),
                        signInUseCase(singletonCImpl),
                        singletonCImpl.syncDataStoreProvider.get(),
                        validateSignUpFlowUseCase(singletonCImpl)
                    )
                }
                13 -> UpdateNumberViewModel(
                    singletonCImpl.applicationModule.applicationContext,
                    singletonCImpl.syncDataStoreProvider.get()
                )
                14 -> WeightViewModel(updateProfileUseCase(singletonCImpl))
                15 -> {
                    val context = singletonCImpl.applicationModule.applicationContext
                    val errors = singletonCImpl.dispatchersProvider.get()
                    MainViewModel(
                        UpdateRequiredUseCase(
                            UpdateRepositoryImpl(context, singletonCImpl.provideRetrofitProvider.get().create(VersionApi::class.java), errors, singletonCImpl.appUpdateManagerProvider.get())
                        ),
                        singletonCImpl.syncFitnessRepositoryProvider.get(),
                        singletonCImpl.syncDataStoreProvider.get(),
                        WearableAuthLauncher(
                            AuthenticateFitbitUseCase(
                                context,
                                singletonCImpl.fitbitCredentialsProvider.get(),
                                FitbitAuthRepositoryImpl(singletonCImpl.fitbitTokenApiProvider.get(), errors)
                            ),
                            AuthenticateWhoopUseCase(
                                context,
                                singletonCImpl.createWhoopCredentialsStore(),
                                WhoopAuthRepositoryImpl(singletonCImpl.whoopTokenApiProvider.get(), errors)
                            )
                        ),
                        singletonCImpl.authServiceProvider.get(),
                        AppComponent.createWidgetLocalRepository(singletonCImpl)
                    )
                }
                16 -> ae.torvevik.pura.ui.screen.discover.DiscoverScreenViewModel(
                    singletonCImpl.discoverListRepositoryProvider.get()
                )
                17 -> ae.torvevik.pura.ui.screen.notification.NotificationScreenViewModel(
                    app.di.modules.AppModuleProvider.provideApplication(singletonCImpl.applicationModule),
                    app.usecase.NotificationUseCase(AppComponent.createNotificationRepository(singletonCImpl))
                )
                18 -> SignInBelmeTraViewModel(
                    PasswordValidationUseCase(),
                    EmailValidator(),
                    signInUseCase(singletonCImpl),
                    validateSignUpFlowUseCase(singletonCImpl),
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.applicationModule.applicationContext
                )
                19 -> {
                    val healthData = singletonCImpl.healthDataRepositoryProvider.get()
                    MineNoViewModel(
                        HealthDataHolder(healthData),
                        HealthDataProvider(healthData),
                        HealthDataAccessor(healthData),
                        singletonCImpl.syncDataStoreProvider.get()
                    )
                }
                20 -> ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel(
                    WearableAuthLauncher(
                        AuthenticateFitbitUseCase(
                            singletonCImpl.applicationModule.applicationContext,
                            singletonCImpl.fitbitCredentialsProvider.get(),
                            FitbitAuthRepositoryImpl(singletonCImpl.fitbitTokenApiProvider.get(), singletonCImpl.dispatchersProvider.get())
                        ),
                        AuthenticateWhoopUseCase(
                            singletonCImpl.applicationModule.applicationContext,
                            singletonCImpl.createWhoopCredentialsStore(),
                            WhoopAuthRepositoryImpl(singletonCImpl.whoopTokenApiProvider.get(), singletonCImpl.dispatchersProvider.get())
                        )
                    ),
                    singletonCImpl.authorizeUserRepositoryProvider.get(),
                    singletonCImpl.authServiceProvider.get(),
                    AppComponent.createSessionPreferences(singletonCImpl),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                21 -> {
                    // The home dashboard (HomeScreen asks by hiltViewModel()); the upcoming
                    // appointments come through the appointment repository's first page.
                    val widgets = AppComponent.createWidgetLocalRepository(singletonCImpl)
                    val errors = singletonCImpl.dispatchersProvider.get()
                    val healthDataApi = singletonCImpl.provideRetrofitProvider.get().create(app.network.api.HealthDataApi::class.java)
                    ae.torvevik.pura.ui.screen.home.HomeViewModel(
                        singletonCImpl.applicationModule.applicationContext,
                        singletonCImpl.syncFitnessRepositoryProvider.get(),
                        singletonCImpl.syncDataStoreProvider.get(),
                        singletonCImpl.moodAssessmentRepositoryProvider.get(),
                        singletonCImpl.authServiceProvider.get(),
                        app.repository2.UpcomingAppointmentsProcessor(singletonCImpl.appointmentRepoProvider.get()),
                        singletonCImpl.storageRepositoryProvider.get(),
                        widgets.widgetSource as app.repository.impl.WidgetLocalRepositoryImpl,
                        widgets,
                        app.repository.impl.UpdateRepositoryImpl2(
                            healthDataApi,
                            errors,
                            app.support.NumberFormatterImpl(),
                            singletonCImpl.apiExceptionMapperProvider.get(),
                            singletonCImpl.syncDataStoreProvider.get(),
                            UpdateRepositoryImpl(
                                singletonCImpl.applicationModule.applicationContext,
                                singletonCImpl.provideRetrofitProvider.get().create(VersionApi::class.java),
                                errors,
                                singletonCImpl.appUpdateManagerProvider.get()
                            )
                        ),
                        singletonCImpl.healthDataRepositoryProvider.get(),
                        health.holder.HealthDataHolder(singletonCImpl.healthDataRepositoryProvider.get()),
                        singletonCImpl.syncDataStoreProvider.get(),
                    )
                }
                22 -> ae.torvevik.pura.ui.screen.profile.ProfileViewModel(
                    // The profile tab (ProfileScreenRoute asks by hiltViewModel()).
                    domain.usecase.user.GetRemoteUserDataUseCase(singletonCImpl.createAuthApi(), singletonCImpl.syncDataStoreProvider.get()),
                    singletonCImpl.storageRepositoryProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                23 -> ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel(
                    // The wallet (FitCoins route, asked by hiltViewModel()): the signed-in user and the wallet repository (id 38).
                    domain.usecase.user.UserRepoHolder(singletonCImpl.syncDataStoreProvider.get()),
                    app.wallet.WalletHolder(singletonCImpl.walletRepositoryProvider.get())
                )
                24 -> ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel(
                    // Goal completion (GoalCompletion route, asked by hiltViewModel()): the day's details and the graph from the health data repository.
                    health.holder.HealthDataProvider(singletonCImpl.healthDataRepositoryProvider.get()),
                    health.holder.HealthDataHolder(singletonCImpl.healthDataRepositoryProvider.get()),
                    singletonCImpl.authServiceProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                25 -> ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel(
                    // The widget picker (Widgets route, asked by hiltViewModel()): sample previews, and the home's saved widgets to add to.
                    app.repository.impl.ChartDataFactory(app.support.NumberFormatterImpl(), singletonCImpl.apiExceptionMapperProvider.get()),
                    AppComponent.createWidgetLocalRepository(singletonCImpl),
                    singletonCImpl.authServiceProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                26 -> ae.torvevik.pura.ui.screen.challenge.boarding.BoardingChallengeViewModel(
                    // The challenges onboarding (BoardingChallenges route, asked by hiltViewModel()): the preferences keeping the seen flag.
                    AppComponent.createSessionPreferences(singletonCImpl)
                )
                27 -> ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel(
                    // Edit profile (EditProfile route by hiltViewModel(), the auth graph's profile-edit by koinViewModel()).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    EmailValidator(),
                    authRepoImp(singletonCImpl),
                    updateProfileUseCase(singletonCImpl),
                    domain.usecase.user.UserRepoHolder(singletonCImpl.syncDataStoreProvider.get()),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                28 -> ae.torvevik.pura.ui.screen.change_password.ChangePasswordViewModel(
                    // Change password (ChangePasswordScreen route, asked by hiltViewModel()): the new password's rules, the request and the stores it updates.
                    PasswordValidator(),
                    app.usecase.ChangePasswordUseCase(authRepoImp(singletonCImpl), singletonCImpl.syncDataStoreProvider.get(), singletonCImpl.createTokenStore()),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                29 -> ae.torvevik.pura.ui.screen.settings.SettingsViewModel(
                    // Settings (Settings route, asked by hiltViewModel()): log out, delete the account (clearing the stores and saved credentials), the biometric row.
                    singletonCImpl.createSyncManager(),
                    domain.usecase.user.DeleteUserUseCase(
                        singletonCImpl.createAuthApi(),
                        singletonCImpl.syncDataStoreProvider.get(),
                        singletonCImpl.clearableStorageProvider.get(),
                        singletonCImpl.settingStorageProvider.get()
                    ),
                    BiometricUseCase(singletonCImpl.createTokenStore()),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                30 -> ae.torvevik.pura.ui.screen.mode.ThemeModeViewModel(
                    // Theme mode (Mode route, asked by hiltViewModel()): the settings store the application's night mode follows.
                    singletonCImpl.createTokenStore()
                )
                31 -> ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel(
                    // Biometric login on/off (DraleNor route, asked by hiltViewModel()).
                    singletonCImpl.createTokenStore(),
                    BiometricUseCase(singletonCImpl.createTokenStore())
                )
                32 -> ae.torvevik.pura.ui.screen.language.LanguageViewModel(
                    // The app language (ConfigureAppLanguage route, asked by hiltViewModel()): the stored language.
                    singletonCImpl.createHealthRepository()
                )
                33 -> ae.torvevik.pura.ui.screen.faq.FaqViewModel(
                    // The FAQ (FAQ route, asked by hiltViewModel()): the FAQ repository (id 45).
                    faq.FaqRepoHolder(singletonCImpl.faqRepositoryProvider.get())
                )
                34 -> ae.torvevik.pura.ui.screen.profile.edit.measurements.MelmeVexViewModel(
                    // Edit measurements (EditMeasurements route through MelmeVexRoute, asked by hiltViewModel()).
                    updateProfileUseCase(singletonCImpl),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                35 -> ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel(
                    // The pharmacy's active prescriptions (prescriptions route, asked by hiltViewModel()): prescriptions, addresses, the signed-in user, orders.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.prescriptionRepoProvider.get(),
                    singletonCImpl.addressRepoProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.orderRepositoryProvider.get()
                )
                36 -> {
                    // Blood work and the Trends tab; the screens ask by hiltViewModel().
                    val healthData = singletonCImpl.healthDataRepositoryProvider.get()
                    ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel(
                        holder.BloodWorkRepoHolder(healthData),
                        holder.HistoryRepoHolder(healthData),
                        holder.ResultsRepoHolder(healthData),
                        holder.HistoryServiceHolder(healthData),
                        holder.ProfileRepoHolder(healthData),
                        singletonCImpl.createCacheRepository()
                    )
                }
                37 -> ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel(
                    // The telehealth home (vcp_home, asked by hiltViewModel() in app.navigation.VcpHomeContent):
                    // menu, specialities, appointments, VCP storage, physicians, pharmacy login, the signed-in user.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.reportingMenuRepoProvider.get(),
                    singletonCImpl.specialityRepoProvider.get(),
                    app.data.GetPhysicianUseCase(singletonCImpl.physicianRepoProvider.get()),
                    app.data.AppointmentUseCases(
                        singletonCImpl.appointmentSourceProvider.get(),
                        singletonCImpl.storageRepositoryProvider.get(),
                        singletonCImpl.storageRepositoryProvider.get()
                    ),
                    singletonCImpl.storageRepositoryProvider.get(),
                    singletonCImpl.storageRepositoryProvider.get(),
                    singletonCImpl.physicianRepoProvider.get(),
                    singletonCImpl.vcpAuthRepoProvider.get(),
                    singletonCImpl.createCacheRepository(),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                38 -> ae.torvevik.pura.ui.screen.pdf.viewer.QuateLioPDFViewerViewModel(
                    // The blood-work report viewer; the screen asks by hiltViewModel().
                    singletonCImpl.createCacheRepository(),
                    HealthDataAccessor(singletonCImpl.healthDataRepositoryProvider.get())
                )
                39 -> ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel(
                    // The challenges (Challenges route, asked by hiltViewModel()): the challenges, the user's nickname, its update, the wearable sync and the connected device.
                    singletonCImpl.challengesRepositoryProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    updateProfileUseCase(singletonCImpl),
                    singletonCImpl.syncFitnessRepositoryProvider.get(),
                    singletonCImpl.authServiceProvider.get()
                )
                40 -> ae.torvevik.pura.ui.screen.challenge.recommended.PelbeLiaViewModel(
                    // The recommended challenges of the challenges' join screen (asked by koinViewModel()).
                    singletonCImpl.challengesRepositoryProvider.get()
                )
                41 -> ae.torvevik.pura.ui.screen.challenge.dialogs.ChallengeDialogDetailsViewModel(
                    // The challenge details dialog of the challenges list (r5, asked by koinViewModel()).
                    app.usecase.ChallengesUseCase(singletonCImpl.challengesRepositoryProvider.get())
                )
                42 -> ae.torvevik.pura.ui.screen.join_group.JoinGroupScreenViewModel(
                    // Join a group (JoinGroup route, asked by hiltViewModel()): the group repository (id 51), the e-mail check, the route's groupCode.
                    singletonCImpl.joinGroupRepositoryProvider.get(),
                    EmailValidator(),
                    viewModelCImpl.savedStateHandle
                )
                43 -> ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel(
                    // The join-group code step (JoinGroupOtp route, asked by hiltViewModel()).
                    singletonCImpl.joinGroupRepositoryProvider.get()
                )
                44 -> ae.torvevik.pura.ui.screen.goal_compeletion.details.GoalCompletionDetailsViewModel(
                    // The day details (GoalCompletionDetails route, asked by hiltViewModel()): the month's goal completion from the health data repository.
                    health.holder.HealthDataAccessor(singletonCImpl.healthDataRepositoryProvider.get())
                )
                45 -> ae.torvevik.pura.ui.screen.challenge.completed.CompletedChallengeScreenViewModel(
                    // The completed challenges (ChallengesCompleted route, asked by hiltViewModel()).
                    singletonCImpl.challengesRepositoryProvider.get()
                )
                46 -> ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel(
                    // The pharmacy's delivery addresses (manage_address routes, asked by hiltViewModel()).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.addressRepoProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                47 -> ae.torvevik.pura.ui.screen.challenge_details.ChallengeDetailScreenViewModel(
                    // A challenge's details and leaderboard (ChallengeDetail route, asked by hiltViewModel()): its id, cycle and target from the route.
                    app.usecase.ChallengesUseCase(singletonCImpl.challengesRepositoryProvider.get()),
                    viewModelCImpl.savedStateHandle
                )
                48 -> ae.torvevik.vcp.ui.screen.favourite_doctor.FavouriteDoctorViewModel(
                    // The favourite doctors (liked-doctor in the VCP graph, asked by hiltViewModel() in app.navigation.FavouriteDoctorScreen).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    app.data.GetPhysicianUseCase(singletonCImpl.physicianRepoProvider.get()),
                    singletonCImpl.physicianRepoProvider.get()
                )
                49 -> ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel(
                    // The self-pickup reasons sheet (CancelReasonBottomSheet on the prescriptions screen, asked by hiltViewModel()): orders.
                    singletonCImpl.orderRepositoryProvider.get()
                )
                50 -> ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel(
                    // The telehealth payment (payment-confirmation in the VCP graph, asked by hiltViewModel()).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.appointmentRepoProvider.get(),
                    app.data.CopayHelpers,
                    singletonCImpl.consultationPaymentRepoProvider.get()
                )
                51 -> ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel(
                    // The sick leaves (sick_leave in the VCP graph, asked by hiltViewModel() in app.navigation.SickLeavesDestination).
                    app.data.ReadRepoHolder(singletonCImpl.sickLeaveRepoProvider.get()),
                    singletonCImpl.createCacheRepository(),
                    singletonCImpl.storageRepositoryProvider.get(),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                52 -> ae.torvevik.vcp.ui.screen.sick_leave.SickLeaveDetailViewModel(
                    // A sick leave's details and download (sick_leave_detail, asked by hiltViewModel() in app.navigation.SickLeaveDetailContent).
                    app.data.ReadRepoHolder(singletonCImpl.sickLeaveRepoProvider.get()),
                    singletonCImpl.createCacheRepository(),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                53 -> ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel(
                    // The specialities to book with (select-specialization in the VCP graph, asked by hiltViewModel() in app.navigation.SelectSpecializationScreen).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.specialityRepoProvider.get()
                )
                54 -> ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel(
                    // The check-in screen (appointment_check_in in the VCP graph, asked by hiltViewModel() in PuraNavGraphBuilder): appointments.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.appointmentRepoProvider.get(),
                    app.util4.CommonUtils
                )
                55 -> ae.torvevik.vcp.ui.screen.vcp_onboarding.VCPOnBoardingViewModel(
                    // The telehealth registration's patient check (vcp-onboarding, asked by hiltViewModel() in app.onboarding2.showOnboarding).
                    app.data.GetPatientUseCase(singletonCImpl.patientRepoProvider.get(), singletonCImpl.storageRepositoryProvider.get()),
                    domain.OnBoardingUseCase(singletonCImpl.storageRepositoryProvider.get()),
                    singletonCImpl.storageRepositoryProvider.get()
                )
                56 -> ae.torvevik.zennomex.ui.screen.prescription_history.PrescriptionHistoryViewModel(
                    // The prescription history (prescription_history route, asked by hiltViewModel() in PrescriptionHistoryDestination): prescriptions, the signed-in user, the telehealth storage.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.prescriptionRepoProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.storageRepositoryProvider.get()
                )
                57 -> ae.torvevik.vcp.ui.screen.upcoming_appointment.UpcomingAppointmentViewModel(
                    // The upcoming appointments (upcoming-appointment in the VCP graph, asked by hiltViewModel()).
                    singletonCImpl.physicianRepoProvider.get(),
                    app.data.AppointmentUseCases(
                        singletonCImpl.appointmentSourceProvider.get(),
                        singletonCImpl.storageRepositoryProvider.get(),
                        singletonCImpl.storageRepositoryProvider.get()
                    ),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                58 -> ae.torvevik.vcp.ui.screen.appointment_history.AppointmentHistoryViewModel(
                    // The appointment history (appointment-history in the VCP graph, asked by hiltViewModel()).
                    singletonCImpl.physicianRepoProvider.get(),
                    app.data.AppointmentUseCases(
                        singletonCImpl.appointmentSourceProvider.get(),
                        singletonCImpl.storageRepositoryProvider.get(),
                        singletonCImpl.storageRepositoryProvider.get()
                    ),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                59 -> ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel(
                    // The cancel-appointment sheet (cancel.reason.ui.CancelReasonBottomSheet, asked by hiltViewModel()).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.appointmentSourceProvider.get()
                )
                60 -> ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel(
                    // Confirming a doctor's slot (appointment_confirmation in the VCP graph, asked by koinViewModel() in app.navigation.AppointmentConfirmationScreen).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.appointmentRepoProvider.get(),
                    app.data.CopayHelpers,
                    app.repository2.NextFifteenDaysProvider(),
                    singletonCImpl.storageRepositoryProvider.get()
                )
                61 -> ae.torvevik.zennomex.ui.screen.order_placed.OrderPlacedViewModel(
                    // The order-placed summary (order_placed route, asked by hiltViewModel() in OrderPlacedComposable): prescriptions.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.prescriptionRepoProvider.get()
                )
                62 -> ae.torvevik.zennomex.ui.screen.prescription_history.sheet.HistoryFilterViewModel(
                    // The history filter sheet (FilterSheet on the prescription history, asked by hiltViewModel()): prescriptions.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.prescriptionRepoProvider.get()
                )
                63 -> ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel(
                    // The medical reports (medical_report in the VCP graph, asked by koinViewModel() in app.navigation.MedicalReportScreen).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    app.data.FacilityStorageUseCase(singletonCImpl.medicalReportsRepoProvider.get(), singletonCImpl.storageRepositoryProvider.get()),
                    singletonCImpl.createCacheRepository(),
                    singletonCImpl.storageRepositoryProvider.get()
                )
                64 -> ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel(
                    // The reschedule sheet (app.ui.reschedule.RescheduleAppointmentBottomSheet, asked by koinViewModel()).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.appointmentRepoProvider.get(),
                    app.repository2.NextFifteenDaysProvider(),
                    singletonCImpl.storageRepositoryProvider.get()
                )
                65 -> ae.torvevik.zennomex.ui.screen.address_map.AddressMapViewModel(
                    // The address map picker (address_map route, asked by hiltViewModel() in AddressMapComposable): the fused location client.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.addressRepoProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    app.location.LocationProvider(
                        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(singletonCImpl.applicationModule.applicationContext),
                        singletonCImpl.applicationModule.applicationContext as android.app.Application
                    ),
                    a.TimeUtils
                )
                66 -> ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel(
                    // The address details (address_detail route, asked by hiltViewModel() in AddressDetailComposable).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.addressRepoProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.healthRepository
                )
                67 -> ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel(
                    // A medical report's test and results (medical_report_result in the VCP graph, asked by hiltViewModel() in app.navigation.MedicalReportResultScreen).
                    app.data.FacilityStorageUseCase(singletonCImpl.medicalReportsRepoProvider.get(), singletonCImpl.storageRepositoryProvider.get()),
                    singletonCImpl.createCacheRepository(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.storageRepositoryProvider.get(),
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                68 -> ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel(
                    // The telehealth terms (terms_and_conditions in the registration graph, asked by hiltViewModel() in app.navigation.TermsConditionsComposable).
                    app.data.RepoHolder(singletonCImpl.termsRepoProvider.get())
                )
                69 -> ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel(
                    // The delivery of a prescription (delivery_detail route, asked by hiltViewModel() in DeliveryDetailComposable): prescriptions, payments, the signed-in user.
                    singletonCImpl.prescriptionRepoProvider.get(),
                    singletonCImpl.orderPaymentRepoProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get()
                )
                70 -> ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel(
                    // An order's tracking (order-tracking route, asked by hiltViewModel() in OrderTrackingDestination): the fused location client, the orders.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    app.location.LocationProvider(
                        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(singletonCImpl.applicationModule.applicationContext),
                        singletonCImpl.applicationModule.applicationContext as android.app.Application
                    ),
                    singletonCImpl.orderRepositoryProvider.get()
                )
                71 -> ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel(
                    // Rating an appointment (appointment_rating in the VCP graph, asked by hiltViewModel() in PuraNavGraphBuilder; the check-in screen's review sheet too): feedback, appointments.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.reviewRepoProvider.get(),
                    singletonCImpl.appointmentRepoProvider.get()
                )
                72 -> ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel(
                    // Validating an appointment (appointment_validation in the VCP graph, asked by hiltViewModel() in PuraNavGraphBuilder): appointments, the patient.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.appointmentRepoProvider.get(),
                    app.data.CopayHelpers,
                    app.repository2.NextFifteenDaysProvider(),
                    singletonCImpl.storageRepositoryProvider.get(),
                    app.util4.CommonUtils,
                    app.data.ValidationNextUseCase(app.data.CopayHelpers, singletonCImpl.storageRepositoryProvider.get())
                )
                73 -> ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel(
                    // The registration's health-care form (healthcare-form in the registration graph, asked by hiltViewModel() in app.navigation.HealthCareFormComposable): the signed-in user, the language, the insurance companies.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.healthRepository,
                    singletonCImpl.patientRepoProvider.get()
                )
                74 -> ae.torvevik.vcp.ui.screen.register_emirate_id.UploadMelbeVoViewModel(
                    // The registration's Emirates ID upload (upload-eid in the registration graph, asked by hiltViewModel() in app.navigation.VcpRegistrationNavGraph): creating the patient.
                    app.data.CreatePatientUseCase(singletonCImpl.patientRepoProvider.get(), singletonCImpl.storageRepositoryProvider.get())
                )
                75 -> ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel(
                    // The prescription detail (prescription_detail route, asked by hiltViewModel() in PrescriptionDetailDestination): prescriptions, addresses, the mappers, the signed-in user, orders.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    singletonCImpl.prescriptionRepoProvider.get(),
                    singletonCImpl.addressRepoProvider.get(),
                    app.mapping.AppMappers.INSTANCE,
                    singletonCImpl.syncDataStoreProvider.get(),
                    singletonCImpl.orderRepositoryProvider.get()
                )
                76 -> ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel(
                    // Booking a doctor's slot for a speciality (appointment-booking in vcp_graph, asked by koinViewModel() in
                    // app.navigation.AppointmentBookingScreen2): physicians, VCP storage, the next days, appointments, likes.
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    app.data.GetPhysicianUseCase(singletonCImpl.physicianRepoProvider.get()),
                    singletonCImpl.storageRepositoryProvider.get(),
                    singletonCImpl.lookUpRepoProvider.get(),
                    singletonCImpl.appointmentSourceProvider.get(),
                    singletonCImpl.physicianRepoProvider.get()
                )
                77 -> ae.torvevik.vcp.ui.screen.immediate_consultation.ImmediateConsultationViewModel(
                    // The immediate consultation (immediate-consultation in the VCP graph, asked by koinViewModel() in app.navigation.ImmediateConsultationScreen).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application
                )
                78 -> ae.torvevik.vcp.ui.screen.appointment_booking.selected_facility.SelectedFacilityViewModel(
                    // The facilities to pick for an in-person visit (the facility sheet, teldenix.FacilityScreen).
                    singletonCImpl.applicationModule.applicationContext as android.app.Application,
                    app.data.FacilityUseCase(singletonCImpl.facilityRepoProvider.get())
                )
                else -> throw AssertionError(id)
            }
        }

        /** The auth repository over the user API. */
        private fun authRepoImp(singletonCImpl: AppComponent) = AuthRepoImp(
            singletonCImpl.provideRetrofitProvider.get().create(UserApi::class.java),
            singletonCImpl.dispatchersProvider.get()
        )

        /** Sign-in over the auth repository, storing the signed-in user in the local user store. */
        private fun signInUseCase(singletonCImpl: AppComponent) = SignInUseCase(
            authRepoImp(singletonCImpl),
            singletonCImpl.dispatchersProvider.get(),
            singletonCImpl.syncDataStoreProvider.get()
        )

        /** The account settings (one-time codes) over the user repository and its own auth repository. */
        private fun authSettingsUseCase(repo: UserRepositoryImpl) =
            AuthSettingsUseCase(AuthRepoImp(repo.api, repo.requestHandler), repo)

        /** Where a signed-in user goes next: the local user, the token store and the devices. */
        private fun validateSignUpFlowUseCase(singletonCImpl: AppComponent) = ValidateSignUpFlowUseCase(
            singletonCImpl.syncDataStoreProvider.get(),
            singletonCImpl.createTokenStore(),
            singletonCImpl.authServiceProvider.get()
        )

        /** The profile use case: the user API remotely, the local user store for both local roles. */
        private fun updateProfileUseCase(singletonCImpl: AppComponent) = UpdateProfileUseCase(
            singletonCImpl.createAuthApi(),
            singletonCImpl.syncDataStoreProvider.get(),
            singletonCImpl.syncDataStoreProvider.get()
        )
    }

    /**
     * SignInViewModel takes a keyboard controller that it never calls; a ViewModel outlives any
     * composition, so the graph hands it one that does nothing.
     */
    private object NoKeyboardController : SoftwareKeyboardController {
        override fun show() {}
        override fun hide() {}
    }

    companion object {
        /** The ViewModels this graph builds, in id order. */
        @JvmField
        val VIEW_MODELS: List<Class<out ViewModel>> = listOf(
            OnBoardingViewModel::class.java,
            GenderViewModel::class.java,
            HeightViewModel::class.java,
            PolicyContentViewModel::class.java,
            TermsConditionsViewModel::class.java,
            PuraNavViewModel::class.java,
            SignInViewModel::class.java,
            VerifyAccountViewModel::class.java,
            PasswordViewModel::class.java,
            SplashViewModel::class.java,
            ForgetPasswordViewModel::class.java,
            SignUpViewModel::class.java,
            BelmeTraUserFoundViewModel::class.java,
            UpdateNumberViewModel::class.java,
            WeightViewModel::class.java,
            MainViewModel::class.java,
            ae.torvevik.pura.ui.screen.discover.DiscoverScreenViewModel::class.java,
            ae.torvevik.pura.ui.screen.notification.NotificationScreenViewModel::class.java,
            SignInBelmeTraViewModel::class.java,
            MineNoViewModel::class.java,
            ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel::class.java,
            ae.torvevik.pura.ui.screen.home.HomeViewModel::class.java,
            ae.torvevik.pura.ui.screen.profile.ProfileViewModel::class.java,
            ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel::class.java,
            ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel::class.java,
            ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel::class.java,
            ae.torvevik.pura.ui.screen.challenge.boarding.BoardingChallengeViewModel::class.java,
            ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel::class.java,
            ae.torvevik.pura.ui.screen.change_password.ChangePasswordViewModel::class.java,
            ae.torvevik.pura.ui.screen.settings.SettingsViewModel::class.java,
            ae.torvevik.pura.ui.screen.mode.ThemeModeViewModel::class.java,
            ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel::class.java,
            ae.torvevik.pura.ui.screen.language.LanguageViewModel::class.java,
            ae.torvevik.pura.ui.screen.faq.FaqViewModel::class.java,
            ae.torvevik.pura.ui.screen.profile.edit.measurements.MelmeVexViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel::class.java,
            ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel::class.java,
            ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel::class.java,
            ae.torvevik.pura.ui.screen.pdf.viewer.QuateLioPDFViewerViewModel::class.java,
            ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel::class.java,
            ae.torvevik.pura.ui.screen.challenge.recommended.PelbeLiaViewModel::class.java,
            ae.torvevik.pura.ui.screen.challenge.dialogs.ChallengeDialogDetailsViewModel::class.java,
            ae.torvevik.pura.ui.screen.join_group.JoinGroupScreenViewModel::class.java,
            ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel::class.java,
            ae.torvevik.pura.ui.screen.goal_compeletion.details.GoalCompletionDetailsViewModel::class.java,
            ae.torvevik.pura.ui.screen.challenge.completed.CompletedChallengeScreenViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel::class.java,
            ae.torvevik.pura.ui.screen.challenge_details.ChallengeDetailScreenViewModel::class.java,
            ae.torvevik.vcp.ui.screen.favourite_doctor.FavouriteDoctorViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel::class.java,
            ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel::class.java,
            ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel::class.java,
            ae.torvevik.vcp.ui.screen.sick_leave.SickLeaveDetailViewModel::class.java,
            ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel::class.java,
            ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel::class.java,
            ae.torvevik.vcp.ui.screen.vcp_onboarding.VCPOnBoardingViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.prescription_history.PrescriptionHistoryViewModel::class.java,
            ae.torvevik.vcp.ui.screen.upcoming_appointment.UpcomingAppointmentViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_history.AppointmentHistoryViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.order_placed.OrderPlacedViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.prescription_history.sheet.HistoryFilterViewModel::class.java,
            ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.address_map.AddressMapViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel::class.java,
            ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel::class.java,
            ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel::class.java,
            ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel::class.java,
            ae.torvevik.vcp.ui.screen.register_emirate_id.UploadMelbeVoViewModel::class.java,
            ae.torvevik.zennomex.ui.screen.prescription_detail.PrescriptionDetailScreenViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel::class.java,
            ae.torvevik.vcp.ui.screen.immediate_consultation.ImmediateConsultationViewModel::class.java,
            ae.torvevik.vcp.ui.screen.appointment_booking.selected_facility.SelectedFacilityViewModel::class.java
        )

        /** HiltViewModelFactory's key set: every class in [VIEW_MODELS]. */
        @JvmField
        val KEYS: Map<Class<*>, Boolean> = VIEW_MODELS.associateWith { true }
    }
}
