package app.navigation2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import app.health2.CardType
import app.main.MainDestination
import app.model.Appointment2
import app.screens.SplashDestination
import app.splash.ui.SplashProgress
import app.ui.model.Language
import extensions.composable
import routing.buildQueryUrl
import routing.buildTemplateUrl
import viewmodel.VideoCallFragment
import app.navigation.FavouriteDoctorScreen
import app.navigation.AppointmentBookingScreen as InPersonDoctorsScreen

/**
 * Registers the destinations of the main graph (PuraNavHost, routes in [Destination]). Every
 * screen gets the same [navigator]; the callbacks come from MainActivity. Only routes whose
 * screens are built are registered here.
 */
class PuraNavGraphBuilder(
    private val navigator: NavHostController,
    private val openVideoCall: (Appointment2, VideoCallFragment.EndCallListener) -> Unit,
    private val openVideoCallTest: () -> Unit,
    private val context: Context,
    private val onUserLogout: () -> Unit,
    private val languageChanged: (Language) -> Unit,
    private val wearStatus: State<CardType?>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        with(graph) {
            // Start destination: a progress indicator, then the home tab with the splash popped.
            composable(route = SplashDestination) {
                MainSplash(navigator)
            }

            // The home tab. Its appointment cards open the telehealth graph (below).
            composable(route = MainDestination.Main, content = HomeScreenRoute(navigator))

            // The telehealth (VCP) graph, nested, starting at its home. Only the home is in
            // for now; app.navigation.buildNavGraph takes this place once all its screens build.
            navigation(
                startDestination = app.navigation.AppRoute.Home.route,
                route = app.navigation.AppRoute.VcpGraph.route
            ) {
                composable(route = app.navigation.AppRoute.Home) { entry ->
                    app.navigation.VcpHomeContent(
                        moveToPuraHome = { navigator.popBackStack() },
                        moveToZennomexHome = { navigator.navigate(app.navgraph.orderplaced.NavDestination.Main.route) },
                        openTrends = OpenSupportAction(navigator),
                        navigator = navigator
                    )(entry)
                }
                // Favourite doctors from the home's heart icon.
                composable(route = app.navigation.AppRoute.LikedDoctor) { entry ->
                    FavouriteDoctorScreen(navigator, entry)
                }
                // The immediate consultation: its doctors, one in a sheet whose "Call now" goes
                // to the confirmation. No screen of this graph links to it yet.
                composable(route = app.navigation.AppRoute.ImmediateConsultation) { entry ->
                    app.navigation.ImmediateConsultationScreen(navigator)(entry)
                }
                // Booking: the specialities from the home's "View all", then the confirmation
                // of a doctor's slot, which books it.
                composable(route = app.navigation.AppRoute.SelectSpecialization) { entry ->
                    app.navigation.SelectSpecializationScreen(navigator)(entry)
                }
                composable(route = app.navigation.AppRoute.AppointmentConfirmation) { entry ->
                    app.navigation.AppointmentConfirmationScreen(navigator)(entry)
                }
                // The speciality's doctors with their dates; a doctor's free slots open in a sheet and
                // the one picked goes to the confirmation.
                composable(route = app.navigation.AppRoute.AppointmentBooking) { entry ->
                    app.navigation.AppointmentBookingScreen2(navigator)(entry)
                }
                // An in-person visit: the facility picked on the booking screen, then its doctors of
                // the speciality, whose slot picked goes to the confirmation.
                composable(route = app.navigation.AppRoute.InPersonAvailableDoctorScreen) { entry ->
                    InPersonDoctorsScreen(navigator, entry)
                }
                // Sick leaves from the home's clinical menu: the list with its date filter, then one
                // sick leave's details and its PDF download.
                composable(route = app.navigation.AppRoute.SickLeave, content = app.navigation.SickLeavesDestination(navigator))
                composable(route = app.navigation.AppRoute.SickLeaveDetail) { entry ->
                    app.navigation.SickLeaveDetailContent(navigator)(this, entry)
                }
                // Medical reports from the home's clinical menu (lab results, radiology): the list by
                // date with the upload of an outside report, then one report's details.
                composable(route = app.navigation.AppRoute.MedicalReports) { entry ->
                    app.navigation.MedicalReportScreen(navigator)(entry)
                }
                // One report's test and results, opened from the list.
                composable(route = app.navigation.AppRoute.MedicalReportResult, content = app.navigation.MedicalReportResultScreen(navigator))
                // The upcoming appointments and the appointment history, from the home's "View all"
                // and history links; an appointment tapped opens its validation.
                composable(route = app.navigation.AppRoute.UpcomingAppointment, content = app.navigation.UpcomingAppointmentDestination(navigator))
                composable(route = app.navigation.AppRoute.AppointmentHistory, content = app.navigation.AppointmentHistoryDestination(navigator))
                // Rating an appointment: the doctor's and the app's stars in the review sheet,
                // then the review is sent and its answer shown.
                composable(route = app.navigation.ScreenDefinition.AppointmentRating) { entry ->
                    app.review.FenvoMexScreen(
                        viewModel = hiltViewModel(),
                        appointmentId = (entry.arguments?.getInt(app.navigation.ScreenDefinition.AppointmentRating.RatingIdKey.AppointmentId.key) ?: 0).toLong(),
                        onBackClick = { navigator.navigateUp() },
                    )
                }
                // Checking in for an appointment with consent, then joining its video consultation;
                // after the call the review sheet rates it.
                composable(route = app.navigation.ScreenDefinition.AppointmentCheckIn) { entry ->
                    appointment.checkin.AppointmentCheckInScreen(
                        appointmentId = (entry.arguments?.getInt(app.navigation.ScreenDefinition.AppointmentCheckIn.CheckInIdKey.AppointmentId.key) ?: 0).toLong(),
                        viewModel = hiltViewModel(),
                        viewModelReview = hiltViewModel(),
                        onBack = { navigator.navigateUp() },
                        onItemSelected = openVideoCall,
                    )
                }
                // Paying for an appointment through the web payment page; the route's arguments
                // are typed as ScreenDefinition.PaymentConfirmation declares them. Once paid, the
                // appointment's check-in opens.
                composable(route = app.navigation.ScreenDefinition.PaymentConfirmation) { entry ->
                    val appointmentId = (entry.arguments?.getInt(app.navigation.ScreenDefinition.PaymentConfirmation.PaymentFieldKey.AppointmentId.key) ?: 0).toLong()
                    app.payment.coroutine.AppointmentPaymentScreen(
                        viewModel = hiltViewModel(),
                        paymentTypeCode = (entry.arguments?.getLong(app.navigation.ScreenDefinition.PaymentConfirmation.PaymentFieldKey.PaymentType.key) ?: 1L).toInt(),
                        appointmentId = appointmentId,
                        onBack = { navigator.navigateUp() },
                        onFallback = app.navigation.NavigateToAppointmentIdAction(navigator, appointmentId),
                    )
                }
                // Validating a booked appointment, from the confirmation's "View details": the
                // appointment's details, then what it needs next: its payment, the check-in, or a
                // message. The step left is taken off the back stack.
                composable(route = app.navigation.ScreenDefinition.AppointmentValidation) { entry ->
                    val key = app.navigation.ScreenDefinition.AppointmentValidation.ValidationFieldKey.AppointmentId.key
                    val appointmentId = (entry.arguments?.getInt(key) ?: 0).toLong()
                    val viewModel: ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel = hiltViewModel()
                    val leave: androidx.navigation.NavOptionsBuilder.() -> Unit = { popUpTo(entry.destination.id) { inclusive = true } }
                    app.form.AppointmentValidationScreen(
                        appointmentId = appointmentId,
                        viewModel = viewModel,
                        onBack = { navigator.navigateUp() },
                        onAppointmentSelected = { payment ->
                            navigator.navigate(
                                buildQueryUrl(
                                    app.navigation.ScreenDefinition.PaymentConfirmation,
                                    app.navigation.ScreenDefinition.PaymentConfirmation.PaymentFieldKey.ScreenID to 0,
                                    app.navigation.ScreenDefinition.PaymentConfirmation.PaymentFieldKey.AppointmentId to appointmentId,
                                    app.navigation.ScreenDefinition.PaymentConfirmation.PaymentFieldKey.PaymentType to payment.code,
                                ),
                                leave,
                            )
                        },
                        onConfirm = {
                            navigator.navigate(
                                buildQueryUrl(
                                    app.navigation.ScreenDefinition.AppointmentCheckIn,
                                    app.navigation.ScreenDefinition.AppointmentCheckIn.CheckInIdKey.AppointmentId to appointmentId,
                                ),
                                leave,
                            )
                        },
                        onPaymentSelected = { _, message -> viewModel.showError(message) },
                        onRetry = { navigator.navigateUp() },
                    )
                }
            }

            // The telehealth registration, nested: the telehealth home sends a user who isn't
            // registered yet here.
            app.navigation.VcpRegistrationNavGraph(navigator).nestIn(this)

            // The profile tab and its settings.
            composable(route = Destination.Profile, content = ProfileScreenRoute(navigator))

            // Settings from the profile tab; log out and delete account leave for sign-in.
            composable(route = Destination.Settings) {
                app.settings.actions.SettingsRoute(navigator, onUserLogout)
            }
            composable(route = Destination.ConfigureAppLanguage, content = LanguageScreenRoute(navigator, languageChanged))
            composable(route = Destination.Mode) {
                thememode.ThemeModeScreen(viewModel = hiltViewModel(), onBack = NavigateUpRef(navigator))
            }
            composable(route = Destination.DraleNor) { DraleNorRoute(navigator) }
            // The terms and the privacy policy, from Settings.
            composable(route = Destination.TermsConditions) { TermsConditionsRoute(navigator) }
            composable(route = Destination.PolicyContent, content = PolicyContentRoute(navigator))
            composable(route = Destination.FAQ) {
                app.faq2.FaqScreen(viewModel = hiltViewModel(), onNavBackClick = NavigateUpRef(navigator))
            }
            composable(route = Destination.ContactUs) {
                app.contact.ContactRoute(navigator)
            }

            // Edit profile from the profile tab: saving goes back to the profile.
            composable(route = Destination.EditProfile) {
                editprofile.EditProfileScreenContent(viewModel = hiltViewModel(), onDone = NavigateUpRef(navigator), showBackButton = true)
            }

            // Edit measurements from the profile tab: the gender saves at once; the weight and
            // height rows open their screens in save mode, which go back once saved.
            composable(route = Destination.EditMeasurements) { entry -> MelmeVexRoute(navigator)(this, entry) }
            composable(route = Destination.EditWeight) {
                app.ui.weight.WeightScreen(viewModel = hiltViewModel(), isSaveMode = true, onNext = NavigateUpRef(navigator))
            }
            composable(route = Destination.EditHeight) { entry ->
                app.height.HeightScreen(
                    viewModel = hiltViewModel(),
                    isSaveMode = true,
                    initialHeight = entry.arguments?.getFloat(Destination.EditHeight.EditHeightParam.Value.key) ?: 0f,
                    onCompleted = { saved -> if (saved) navigator.navigateUp() },
                    onBack = NavigateUpRef(navigator),
                )
            }

            // Change the phone number: the new number, then its one-time code (verify-account,
            // screen 3), which comes back here once verified. No screen of this graph links to it yet.
            composable(route = Screen.UpdateNumber, content = UpdateNumberScreen(navigator))
            composable(route = Screen.VerifyAccount, content = VerifyAccountScreenContent(navigator))

            // Change password, from Settings: after the success dialog it goes back to Settings.
            composable(route = Destination.ChangePasswordScreen) { entry -> ChangePasswordScreenContent(navigator)(this, entry) }

            // Join a corporate group, from Settings or its link: the e-mail and group code, then
            // the code sent to that e-mail; once joined, both steps close.
            composable(route = Destination.JoinGroup) {
                app.joingroup.JoinGroupScreen(viewModel = hiltViewModel()) { otpId, groupCode, email ->
                    navigator.navigate(
                        buildQueryUrl(
                            Destination.JoinGroupOtp,
                            Destination.JoinGroupOtp.JoinGroupOtpParam.OtpId to otpId,
                            Destination.JoinGroupOtp.JoinGroupOtpParam.GroupCode to groupCode,
                            Destination.JoinGroupOtp.JoinGroupOtpParam.EmailId to email,
                        )
                    )
                }
            }
            composable(route = Destination.JoinGroupOtp) { entry ->
                app.joingroup.JoinGroupOtpScreen(
                    viewModel = hiltViewModel(),
                    otpId = entry.arguments?.getString(Destination.JoinGroupOtp.JoinGroupOtpParam.OtpId.key).orEmpty(),
                    groupCode = entry.arguments?.getString(Destination.JoinGroupOtp.JoinGroupOtpParam.GroupCode.key).orEmpty(),
                    emailId = entry.arguments?.getString(Destination.JoinGroupOtp.JoinGroupOtpParam.EmailId.key).orEmpty(),
                    onBack = NavigateUpRef(navigator),
                    onSuccess = { navigator.popBackStack(buildTemplateUrl(Destination.JoinGroup), inclusive = true) },
                )
            }

            // The wallet: FitCoins balance, coins earned today and recent activity.
            composable(route = Destination.FitCoins) { entry -> MelreTiaScreenContent(navigator)(this, entry) }

            // Goal completion from the home's goal card; "View details" opens the day details for the connected device.
            composable(route = Destination.GoalCompletion) {
                app.goalcompletion.ui.GoalCompletionScreen(viewModel = hiltViewModel(), onNavBack = NavigateUpRef(navigator), onDetailsClick = { type ->
                    navigator.navigate(buildQueryUrl(Destination.GoalCompletionDetails, Destination.GoalCompletionDetails.GoalCompletionParam.DeviceType to type.name))
                })
            }

            // The day details: the month's days with their rings, the picked day's goals.
            composable(route = Destination.GoalCompletionDetails) { entry ->
                goalcompletion.details.GoalCompletionDetailsScreen(
                    viewModel = hiltViewModel(),
                    type = entry.arguments?.getSerializable(Destination.GoalCompletionDetails.GoalCompletionParam.DeviceType.key) as? CardType ?: CardType.FITBIT,
                    onNavBack = NavigateUpRef(navigator),
                )
            }

            // Customise the home's widgets: pick one and its size; the heading button goes back home.
            composable(route = Destination.Widgets) { WidgetsRoute(navigator) }

            // Blood work from the profile: upload a report, the reports' history and
            // each marker's trend; a report opens in the viewer, and so does the list of tests.
            composable(route = Destination.CybeVel, content = CybeVelScreen(navigator))

            // The Trends tab: the blood markers' trends; the test list opens in the viewer.
            composable(route = Destination.Trends) {
                app.trends.CybeVelScreen(
                    viewModel = hiltViewModel(),
                    onNavBackClick = NavigateUpRef(navigator),
                    openTestLabEducationScreen = NavigateToWelcomeAction(navigator),
                )
            }

            // A blood-work report's PDF (remote_resource true: the uploaded file `link`, with download
            // and delete) or the bundled list of tests.
            composable(route = Destination.CybeVelPDFViewer) { entry ->
                val remote = entry.arguments?.getBoolean(Destination.CybeVelPDFViewer.CybeVelPdfParam.RemoteResource.key) ?: false
                app.quatelio.viewer.QuateLioPDFViewerScreen(
                    viewModel = hiltViewModel(),
                    showActions = remote,
                    documentUrl = entry.arguments?.getString(Destination.CybeVelPDFViewer.CybeVelPdfParam.DocumentLink.key).orEmpty(),
                    fileName = entry.arguments?.getString(Destination.CybeVelPDFViewer.CybeVelPdfParam.DocumentId.key),
                    onNavBackClick = NavigateUpRef(navigator),
                )
            }

            composable(route = Destination.Discover) {
                app.discover.ui.DiscoverScreen(viewModel = hiltViewModel(), onBack = NavigateUpRef(navigator))
            }

            composable(route = Destination.Notification) {
                app.notification2.NotificationScreen(onNavBackClick = NavigateUpRef(navigator), onNavigate = OpenNotificationLink(navigator))
            }

            composable(route = Destination.MineNo) { entry ->
                MineNoRoute(navigator, entry)
            }

            composable(route = Destination.PendingMineNo) {
                app.score.ScoreScreen(onNavBackClick = NavigateUpRef(navigator))
            }

            // Device configuration from the profile: a device picked opens its manual setup; Skip starts the main screen anew.
            composable(route = Destination.ConfigureDevice) { entry -> DeviceConfigRouteContent(navigator, context)(this, entry) }

            composable(
                route = Destination.ConfigureDeviceManual,
                content = DeviceConfigScreen(navigator)
            )

            // The challenges onboarding pages; Skip/Next stores them as seen and goes on to the
            // device setup (no wearable yet) or the challenges.
            composable(route = Destination.BoardingChallenges) { entry ->
                BoardingChallengeScreenContent(navigator, wearStatus)(this, entry)
            }

            // The challenges: ongoing ones with the day's coins and streak, a nickname
            // asked first, the recommended ones to join; the coins card opens the wallet.
            composable(route = Destination.Challenges) {
                app.challenge.ui4.ChallengesScreen(
                    viewModel = hiltViewModel(),
                    onDismiss = { navigator.navigate(Destination.ChallengesCompleted.route) },
                    onDetailsAction = { id, cycle, target ->
                        navigator.navigate(buildQueryUrl(Destination.ChallengeDetail, Destination.ChallengeDetail.ChallengeDetailParam.ChallengeId to id, Destination.ChallengeDetail.ChallengeDetailParam.ChallengeCycle to cycle, Destination.ChallengeDetail.ChallengeDetailParam.ChallengeTarget to target))
                    },
                    onHideDetails = OpenWalletScreen(navigator),
                    onBack = NavigateUpRef(navigator),
                    onJoinAction = NavigateUpRef(navigator),
                )
            }

            // The challenges the user completed, from the challenges' history heading.
            composable(route = Destination.ChallengesCompleted, content = CompletedChallengeRoute(navigator))

            // A challenge's details and leaderboard, from the challenges, their details dialog or
            // the completed ones.
            composable(route = Destination.ChallengeDetail) { entry -> ChallengeDetailRoute(navigator)(this, entry) }

            // The pharmacy: its own graph nested under "zennomex_main", from the active
            // prescriptions; the telehealth home (after its pharmacy sign-in) and the link
            // https://app.example/prescriptions open it.
            app.navgraph.orderplaced.PharmacyNavGraphBuilder(navigator).nestIn(this)
        }
    }
}

/** The main graph's splash: shows progress and moves on to the home tab once composed. */
@Composable
private fun MainSplash(navigator: NavHostController) {
    LaunchedEffect(Unit) {
        navigator.navigate(MainDestination.Main.route) {
            popUpTo(buildTemplateUrl(SplashDestination)) { inclusive = true }
        }
    }
    SplashProgress()
}
