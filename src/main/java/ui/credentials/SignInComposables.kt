/*
 * Builds composable bodies for the sign-in form: an email label, email and password icons and a
 * default form. Each body is an object handed to xd.a_2 with its own fixed integer and false; the
 * first three results are kept as properties, while the default form's result is built in init and
 * not stored.
 */
package ui.credentials

import ae.torvevik.pura.R
import af.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.ExtendedColors

// ─── SignInBelmeTraContent ─────────────────────────────────────────────────────

object SignInComposables {
    val YourEmailLabel = xd.a_2(-1205296941, YourEmailLabelComposable, false)

    val EmailIcon = xd.a_2(274781604, EmailIconComposable, false)

    val PasswordIcon = xd.a_2(721511177, PasswordIconComposable, false)

    /**
     * Kotlin runs the property initializers top to bottom and then this block, so the default form
     * comes after the other three.
     */
    init {
        xd.a_2(1616640913, DefaultSignInFormComposable, false)
    }


    object YourEmailLabelComposable : Function2<Composer, Int, Unit> {
        public override fun invoke(composer: Composer, intValue: Int) {
            // The label text comes from R.string.pura_your_email; the remaining arguments are
            // fixed zeros, nulls and false plus 131070, and the Int parameter is not read.
            id.z8_2.b(
                hs.e_2.B(R.string.pura_your_email, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
        }
    }


    object EmailIconComposable: Function2<Any?, Int, Unit> {
        public override fun invoke(composer: Any?, i: Int) {
            // The cast throws if anything but a Composer is passed; the color is the primary entry
            // of the ExtendedColors read from AppTheme.LocalExtendedColors at this point in
            // composition.
            composer as Composer
            val modifier = Modifier.padding(end = 10.dp)
            val painter = d_2.a(R.drawable.pura_ic_email, composer)
            id.s3_2.a(
                440,
                0,
                (composer.consume(AppTheme.LocalExtendedColors) as ExtendedColors).primary,
                composer,
                modifier,
                painter,
                "Email",
            )
        }
    }


    object PasswordIconComposable: Function2<Any?, Int, Unit> {
        public override fun invoke(composer: Any?, i: Int) {
            // Mirrors the email icon with the password drawable and the literal "Password".
            composer as Composer
            val modifier = Modifier.padding(end = 10.dp)
            val painter = d_2.a(R.drawable.pura_ic_password, composer)
            id.s3_2.a(
                440,
                0,
                (composer.consume(AppTheme.LocalExtendedColors) as ExtendedColors).primary,
                composer,
                modifier,
                painter,
                "Password",
            )
        }
    }


    /**
     * Every argument takes its default (1023 sets the default bit of each of the ten), so this is
     * SignInBelmeTraContent with its default state and no-op callbacks.
     */
    object DefaultSignInFormComposable : Function2<Composer, Int, Unit> {
        public override fun invoke(composer: Composer, intValue: Int) {
            // The Int received is not forwarded; 0 is passed instead.
            val content: @androidx.compose.runtime.Composable () -> Unit = { SignInBelmeTraContent() }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
