/*
 * AppTypography wraps one Material Typography and gives its styles under the many names the
 * screens use. Every property is a getter that reads material on each access, so nothing is cached
 * and a new Typography shows up at once. The properties that call copy build a fresh TextStyle on
 * each read, changing only the weight, or for TextSmallMedium the size and weight. Most names map
 * to h3, h4, body1, body2 or caption. h2 is used only by semibold2LargeSchabo.
 */
package id

import androidx.compose.material.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles the screens read through AppTypographyLocal, all taken from the theme's Material
 * typography (AppTypography.typography(): the app's fonts, headings in textPrimary). Body text
 * leaves its colour unset so it follows the content colour of the surface it sits on.
 */
@Immutable
class AppTypography(val material: Typography) {
    // Material styles under their shrunk getter names (c = h3, d = h4, i = body1, l = caption).
    val c: TextStyle get() = material.h3
    val d: TextStyle get() = material.h4
    val i: TextStyle get() = material.body1
    val l: TextStyle get() = material.caption

    // Headings.
    val heading: TextStyle get() = material.h3
    val headline: TextStyle get() = material.h3
    val title: TextStyle get() = material.h4
    val titleStyle: TextStyle get() = material.h4
    val titleTypography: TextStyle get() = material.h4
    val TextTitle: TextStyle get() = material.h4
    val headerStyle: TextStyle get() = material.h4
    val headerSmall: TextStyle get() = material.h4
    val dateLabel: TextStyle get() = material.h4
    /**
     * titleMedium and subtitle are body1 at Medium weight, not a heading style, so they keep
     * body1's size.
     */
    val titleMedium: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Medium)
    val subtitle: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Medium)
    /**
     * h5_700 is built from h4, not h5, with Bold weight.
     */
    val h5_700: TextStyle get() = material.h4.copy(fontWeight = FontWeight.Bold)
    /**
     * The only property read from h2, at SemiBold weight.
     */
    val semibold2LargeSchabo: TextStyle get() = material.h2.copy(fontWeight = FontWeight.SemiBold)

    // Body.
    val body: TextStyle get() = material.body1
    val bodyText: TextStyle get() = material.body1
    val bodyStyle: TextStyle get() = material.body1
    /**
     * Though it sits among the body styles, headlineStyle returns h3, the same as heading and
     * headline.
     */
    val headlineStyle: TextStyle get() = material.h3
    val bodyTypography: TextStyle get() = material.body1
    val baseStyle: TextStyle get() = material.body1
    val defaultTextStyle: TextStyle get() = material.body1
    val textStyle: TextStyle get() = material.body1
    val regular: TextStyle get() = material.body1
    val normal: TextStyle get() = material.body1
    val valueStyle: TextStyle get() = material.body1
    /**
     * mobileBody, bodyMedium, TextMediumBold and labelStyle are the body properties taken from
     * body2 rather than body1.
     */
    val mobileBody: TextStyle get() = material.body2
    val bodyMedium: TextStyle get() = material.body2.copy(fontWeight = FontWeight.Medium)
    val strong: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Bold)
    val TextMediumBold: TextStyle get() = material.body2.copy(fontWeight = FontWeight.Bold)
    /**
     * The size is forced to 12.sp whatever size the caption style has, so changing the theme's
     * caption size does not change this style.
     */
    val TextSmallMedium: TextStyle get() = material.caption.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val button: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Medium)
    val buttonStyle: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Medium)
    val buttonLabel: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Medium)

    // Small print.
    val caption: TextStyle get() = material.caption
    val captionStyle: TextStyle get() = material.caption
    val noteStyle: TextStyle get() = material.caption
    /**
     * labelStyle is filed under small print but comes from body2, unlike the caption-based names
     * around it.
     */
    val labelStyle: TextStyle get() = material.body2
    /**
     * avatarPercent is caption at Bold weight, keeping caption's size.
     */
    val avatarPercent: TextStyle get() = material.caption.copy(fontWeight = FontWeight.Bold)
}
