/*
 * Shared composables for the picker chart: previous and next icons tinted with the theme accent,
 * and a list divider at 0.3 alpha.
 */
package app.picker.ui

import ae.torvevik.pura.R
import app.ui.theme.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import id.f

/**
 * Icon-only content for a previous control; the caller supplies the click behaviour.
 */
val previousButton :@Composable () -> Unit= {
    Icon(
        painter = painterResource(id = R.drawable.ic_nav_prev),
        contentDescription = "Previous",
        tint = AppTheme.LocalExtendedColors.current.accent
    )
}
val nextButton :@Composable () -> Unit= {
    Icon(
        painter = painterResource(id = R.drawable.ic_nav_next),
        contentDescription = "Next",
        tint = AppTheme.LocalExtendedColors.current.accent
    )
}
/**
 * The Int item index is ignored, so every divider looks the same.
 */
val dividerItem :@Composable LazyItemScope.(Int) -> Unit= {
    Divider(
        color = MaterialTheme.colors.f().copy(0.3f)
    )
}
