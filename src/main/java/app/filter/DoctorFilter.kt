/*
 * Renders a doctor filter panel where the user picks one gender and one language, then taps save.
 * Content keeps the two choices in remembered state. Each FilterItem tile takes its colour from
 * the current choice and gets a click action that writes one fixed value into that state, which
 * recomposes the tiles. The save button's action is built from onSave and both state objects.
 * FilterItem draws one bordered, clickable tile with an icon above a label.
 */
package app.filter

import ae.torvevik.pura.R
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import app.buttons.FilledButton.drawFilledButton
import filtermodel.Gender
import filtermodel.Language
import theme.AppColorSchemeLocal
import theme.AppShapesLocal
import theme.AppTypographyLocal

// date is accepted but not shown by the layout
@Composable
fun Content(
    modifier: Modifier = Modifier,
    date: String = "16th Sept 2023",
    onSave: (Gender, Language) -> Unit = IgnoreSelection
) {
    // The choice starts at male and English. remember keeps it across recompositions, but it
    // resets when Content leaves the composition.
    val gender = remember { mutableStateOf(Gender.MALE) }
    val lang = remember { mutableStateOf(Language.ENGLISH) }
    Surface(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.vcp_filter_doctor_by),
                style = AppTypographyLocal.current.body
            )
            Spacer(Modifier.height(10.dp))
            Text(
                stringResource(R.string.vcp_gender),
                style = AppTypographyLocal.current.body
            )
            Spacer(Modifier.height(16.dp))
            // Only the tile matching gender.value gets primary and the other gets secondary. For
            // example, after tapping female, maleColor becomes secondary and femaleColor becomes
            // primary. Reading gender.value here makes this scope recompose when the value
            // changes.
            val maleColor = if (gender.value == Gender.MALE) AppColorSchemeLocal.current.primary else AppColorSchemeLocal.current.secondary
            val femaleColor = if (gender.value == Gender.FEMALE) AppColorSchemeLocal.current.primary else AppColorSchemeLocal.current.secondary
            Row(Modifier.fillMaxWidth()) {
                // weight(1f) on both tiles splits the row width left over after the 20.dp spacer
                // equally between them. The remembered actions keep the same instance across
                // recompositions and hold the remembered state object.
                FilterItem(
                    Modifier.fillMaxWidth().weight(1f),
                    text = stringResource(R.string.vcp_male),
                    icon = painterResource(R.drawable.vcp_ic_male),
                    color = maleColor,
                    iconSpacing = 12.dp,
                    onClick = remember { SelectMaleGender(gender) }
                )
                Spacer(Modifier.width(20.dp))
                FilterItem(
                    Modifier.fillMaxWidth().weight(1f),
                    text = stringResource(R.string.vcp_female),
                    icon = painterResource(R.drawable.vcp_ic_female),
                    color = femaleColor,
                    iconSpacing = 2.dp,
                    onClick = remember { SelectFemaleGender(gender) }
                )
            }
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.vcp_choose_your_language),
                style = AppTypographyLocal.current.body
            )
            Spacer(Modifier.height(16.dp))
            // This uses the same one-highlighted rule as gender, keyed on lang.value.
            val englishColor = if (lang.value == Language.ENGLISH) AppColorSchemeLocal.current.primary else AppColorSchemeLocal.current.secondary
            val arabicColor = if (lang.value == Language.ARABIC) AppColorSchemeLocal.current.primary else AppColorSchemeLocal.current.secondary
            Row(Modifier.fillMaxWidth()) {
                FilterItem(
                    Modifier.fillMaxWidth().weight(1f),
                    text = stringResource(R.string.vcp_english),
                    icon = painterResource(R.drawable.vcp_ic_abc),
                    color = englishColor,
                    iconSpacing = 25.dp,
                    onClick = remember { SelectEnglish(lang) }
                )
                Spacer(Modifier.width(20.dp))
                FilterItem(
                    Modifier.fillMaxWidth().weight(1f),
                    text = stringResource(R.string.vcp_arabic),
                    icon = painterResource(R.drawable.vcp_ic_arabic),
                    color = arabicColor,
                    iconSpacing = 25.dp,
                    onClick = remember { SelectArabic(lang) }
                )
            }
            Spacer(Modifier.height(20.dp))
            // remember(onSave) rebuilds the action only when a different onSave is passed. It
            // receives the state objects rather than their values, so a change of selection needs
            // no rebuild.
            drawFilledButton(
                text = stringResource(R.string.vcp_save),
                onClick = remember(onSave) { StateActionInvoker(onSave, gender, lang) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(28.dp))
        }
    }
}

/**
 * The default icon and colour read resources and composition locals, so the defaults are only
 * evaluated during composition.
 */
@Composable
fun FilterItem(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Painter = painterResource(R.drawable.vcp_ic_male),
    color: Color = AppColorSchemeLocal.current.secondary,
    iconSpacing: Dp = 0.dp,
    onClick: () -> Unit = NoOpAction
) {
    // Modifier order matters here. The border is drawn outside the padding, and clickable sits
    // inside it, so taps on the padding ring are ignored. height(160.dp) applies to the inner
    // area, so the tile is 160 + 2×12 = 184 dp tall.
    Column(
        modifier = modifier
            .border(1.dp, color, AppShapesLocal.current.small)
            .padding(horizontal = 10.dp, vertical = 12.dp)
            .clickable { onClick() }
            .height(160.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint makes the icon, border and label share one selection colour. Every tile uses
        // the same content description.
        Icon(painter = icon, contentDescription = "Filter Item Icon", tint = color)
        // iconSpacing is the only gap between the icon and the label. The zero default puts them
        // flush.
        Spacer(Modifier.height(iconSpacing))
        // copy replaces only the colour of the body style.
        Text(
            text,
            style = AppTypographyLocal.current.body.copy(color = color)
        )
    }
}
