/*
 * Shows a fixed instruction sheet: four icon-and-text steps stacked in a full-width, horizontally
 * centered column, with a faded 150dp divider between neighbouring steps. It holds no state; every
 * drawable and string is resolved from app resources during composition, and all tints and text
 * colors use appColors().primary.
 */
package app.manual

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appColors

/**
 * The object only namespaces render, so callers invoke FitbitManualContent.render() from inside a
 * composition, with no instance or setup.
 */
object FitbitManualContent {
    // Four manual steps (icon + text), separated by short dividers
    @Composable
    fun render() {
        // fillMaxWidth makes the column span its parent, so CenterHorizontally centers each child,
        // including the narrower dividers, against the full width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tint repaints the drawable in the primary color, so the picture follows the
            // theme rather than its own colors.
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_1),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            // TextAlign.Center centers each wrapped line inside the text's bounds, while the
            // column only centers the block itself, so long strings need both.
            Text(
                text = stringResource(R.string.pura_fitbit_manual_1),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
            // Text-to-divider 20dp, a 1dp rule, then 20dp to the next icon, so consecutive steps
            // sit 41dp apart.
            Spacer(modifier = Modifier.height(20.dp))
            // Alpha 0.4 fades the primary color so the rule reads lighter than the icons and text.
            Divider(
                modifier = Modifier.width(150.dp).height(1.dp),
                color = appColors().primary.copy(alpha = 0.4f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_2),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.pura_fitbit_manual_2),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Divider(
                modifier = Modifier.width(150.dp).height(1.dp),
                color = appColors().primary.copy(alpha = 0.4f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_3),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.pura_fitbit_manual_3),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Divider(
                modifier = Modifier.width(150.dp).height(1.dp),
                color = appColors().primary.copy(alpha = 0.4f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Icon(
                painter = painterResource(R.drawable.pura_ic_fitbit_manual_4),
                contentDescription = "",
                tint = appColors().primary
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The column ends on this text with no trailing spacer, so any space below comes from
            // the caller.
            Text(
                text = stringResource(R.string.pura_fitbit_manual_4),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 20.sp,
                    color = appColors().primary
                )
            )
        }
    }
}
