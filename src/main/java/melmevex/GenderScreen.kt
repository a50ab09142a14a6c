/*
 * Renders the gender step of measurement editing, plus rows that lead on to weight and height
 * editing. EditMeasurementsContent collects the local user, the measurements load state and a
 * saving flag from the view model. It passes the user and load state into GenderPicker and routes
 * card taps to updateGender. While the saving flag is true it shows a success toast and clears the
 * flag. GenderPicker colours the card that matches the stored gender code and puts a progress bar
 * or error text under the cards, depending on the load state.
 */
package melmevex

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.profile.edit.measurements.MelmeVexViewModel
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cards.Card
import app.common.NavBar
import app.common.PaddedContent
import components.StyledText
import profile.update.GenderType
import app.health2.UserProfile
import profile.ui.ActionRow
import state.LoadState

@Composable
fun EditMeasurementsContent(
    viewModel: MelmeVexViewModel,
    onEditWeightClick: (weight: Double, metric: Boolean) -> Unit,
    onEditHeightClick: (height: Double, metric: Boolean) -> Unit,
    onNavBackClick: () -> Unit
) {
    // The initial value is null, so until the repository emits, both action rows ignore taps and
    // no gender card is highlighted.
    val user by viewModel.localUserRepository.getStateFlow().collectAsState(null)
    val state by viewModel.measurementsState.collectAsState()
    val saved by viewModel.savingState.collectAsState()
    val context = LocalContext.current
    PaddedContent {
        Column {
            NavBar(
                title = stringResource(R.string.pura_gender),
                onNavBackClick = onNavBackClick
            )
            // The toast is raised directly during composition, not from an effect, so it depends
            // on the flag being cleared straight afterwards.
            if (saved) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.pura_gender_updated_success),
                    Toast.LENGTH_LONG,
                ).show()
                // Writing false makes the next recomposition skip this branch, so each true value
                // from a save yields one toast.
                viewModel.savingState.value = false
            }
            // A null measurements state is treated as Success wrapping the current user, so
            // nothing is drawn below the cards until a real state arrives.
            GenderPicker(state ?: LoadState.Success(user), user) { viewModel.updateGender(it) }
            ActionRow(
                textRes = R.string.pura_weight,
                style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.onSurface),
                onClick = {
                    user?.weight?.run {
                        // The callback fires only when a weight is stored, and metric units are
                        // assumed when the user's flag is null.
                        onEditWeightClick(this, user?.isUsingMetric ?: true)
                    }
                }
            )
            Divider(color = MaterialTheme.colors.primary)
            ActionRow(
                textRes = R.string.pura_height,
                style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.onSurface),
                onClick = {
                    user?.height?.run {
                        // Same rule as weight: no stored height means the tap does nothing.
                        onEditHeightClick(this, user?.isUsingMetric ?: true)
                    }
                }
            )
        }
    }
}


@Composable
fun GenderPicker(
    loadState: LoadState<UserProfile?>,
    user: UserProfile?,
    onGenderSelected: (GenderType) -> Unit
) {
    val styleCurrentC = MaterialTheme.typography.h3
    val colorFC = MaterialTheme.colors.onSurface
    val colorGC = MaterialTheme.colors.primary
    // Stored gender code: 1 is male, 2 is female
    val textColor = if (user?.gender == "1") colorGC else colorFC
    // A gender that is null, or anything other than "1" or "2", leaves both cards in onSurface, so
    // neither looks selected.
    val textColor3 = if (user?.gender == "2") colorGC else colorFC
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The tap always calls onGenderSelected, even when this gender is already highlighted, so
        // repeat taps request another update.
        Card(
            Modifier.weight(1f),
            onClick = {
                onGenderSelected(GenderType.MALE)
            },
            containerColor = MaterialTheme.colors.surface
        ) {
            Column(
                Modifier.padding(25.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painterResource(R.drawable.pura_ic_gender_male),
                    "male",
                    Modifier.weight(1f),
                    tint = textColor,
                )
                Text(
                    stringResource(R.string.pura_male),
                    color = textColor,
                    style = styleCurrentC
                )
            }
        }
        Card(
            Modifier.weight(1f),
            onClick = {
                onGenderSelected(GenderType.FEMALE)
            },
            containerColor = MaterialTheme.colors.surface
        ) {
            Column(
                Modifier.padding(25.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painterResource(R.drawable.pura_ic_gender_female),
                    "female",
                    Modifier.weight(1f),
                    tint = textColor3,
                )
                Text(
                    stringResource(R.string.pura_female),
                    color = textColor3,
                    style = styleCurrentC
                )
            }
        }
    }
    // Success draws nothing extra. Loading shows an indeterminate bar under the cards. Failure
    // shows the exception message, or an empty string when the message is null.
    when (loadState) {
        is LoadState.Success -> {
        }

        LoadState.Loading -> LinearProgressIndicator(Modifier.fillMaxWidth())
        is LoadState.Failure -> StyledText(Modifier.fillMaxWidth(), loadState.e.message ?: "")
    }
}
