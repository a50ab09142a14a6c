/*
 * Renders a weight and height summary inside a parent column: two tappable rows for the profile's
 * weight and height, each followed by a divider, and a Next button held at the bottom. Taps go
 * straight to the caller's callbacks. A null profile shows zero values.
 */
package app.fenvanor

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import app.health2.UserProfile
import profile.ui.ActionRow
import app.buttons.FilledButton
import design.Divider
import util.toFeetInches
import ae.torvevik.pura.R
import kotlin.math.roundToInt

@Composable
fun ColumnScope.WeightHeightContent(
    modifier: Modifier = Modifier,
    userProfile: UserProfile?,
    onChangeWeight: () -> Unit = {},
    onChangeHeight: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    // weight(1f, true) makes this column fill the remaining height of the enclosing column, which
    // the Spacer below relies on to push the button down. animateContentSize animates any change
    // in its size.
    Column(
        modifier = modifier
            .weight(1f, true)
            .animateContentSize(),
    ) {
        // Weight goes into the format string as the raw Double, or 0.0 when the profile or its
        // weight is null.
        ActionRow(
            titleRes = R.string.pura_change_weight,
            subtitle = stringResource(
                R.string.pura_kg,
                userProfile?.weightKg ?: 0.0,
            ),
            subtitleStyle = AppTypographyLocal.current.body.copy(
                fontSize = 20.sp,
            ),
            onClick = onChangeWeight,
        )
        Divider(
            color = AppColorSchemeLocal.current.divider(),
        )
        // Height is rounded to whole centimetres before conversion, e.g. 172.6 becomes 173, and a
        // null profile or height gives 0. The pair is computed every time but used only in the
        // feet branch.
        val (feet, inches) = (userProfile?.heightCm?.roundToInt() ?: 0).toFeetInches()
        // Height is shown in feet and inches or in centimetres, following the profile's unit
        ActionRow(
            titleRes = R.string.pura_height,
            subtitle = if (userProfile?.isFootUnit == true) {
                stringResource(R.string.pura_height_ft_in, feet, inches)
            } else {
                // Rounds heightCm again on its own, falling back to 0 like the feet branch.
                stringResource(
                    R.string.pura_height_cm,
                    userProfile?.heightCm?.roundToInt() ?: 0,
                )
            },
            subtitleStyle = AppTypographyLocal.current.body.copy(
                fontSize = 20.sp,
            ),
            onClick = onChangeHeight,
        )
        Divider(color = AppColorSchemeLocal.current.divider())
        Spacer(modifier = Modifier.weight(1f))
        FilledButton(
            text = stringResource(R.string.pura_next),
            onClick = remember(onNext) { { onNext() } },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
