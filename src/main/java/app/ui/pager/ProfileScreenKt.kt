/*
 * Builds the profile screen from a view model's state flows. ProfileScreen collects the user
 * profile, two flags and the patient record as Compose state and hands them to ProfileBody.
 * ProfileBody works out the age, the emirate match and the display fields, then draws two
 * BodyStats blocks, an optional one-page patient-card pager and ProfileMenu. ProfileMenu lays out
 * the action rows with dividers between them and forwards each tap to its callback. Any new value
 * in the collected flows recomposes the body.
 */
package app.ui.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.profile.ProfileViewModel
import app.health2.UserProfile
import app.model.Patient
import profile.ui.ActionRow
import profile.ui.BodyStats
import app.common.ScreenContainer
import pager.HorizontalViewPager
import kotlinx.coroutines.flow.asStateFlow

/**
 * Emits rows straight into the caller's layout scope, so the Column in ProfileBody stacks them
 * vertically. Each row is followed by one divider at 12% of the onSurface color, and the address
 * row with its leading divider appears only when showManageAddress is true.
 */
@Composable
fun ProfileMenu(
    onEditProfileClick: () -> Unit,
    onEditMeasurementsClick: () -> Unit,
    onManageAddressClick: () -> Unit,
    onManageWalletClick: () -> Unit,
    onDeviceConfigurationClick: () -> Unit,
    onCybeVelClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onContactClick: () -> Unit,
    showManageAddress: Boolean = false,
) {
    ActionRow(
        textRes = R.string.pura_edit_profile,
        leadingIcon = R.drawable.ic_profile,
        onClick = onEditProfileClick,
    )
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ActionRow(
        textRes = R.string.pura_edit_measurements,
        leadingIcon = R.drawable.ic_edit_measurements,
        onClick = onEditMeasurementsClick,
    )
    if (showManageAddress) {
        Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
        ActionRow(
            textRes = R.string.pura_manage_address,
            leadingIcon = R.drawable.ic_address,
            onClick = onManageAddressClick,
        )
    }
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ActionRow(
        textRes = R.string.pura_my_wallet,
        leadingIcon = R.drawable.ic_wallet,
        onClick = onManageWalletClick,
    )
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ActionRow(
        textRes = R.string.pura_set_up_my_device,
        leadingIcon = R.drawable.ic_setup_device,
        onClick = onDeviceConfigurationClick,
    )
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ActionRow(
        textRes = R.string.pura_cybevel,
        leadingIcon = R.drawable.ic_blood_work,
        onClick = onCybeVelClick,
    )
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ActionRow(
        textRes = R.string.pura_contact_us,
        leadingIcon = R.drawable.pura_ic_contact_us,
        onClick = onContactClick,
    )
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ActionRow(
        textRes = R.string.pura_settings,
        leadingIcon = R.drawable.ic_settings,
        onClick = onSettingsClick,
    )
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
}

/**
 * Turns the view model's flows into Compose state and passes plain values down, so ProfileBody
 * never touches the view model.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    onEditProfileClick: (UserProfile?) -> Unit,
    onEditMeasurementsClick: () -> Unit,
    onManageAddressClick: () -> Unit,
    onManageWalletClick: () -> Unit,
    onDeviceConfigurationClick: () -> Unit,
    onCybeVelClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onContactClick: () -> Unit,
) {
    // Until userFlow emits, userProfile is null and the body renders with age 0, an empty phone
    // and no name.
    val userProfile by viewModel.userFlow.collectAsState(initial = null)
    // These three are read through read-only views; collectAsState on a StateFlow starts from its
    // current value, so no initial argument is needed.
    val notificationsEnabled by viewModel.notificationsEnabled.asStateFlow().collectAsState()
    val biometricEnabled by viewModel.biometricEnabled.asStateFlow().collectAsState()
    val profileState by viewModel.profileState.asStateFlow().collectAsState()

    ScreenContainer {
        // The flag names differ between layers: notificationsEnabled drives the patient card and
        // biometricEnabled drives the address row.
        ProfileBody(
            userProfile = userProfile,
            onEditProfileClick = onEditProfileClick,
            onEditMeasurementsClick = onEditMeasurementsClick,
            onManageAddressClick = onManageAddressClick,
            onManageWalletClick = onManageWalletClick,
            onDeviceConfigurationClick = onDeviceConfigurationClick,
            onCybeVelClick = onCybeVelClick,
            onSettingsClick = onSettingsClick,
            onContactClick = onContactClick,
            patient = profileState,
            showPatientCard = notificationsEnabled,
            showManageAddress = biometricEnabled,
        )
    }
}

/**
 * Every parameter has a default, so the body can be called with no arguments and renders an empty
 * profile with no card and no address row.
 */
