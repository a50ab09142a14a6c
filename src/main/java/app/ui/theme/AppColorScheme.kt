package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the screens read them through AppColorSchemeLocal and LocalAppColors: the
 * Material colours of the theme together with its ExtendedColors. Every name hands on to one of
 * the two, so light and dark follow AppTheme.
 */
@Immutable
class AppColorScheme(
    val material: Colors,
    val extended: ExtendedColors,
) {
    // Material slots.
    val primary: Color get() = extended.accent
    val primaryDark: Color get() = material.primaryVariant
    val secondary: Color get() = material.secondary
    val tertiary: Color get() = extended.accentSecondary
    val background: Color get() = material.background
    val surface: Color get() = material.surface
    val onSurface: Color get() = material.onSurface
    val onPrimary: Color get() = material.onPrimary
    /** Text on the screen's own background (the code step's number line), not on the primary colour. */
    val oN_Primary: Color get() = extended.textPrimary
    val accent: Color get() = extended.accent
    val accentColor: Color get() = extended.accent
    val highlight: Color get() = extended.accentSecondary
    val primaryGradientStart: Color get() = extended.accentSecondary

    // Text.
    val text: Color get() = material.onBackground
    val textPrimary: Color get() = extended.textPrimary
    val primaryText: Color get() = extended.textPrimary
    val textColor: Color get() = material.onBackground
    val textSecondary: Color get() = material.onBackground.copy(alpha = 0.7f)
    val contentColor: Color get() = material.onBackground
    val bodyColor: Color get() = material.onBackground
    val valueColor: Color get() = extended.textPrimary
    val readTextColor: Color get() = material.onBackground.copy(alpha = 0.6f)
    val hint: Color get() = material.onBackground.copy(alpha = 0.5f)
    val contrastColor: Color get() = material.onPrimary
    val buttonText: Color get() = extended.buttonTextColor
    val badgeText: Color get() = extended.buttonTextColor
    val iconTint: Color get() = extended.iconTint
    val iconBackground: Color get() = extended.highlightBackground

    // Lines and states.
    val border: Color get() = extended.inactive
    val outline: Color get() = extended.inactive
    val divider: Color get() = extended.divider
    val dividerColor: Color get() = extended.divider
    val scrim: Color get() = Color.Black.copy(alpha = 0.32f)
    val activeColor: Color get() = extended.accent
    val inactiveColor: Color get() = extended.inactive
    val selectedBackground: Color get() = extended.highlightBackground
    val selectedBorder: Color get() = extended.accent
    val infoBackground: Color get() = extended.highlightBackground
    val tabText: Color get() = extended.textPrimary
    val tabContainer: Color get() = extended.cardBackground
    val tabBackground: Color get() = extended.highlightBackground
    val statusNormal: Color get() = extended.successStatus
    val statusBorderline: Color get() = extended.pendingStatus
    val statusAbnormal: Color get() = extended.alertStatus

    // Rings and graphs.
    val ringPrimary: Color get() = extended.firstChartColor
    val ringSecondary: Color get() = extended.secondChartColor
    val ringTertiary: Color get() = extended.thirdChartColor
    val graphLine: Color get() = extended.accent
    val graphBar: Color get() = extended.firstChartColor

    // Read as calls by some screens.
    fun primary(): Color = primary
    fun background(): Color = background
    fun onSurface(): Color = onSurface
    fun textPrimary(): Color = textPrimary
    fun textSecondary(): Color = textSecondary
    fun accentColor(): Color = accentColor
    fun bodyColor(): Color = bodyColor
    fun border(): Color = border
    fun contentColor(): Color = contentColor
    fun contrastColor(): Color = contrastColor
    fun divider(): Color = divider
    fun valueColor(): Color = valueColor
    fun iconTint(): Color = iconTint
    fun f(): Color = textColor
    fun g(): Color = divider
    fun selectedCardColor(): Color = extended.highlightBackground
    fun cardColor(): Color = extended.cardBackground
    /** A chosen option (the theme-mode cards): the accent; an option not chosen: the inactive colour. */
    fun selectedColor(): Color = accent
    fun unselectedColor(): Color = inactiveColor
}
