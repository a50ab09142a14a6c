package app.ui.theme

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import app.coroutine.state.g_2
import df.b0_2
import app.util3.a_2
import id.b9_2
import ui.font.q_2
import ui.font.z_2
import xz.l_2

object AppTypography {
    /**
     * Five font resources. The first is registered without a weight argument.
     */
    val fontFamily = q_2(
        l_2.H(
            arrayOf(
                g_2.d(R.font.dinofficepro),
                g_2.d(R.font.dinofficepro_medi, z_2.Medium),
                g_2.d(R.font.dinofficepro_light, z_2.Light),
                g_2.d(R.font.dinofficepro_bold, z_2.Bold),
                g_2.d(R.font.dinofficepro_black, z_2.Black),
            )
        )
    )

    /**
     * Reads LocalExtendedColors.current, so it must be called inside the provider. Called outside,
     * it gets the default light colours. Only h1 to h4 set a colour (textPrimary). body1, body2
     * and caption leave colour unset.
     */
    @Composable
    fun typography(): b9_2 = b9_2(
        h1 = b0_2(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(34),
            fontWeight = z_2.W500,
            fontFamily = fontFamily
        ),
        h2 = b0_2(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(28),
            fontWeight = z_2.W500,
            fontFamily = fontFamily
        ),
        h3 = b0_2(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(22),
            fontWeight = z_2.W400,
            fontFamily = fontFamily
        ),
        h4 = b0_2(
            color = AppTheme.LocalExtendedColors.current.textPrimary,
            fontSize = a_2.r(18),
            fontWeight = z_2.W500,
            fontFamily = fontFamily
        ),
        body1 = b0_2(

            fontSize = a_2.r(16),
            fontWeight = z_2.W400,
            fontFamily = fontFamily
        ),
        body2 = b0_2(
            fontSize = a_2.r(14),
            fontWeight = z_2.W400,
            fontFamily = fontFamily
        ),
        caption = b0_2(
            fontSize = a_2.r(11),
            fontWeight = z_2.W400,
            fontFamily = fontFamily
        )

    )
}
