/*
 * Holds fixed light and dark palettes and assembles them into four public sets: Material Colors
 * and ExtendedColors, one of each per mode. AppTheme picks both sets from the same useDark flag,
 * so a change to one mode's Material set usually needs a matching change to its extended set.
 * Every colour is built once, from a literal, when the object initialises.
 */
package app.ui.theme

import androidx.compose.material.Colors
import app.addressdetail.l0_2
import id.h1_2

object AppColors {

    /**
     * Light base colours; primary and secondary each fill two Material slots below, and onPrimary
     * fills three.
     */
    private val primary = l0_2.e(0xFF004AD9)
    private val secondary = l0_2.e(0xFF306ADA)
    private val background = l0_2.e(0xFFEEF4FF)
    private val error = l0_2.e(0xFFFF7474)
    private val onBackground = l0_2.e(0xFF22253D)
    private val onPrimary = l0_2.e(0xFFFFFFFF)

    /**
     * Each segment style is a two-colour list passed whole as one ExtendedColors argument; the
     * dark lists hold the same literals, so an edit here does not reach dark mode unless repeated
     * there.
     */
    private val SegmentColorStyleRecovery = listOf(l0_2.e(0xFF93BBC8), l0_2.e(0xFF3D5760))
    private val SegmentColorStyleStrain = listOf(l0_2.e(0xFFC7B38A), l0_2.e(0xFFB67B05))
    private val SegmentColorStyleAdaptability = listOf(l0_2.e(0xFFBF744A), l0_2.e(0xFF73320D))

    /**
     * The dark status colours below repeat these three literals.
     */
    private val statusWarning = l0_2.e(0xFFFFA800)
    private val statusSuccess = l0_2.e(0xFF0F973D)
    private val statusHighPressure = l0_2.e(0xFFEA4D3E)

    /**
     * Unlike every other colour in this object, the divider goes through l0_2.d rather than
     * l0_2.e; dividerDark uses e.
     */
    private val divider = l0_2.d(0x26004AD9)


    /**
     * primaryDark, secondaryDark, errorDark and onPrimaryDark repeat their light literals; among
     * the base fields only background, onBackground and the divider differ between modes.
     */
    private val primaryDark = l0_2.e(0xFF004AD9)
    private val secondaryDark = l0_2.e(0xFF306ADA)
    private val backgroundDark = l0_2.e(0xFF020621)
    private val errorDark = l0_2.e(0xFFFF7474)
    private val onBackgroundDark = l0_2.e(0xFFA6A9AA)
    private val onPrimaryDark = l0_2.e(0xFFFFFFFF)

    private val SegmentColorStyleRecoveryDark =
        listOf(l0_2.e(0xFF93BBC8), l0_2.e(0xFF3D5760))
    private val SegmentColorStyleStrainDark =
        listOf(l0_2.e(0xFFC7B38A), l0_2.e(0xFFB67B05))
    private val SegmentColorStyleAdaptabilityDark =
        listOf(l0_2.e(0xFFBF744A), l0_2.e(0xFF73320D))

    private val statusWarningDark = l0_2.e(0xFFFFA800)
    private val statusSuccessDark = l0_2.e(0xFF0F973D)
    private val statusHighPressureDark = l0_2.e(0xFFEA4D3E)

    private val dividerDark = l0_2.e(0xFF101536)

    /**
     * The dark set passes the same twelve colours in the same order to the Colors constructor,
     * whose thirteenth argument false is isLight; here the sixth slot is an inline literal instead
     * of the background.
     */
    val lightMaterialColors: Colors = h1_2.d(
        primary,
        primary,
        secondary,
        secondary,
        background,
        l0_2.e(0xFFF8FAFF),
        error,
        onPrimary,
        onPrimary,
        onBackground,
        onBackground,
        onPrimary
    )
    /**
     * Dark calls the Colors constructor directly and adds a trailing false. Its sixth slot repeats
     * backgroundDark.
     */
    val darkMaterialColors: Colors = Colors(
        primaryDark,
        primaryDark,
        secondaryDark,
        secondaryDark,
        backgroundDark,
        backgroundDark,
        errorDark,
        onPrimaryDark,
        onPrimaryDark,
        onBackgroundDark,
        onBackgroundDark,
        onPrimaryDark,
        false
    )

    /**
     * ExtendedColors takes 23 positional arguments, so a slot is known only by position: segment
     * lists at 14 to 16, status colours at 17 to 19, divider at 20, in both sets.
     */
    val lightExtendedColors: ExtendedColors = ExtendedColors(
        l0_2.e(0xFF004AD9),
        l0_2.e(0xFFC8D0E7),
        l0_2.e(0xFFF0F4FF),
        l0_2.e(0xFF1743CE),
        l0_2.e(0xFFFFFFFF),
        l0_2.e(0xFF1DAEFF),
        l0_2.e(0xFF004AD9),
        l0_2.e(0xFF7292F8),
        l0_2.e(0xFFA977DD),
        l0_2.e(0xFF22B4D1),
        l0_2.e(0xFF98E2A0),
        l0_2.e(0xFFFFFFFF),
        l0_2.e(0xFF020621),
        SegmentColorStyleRecovery,
        SegmentColorStyleStrain,
        SegmentColorStyleAdaptability,
        statusWarning,
        statusSuccess,
        statusHighPressure,
        divider,
        l0_2.e(0xFFFFFFFF),
        l0_2.e(0xFF004AD9),
        l0_2.e(0xFFEA6337),
    )

    /**
     * Against the light set, slots 4, 6, 9, 10, 11 and 13 keep the same literal, and of the last
     * three only slot 22 changes.
     */
    val darkExtendedColors: ExtendedColors = ExtendedColors(
        l0_2.e(0xFFFFFFFF),
        primaryDark,
        l0_2.e(0xFF060F50),
        l0_2.e(0xFF1743CE),
        l0_2.e(0xFF15171E),
        l0_2.e(0xFF1DAEFF),
        l0_2.e(0xFF15425B),
        l0_2.e(0xFF4C77FF),
        l0_2.e(0xFFA977DD),
        l0_2.e(0xFF22B4D1),
        l0_2.e(0xFF98E2A0),
        l0_2.e(0xFF071A57),
        l0_2.e(0xFF020621),
        SegmentColorStyleRecoveryDark,
        SegmentColorStyleStrainDark,
        SegmentColorStyleAdaptabilityDark,
        statusWarningDark,
        statusSuccessDark,
        statusHighPressureDark,
        dividerDark,
        l0_2.e(0xFFFFFFFF),
        l0_2.e(0xFF071A57),
        l0_2.e(0xFFEA6337),
    )
}
