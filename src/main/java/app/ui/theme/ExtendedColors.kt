/*
 * Holds one theme's colours beyond the Material scheme and exposes them under many read-only
 * aliases. Every alias is a getter over a constructor slot and keeps no value of its own, so a set
 * built for light or dark, or made by copy, changes all its aliases together. Aliases on the same
 * slot always agree, but a name here may read a different slot than the same name in
 * AppColorScheme.
 */
package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours the Material scheme lacks, one set for light and one for dark (AppColors), in the
 * order AppColors passes them. The screens read these slots under many names; the aliases below
 * each hand on to one slot, so a light and a dark set stay the only source.
 */
@Immutable
data class ExtendedColors(
    val textPrimary: Color,
    val inactive: Color,
    val highlightBackground: Color,
    val accent: Color,
    val cardBackground: Color,
    val accentSecondary: Color,
    val selectedBackground: Color,
    val firstChartColor: Color,
    val secondChartColor: Color,
    val thirdChartColor: Color,
    val fourthChartColor: Color,
    val background: Color,
    val darkText: Color,
    val firstTypeColors: List<Color>,
    val secondTypeColors: List<Color>,
    val thirdTypeColors: List<Color>,
    val pendingStatus: Color,
    val successStatus: Color,
    val alertStatus: Color,
    val divider: Color,
    val buttonTextColor: Color,
    val buttonBackground: Color,
    val badge: Color,
) {
    // Text and icons drawn on the screen background.
    val primaryText: Color get() = textPrimary
    /**
     * Reads divider, whereas AppColorScheme.outline reads inactive; the two match only when both
     * slots hold the same colour.
     */
    val outline: Color get() = divider
    val textSecondary: Color get() = inactive
    val textColor: Color get() = textPrimary
    val text: Color get() = textPrimary
    val titleTextColor: Color get() = textPrimary
    val titleColor: Color get() = textPrimary
    val labelText: Color get() = buttonTextColor // on a status label, as AppColorScheme.badgeText
    val iconTint: Color get() = textPrimary
    val icon: Color get() = textPrimary
    val iconColor: Color get() = textPrimary
    val tint: Color get() = textPrimary
    val contentColor: Color get() = textPrimary
    val a: Color get() = textPrimary
    val primaryTextColor: Color get() = textPrimary
    val secondaryTextColor: Color get() = inactive

    // Accents.
    val primary: Color get() = accent
    val secondary: Color get() = accentSecondary
    val accentColor: Color get() = accent
    val accentPrimary: Color get() = accent
    val highlightText: Color get() = accentSecondary
    val linkColor: Color get() = accentSecondary
    val linkText: Color get() = accentSecondary
    val accentHighlight: Color get() = accentSecondary
    /**
     * Both read badge, whereas AppColorScheme.tertiary reads accentSecondary.
     */
    val accentTertiary: Color get() = badge
    val tertiary: Color get() = badge

    // Report status labels.
    val statusHighlight: Color get() = pendingStatus
    val statusAlert: Color get() = alertStatus
    /**
     * The default status label shares successStatus, so it is drawn like a success.
     */
    val statusDefault: Color get() = successStatus

    // Backgrounds.
    val trackInactive: Color get() = inactive
    val neutral100: Color get() = inactive
    val containerBackground: Color get() = highlightBackground
    val containerColor2: Color get() = highlightBackground
    val thumbBackground: Color get() = highlightBackground
    /**
     * surface is the card colour; among these aliases the background slot is read only through l.
     */
    val surface: Color get() = cardBackground
    val l: Color get() = background

    // Charts, rings and scores.
    val strainColor: Color get() = firstChartColor
    /**
     * Chart slots are shared: firstChartColor backs strain, orange, current score and the first
     * ring; fourthChartColor backs recovery, green and potential score, so editing one slot
     * recolours all of them.
     */
    val sleepColor: Color get() = secondChartColor
    val recoveryColor: Color get() = fourthChartColor
    val categoryGreen: Color get() = fourthChartColor
    val categoryBlue: Color get() = secondChartColor
    val categoryOrange: Color get() = firstChartColor
    val barBackground: Color get() = highlightBackground
    val currentScore: Color get() = firstChartColor
    val currentScoreColor: Color get() = firstChartColor
    val potentialScore: Color get() = fourthChartColor
    val potentialScoreColor: Color get() = fourthChartColor
    val firstRingColor: Color get() = firstChartColor
    val secondRingColor: Color get() = secondChartColor
    val thirdRingColor: Color get() = thirdChartColor
    /**
     * These return the slot lists themselves; WalletCard takes index 0 of a type's list, so each
     * list needs at least one colour.
     */
    val appChartColors: List<Color> get() = firstTypeColors
    val smartChartColors: List<Color> get() = secondTypeColors
    val plusChartColors: List<Color> get() = thirdTypeColors
    val firstTierColors: List<Color> get() = firstTypeColors
    val secondTierColors: List<Color> get() = secondTypeColors
    val thirdTierColors: List<Color> get() = thirdTypeColors
}
