/*
 * Holds composable lambdas for the title text and leading icon of the work email and group code
 * fields, created once so every caller gets the same lambda instances.
 */
package app.joingroup

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import id.AppText
import id.IconImage

/**
 * Shared title and icon lambdas of the join group screen.
 */
object JoinGroupComposables {
    val workEmailTitleLambda: @Composable () -> Unit = { AppText(text = stringResource(R.string.pura_your_work_email)) }
    /**
     * The tint comes from AppTheme's extended colors when the lambda composes, so it follows the
     * surrounding theme; the end padding sets the gap before the title.
     */
    val workEmailIconLambda: @Composable () -> Unit = { IconImage(modifier = Modifier.padding(end = 10.dp), tint = AppTheme.LocalExtendedColors.current.iconTint, painter = painterResource(R.drawable.pura_ic_email), contentDescription = "Email") }
    val groupCodeTitleLambda: @Composable () -> Unit = { AppText(text = stringResource(R.string.pura_your_group_code)) }
    val groupCodeIconLambda: @Composable () -> Unit = { IconImage(modifier = Modifier.padding(end = 10.dp), tint = AppTheme.LocalExtendedColors.current.iconTint, painter = painterResource(R.drawable.pura_ic_group_code), contentDescription = "Group") }
}
