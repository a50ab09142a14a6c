package app.onboarding

import androidx.compose.runtime.Composable
import app.model.Patient

/**
 * The onboarding's welcome for a patient the telehealth backend already knows: the patient's cards
 * (welcome.WelcomeScreen), whose button goes on as an already verified user. That screen has no
 * control for the terms and privacy callbacks.
 */
@Composable
fun WelcomeScreen(
    patient: Patient,
    alreadyVerifiedSehaUser: () -> Unit,
    openPPScreen: () -> Unit,
    openTACScreen: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    welcome.WelcomeScreen(patient = patient, onBack = onBackPressed, onRegister = alreadyVerifiedSehaUser)
}
