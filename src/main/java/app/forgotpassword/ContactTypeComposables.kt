/*
 * Holds two reusable composable lambdas for the email contact option: a styled label from a string
 * resource and an email icon tinted from the theme's extended colors.
 */
package app.forgotpassword

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.IconImage
import app.common.StyledText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalExtendedColors

val emailLabelContent: @Composable () -> Unit = {
    StyledText(text = stringResource(R.string.pura_your_email))
}

/**
 * The 10 dp end padding keeps space between the icon and whatever follows it in the row.
 */
val emailIconContent: @Composable () -> Unit = {
    IconImage(painter = painterResource(id = R.drawable.pura_ic_email), contentDescription = "Email", modifier = Modifier.padding(end = 10.dp), tint = LocalExtendedColors.current.iconTint)
}
