/*
 * Builds one shared set of text styles and a composable theme wrapper. The wrapper picks a dark or
 * light color scheme from color resources and hands that scheme, the shared text styles and the
 * caller's content to MaterialTheme.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.text.TextStyle
import app.flow.isSystemInDarkTheme
import androidx.compose.ui.res.colorResource
import app.util3.sp
import ui.font.FontFamily
import ui.font.FontWeight
import nd.MaterialTheme
import nd.Typography
import nd.darkColorScheme
import nd.lightColorScheme
import androidx.compose.runtime.Composable
import us.zoom.videomeetings.R

/**
 * Built once at top level, so every ZMTheme call reuses the same instance. Only three slots are
 * set, and the title style uses a line height equal to its 24sp font size.
 */
val typography: Typography =
    Typography(
        titleLarge = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.C,
            fontFamily = FontFamily.u,
            lineHeight = 24.sp, letterSpacing = 0.5.sp
        ),
        bodyMedium = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.B,
            fontFamily = FontFamily.v,
            lineHeight = 24.sp, letterSpacing = 0.5.sp
        ),
        bodySmall = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.A,
            fontFamily = FontFamily.v,
            lineHeight = 20.sp, letterSpacing = 0.3.sp
        ),
    )

@Composable
fun ZMTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The default reads the system setting, so callers pass darkTheme only to force a mode. Both
    // branches resolve every color through colorResource, which is why this must run inside
    // composition.
    val colors = if (darkTheme) {
        darkColorScheme(
            primary = colorResource(R.color.zm_v1_white),
            primaryContainer = colorResource(R.color.zm_v1_blue_E500),
            secondary = colorResource(R.color.zm_v1_white),
            secondaryContainer = colorResource(R.color.zm_v1_gray_F650),
            background = colorResource(R.color.zm_v1_gray_1800),
            surface = colorResource(R.color.zm_v1_gray_1400)
        )
    } else {
        lightColorScheme(
            primary = colorResource(R.color.zm_text_light_dark),
            primaryContainer = colorResource(R.color.zm_v1_blue_C900),
            secondary = colorResource(R.color.zm_v1_black),
            secondaryContainer = colorResource(R.color.zm_v1_gray_600),
            background = colorResource(R.color.zm_v1_white_600),
            surface = colorResource(R.color.zm_v1_white),
        )
    }
    // The content lambda is passed through unchanged, so anything composed inside it sees this
    // scheme and the shared typography.
    MaterialTheme(
        colorScheme = colors,
        typography = typography,
        content = content
    )
}
