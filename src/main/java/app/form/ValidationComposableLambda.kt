/*
 * A composable body that draws nothing; it only asks the composer to skip to its group end when
 * composition is skipping and the masked changed flags equal 2.
 */
package app.form

import androidx.compose.runtime.Composer

class ValidationComposableLambda private constructor() : (Composer, Int) -> Unit {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val INSTANCE = ValidationComposableLambda()
    }
}
