/*
 * Holds navNextIcon, which xd.a_2 builds from the NavNextIconContent lambda object.
 * renderQuestionList hands it to every question row.
 */
package app.faq2

import ae.torvevik.pura.R
import androidx.compose.runtime.Composer
import app.ui.theme.ExtendedColors
import id.s3_2

internal object FaqIcons {

    val navNextIcon = xd.a_2(
        -2070426961,
        NavNextIconContent,
        false
    )

    private object NavNextIconContent : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, changed: Int) {
            // When the changed bits masked by 0xB equal 2 and skipping is allowed, the previous
            // output stays; otherwise ic_nav_next goes to s3_2.a with ExtendedColors.a.
            if ((changed and 0x0000000B == 2) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val icon = af.d_2.a(R.drawable.ic_nav_next, composer)
                s3_2.a(
                    56,
                    4,
                    (composer.consume(g0.d_2.a_5) as ExtendedColors).a,
                    composer,
                    null,
                    icon,
                    "",
                )
            }
        }
    }
}
