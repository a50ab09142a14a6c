/*
 * Drives a gender-choice step. GenderScreen reads a state flow from GenderViewModel and shows a
 * spinner while it is loading. Otherwise it hands the name and the current choice to
 * GenderContent, which draws two tappable cards. A tap first writes the chosen GenderType into the
 * view model's state, so the highlighted card changes at once, and then launches
 * UpdateGenderCoroutine in the view model's scope. Separately, events on genderEventsFlow become
 * toasts, and a success also moves on through onNext.
 */
package gender

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.gender.GenderViewModel
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.widgets.ClickableCard as Card
import app.common.ScreenContainer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.update.GenderType
import result.Result
import androidx.compose.ui.unit.dp

@Composable
fun GenderScreen(
    viewModel: GenderViewModel,
    modifier: Modifier = Modifier,
    onNext:() -> Unit = {},
    onBack:() -> Unit = {}
) {
    // Context is read here during composition because the toast calls in the effect below run
    // outside composition and cannot read LocalContext there.
    val context = LocalContext.current
    // collectAsState recomposes on every new state; while isLoading is true the whole form is
    // replaced by the spinner, so neither card can be clicked then.
    val genderState by viewModel.genderState.collectAsState()
    if(genderState.isLoading.not()){
        // firstName may be null, and orEmpty lets the greeting string still be formatted in that
        // case.
        GenderContent(
            modifier = modifier,
            name = genderState.firstName.orEmpty(),
            genderType = genderState.genderType,
            onFemaleClick = {
                viewModel.genderState.update{it.copy(genderType = GenderType.FEMALE)}
                viewModel.viewModelScope.launch {
                    // The state update above runs synchronously before this launch, so the card
                    // colours switch immediately; the coroutine lives in viewModelScope, so
                    // leaving this screen does not cancel it.
                    UpdateGenderCoroutine(viewModel).run()
                }
            },
            onMaleClick = {
                viewModel.genderState.update{it.copy(genderType = GenderType.MALE)}
                viewModel.viewModelScope.launch {
                    // Same order as the female handler: write MALE into the state first, then
                    // launch the update.
                    UpdateGenderCoroutine(viewModel).run()
                }
            },
            onNext = onNext,
            onBack = onBack
        )
    } else {
        Box(Modifier.fillMaxSize()){
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it, so it keeps the context and onNext
    // captured the first time. It sits outside the if/else, so events are collected during loading
    // as well.
    LaunchedEffect(Unit){
        viewModel.genderEventsFlow.collect{
            when(it){
                is Result.Error -> {
                    // An error only shows its message; the screen stays in place so another choice
                    // can be made.
                    Toast.makeText(context, it.exception.message, Toast.LENGTH_SHORT).show()
                }
                is Result.Success -> {
                    Toast.makeText(context, it.value.message, Toast.LENGTH_SHORT).show()
                    // The success message is shown before advancing, and each success event calls
                    // onNext once.
                    onNext()
                }
            }
        }
    }
}

@Composable
fun GenderContent(
    modifier: Modifier = Modifier,
    name:String = "",
    genderType: GenderType = GenderType.NON,
    onFemaleClick: () -> Unit = {},
    onMaleClick:() -> Unit = {},
    onNext:() -> Unit = {},
    onBack:() -> Unit = {}
) {
    ScreenContainer(modifier) {
        // The vertical scroll keeps the greeting and both cards reachable when the screen is
        // short.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.pura_hi_user, name),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.pura_tell_us_about_your_self),
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(50.dp))
            // Only the card matching genderType gets the g() colour, and its icon and label get a
            // contrasting tint. With GenderType.NON, both cards keep f().
            val maleColor = if(genderType == GenderType.MALE)
                MaterialTheme.colorScheme.onBackground
            else MaterialTheme.colorScheme.inverseSurface
            val femaleColor = if(genderType == GenderType.FEMALE)
                MaterialTheme.colorScheme.onBackground
            else MaterialTheme.colorScheme.inverseSurface
            // These pair with the card colours: the selected card's icon and label use background,
            // and an unselected card's use inverseOnSurface.
            val maleContentColor = if(genderType == GenderType.MALE)
                MaterialTheme.colorScheme.background
            else MaterialTheme.colorScheme.inverseOnSurface
            val femaleContentColor = if(genderType == GenderType.FEMALE)
                MaterialTheme.colorScheme.background
            else MaterialTheme.colorScheme.inverseOnSurface
            // The male card builds its icon row inline, while the female card below delegates to
            // GenderFemaleOption with only the tint, so layout edits here do not carry over to it.
            Card(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onMaleClick() },
                backgroundColor = maleColor,
                content = {
                    Row(
                        Modifier.padding(horizontal = 33.dp, vertical = 33.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.Companion.size(78.dp),
                            painter = painterResource(R.drawable.pura_ic_gender_male),
                            contentDescription = "male",
                            tint = maleContentColor
                        )
                        Spacer(Modifier.size(20.dp))
                        Text(
                            text = stringResource(R.string.pura_male),
                            color = maleContentColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            )
            Spacer(Modifier.height(20.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onFemaleClick() },
                backgroundColor = femaleColor,
                content = {
                    GenderFemaleOption(femaleContentColor)
                }
            )
            Spacer(Modifier.weight(1f))
        }
    }
}