@Composable
fun ProfileBody(
    userProfile: UserProfile? = null,
    onEditProfileClick: (UserProfile?) -> Unit = {},
    onEditMeasurementsClick: () -> Unit = {},
    onManageAddressClick: () -> Unit = {},
    onManageWalletClick: () -> Unit = {},
    onDeviceConfigurationClick: () -> Unit = {},
    onCybeVelClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onContactClick: () -> Unit = {},
    patient: Patient? = null,
    showPatientCard: Boolean = false,
    showManageAddress: Boolean = false,
) {
    // Remembered across recompositions; pageCount is read through a lambda and is fixed at one
    // page here.
    val pagerState = rememberPagerState(pageCount = { 1 })
    // Held in remembered state so the scroll offset survives the recompositions caused by flow
    // updates.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
    ) {
        Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))

        val email = userProfile?.email
        // Unlike email, the phone becomes an empty string when the profile or its number is null.
        val phone = userProfile?.mobile.orEmpty()
        // Matches the emirate in either its English or its Arabic spelling
        val isAbuDhabi =
            userProfile != null &&
                (
                    userProfile.emirate.contains("Abu Dhabi") ||
                        userProfile.emirateArabic.contains("\u0627\u0628\u0648\u0638\u0628\u064a")
                )
        val birthDate = userProfile?.dob
        val age =
            if (birthDate.isNullOrEmpty()) {
                0
            } else {
                // Counts whole years, so a birth date whose anniversary falls tomorrow gives one
                // less than the plain difference of the years. The string must be ISO yyyy-MM-dd,
                // or LocalDate.parse throws DateTimeParseException and composition fails.
                java.time.Period
                    .between(
                        java.time.LocalDate.parse(birthDate),
                        java.time.LocalDate.now(),
                    ).years
            }
        val nationality = userProfile?.nationality
        // Comparing with true turns a missing profile or flag into false.
        val isSEHAPatient = userProfile?.isSehaPatient == true

        // The header: photo, name, age and weight.
        BodyStats(
            name = userProfile?.name,
            hasPhoto = userProfile?.photoPath != null,
            avatarName = userProfile?.photoPath.orEmpty(),
            age = age,
            weight = userProfile?.weightKg ?: 0.0,
            useImperial = userProfile?.isUsingMetric == false,
        )

        // A second BodyStats call takes the contact details and reuses the same computed age.
        BodyStats(
            email = email,
            isAbuDhabi = isAbuDhabi,
            phone = phone,
            age = age,
            nationality = nationality,
            isSEHAPatient = isSEHAPatient,
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))

        // The title, the spacer and the pager are all skipped when showPatientCard is false, so
        // the menu comes right after the stats.
        if (showPatientCard) {
            Text(
                text = stringResource(R.string.pura_my_card),
                style = MaterialTheme.typography.h6,
            )

            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))

            // There is only one page: the patient card (PagerPageContent draws page 0).
            HorizontalViewPager(
                state = pagerState,
                pageContent = PagerPageContent(patient) as @Composable PagerScope.(Int) -> Unit,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            )
        }

        // Wrapped in a lambda so that ProfileMenu's no-argument callback passes this composition's
        // profile, which may be null, to the caller.
        ProfileMenu(
            onEditProfileClick = { onEditProfileClick((userProfile)) },
            onEditMeasurementsClick = onEditMeasurementsClick,
            onManageAddressClick = onManageAddressClick,
            onManageWalletClick = onManageWalletClick,
            onDeviceConfigurationClick = onDeviceConfigurationClick,
            onCybeVelClick = onCybeVelClick,
            onSettingsClick = onSettingsClick,
            onContactClick = onContactClick,
            showManageAddress = showManageAddress,
        )
    }
}
