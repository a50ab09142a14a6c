/*
 * Builds the app's font family from five bundled font resources and the Material 2 type scale that
 * AppTheme installs. typography must run inside the composition where LocalExtendedColors is
 * provided, because the heading styles read textPrimary from it; AppTheme calls it within that
 * provider. AppTheme.typography later takes body1, body2 and caption from the installed scale, so
 * those three also become the Material 3 body styles.
 */
package app.ui.theme

import ae.torvevik.pura.R
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.coroutine.state.g_2
import app.util3.a_2
import ui.font.q_2
import xz.l_2

object AppTypography {
    /**
     * The first, regular resource names no FontWeight while the other four do; AppTheme.typography
     * also reads fontFamily directly for Material 3 titles and labels.
     */
    val fontFamily = q_2(
        l_2.H(
            arrayOf(
                g_2.d(R.font.dinofficepro),
                g_2.d(R.font.dinofficepro_medi, FontWeight.Medium),
                g_2.d(R.font.dinofficepro_light, FontWeight.Light),
                g_2.d(R.font.dinofficepro_bold, FontWeight.Bold),
                g_2.d(R.font.dinofficepro_black, FontWeight.Black),
            )
        )
    )

    /**
     * Only h1 to h4 carry a colour, textPrimary from the provided extended colours; body1, body2
     * and caption leave colour unset. Sizes run 34, 28, 22 and 18 for the headings, then 16, 14
     * and 11, each passed through a_2.r.
     */
    @Composable
    fun typography(): Typography = Typography(
        h1 = TextStyle(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(34),
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily
        ),
        h2 = TextStyle(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(28),
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily
        ),
        h3 = TextStyle(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(22),
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        ),
        h4 = TextStyle(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(18),
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily
        ),
        body1 = TextStyle(

            fontSize = a_2.r(16),
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        ),
        body2 = TextStyle(
            fontSize = a_2.r(14),
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        ),
        caption = TextStyle(
            fontSize = a_2.r(11),
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        )

    )
}
