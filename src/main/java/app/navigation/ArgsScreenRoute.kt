/*
 * Reads a serialized patient from the back-stack entry's arguments and decodes it with
 * kotlinx.serialization. It then shows the welcome screen for that patient and forwards clicks to
 * the constructor's callback.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.model.Patient
import app.welcome.WelcomeScreen
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class ArgsScreenRoute(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val patientKey = navBackStackEntry.arguments?.getString(Route2.BookNonSehaUserRoute.UserRole.PatientRole.key) ?: ""
        // When the JSON is missing or malformed, decoding throws and the catch turns that into
        // null, so nothing is rendered and nothing crashes.
        val patient: Patient? = try {
            Json.decodeFromString(Patient.serializer().nullable, patientKey)
        } catch (e: Exception) {
            null
        }
        if (patient != null) {
            WelcomeScreen(patient) { onClick() }
        }

    }
}
