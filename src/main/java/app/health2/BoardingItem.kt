package app.health2

import androidx.annotation.DrawableRes

/** One onboarding page: its picture (a drawable resource) and the title shown under it. */
data class BoardingItem(
    @DrawableRes val drawableRes: Int,
    val title: String,
)
