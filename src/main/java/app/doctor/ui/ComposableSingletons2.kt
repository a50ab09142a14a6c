/*
 * Keeps composable lambdas for previews, each built with its own integer key. The twelve stored
 * lambdas render nothing: their bodies either skip to the group end or do nothing. The init block,
 * run when the object is first accessed, builds eight more lambdas. They would render experience
 * text, a languages line, a call-now button, appointment slots and a status badge from fixed
 * sample arguments.
 */
package app.doctor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.model.CheckInStatus

object ComposableSingletons2 {
    /**
     * Every lambda in this object uses the same skip test. It skips only when the changed bits
     * masked with 0xb equal 2, meaning bit 0 is clear, bit 1 is set and bit 3 is clear, and the
     * composer is also skipping. For example, changed = 3 masks to 3, so the test fails and the
     * body runs.
     */
    val blankPreview1 = ComposableLambdaImpl(1959869763, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping jumps past this lambda's group. Because there is no else branch, the lambda
            // emits nothing on either path.
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview2 = ComposableLambdaImpl(-2121743532, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview3 = ComposableLambdaImpl(-1686274395, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview4 = ComposableLambdaImpl(1287535367, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview5 = ComposableLambdaImpl(430000085, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview6 = ComposableLambdaImpl(1118106751, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview7 = ComposableLambdaImpl(565092155, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview8 = ComposableLambdaImpl(-1135118047, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview9 = ComposableLambdaImpl(-1918266621, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview10 = ComposableLambdaImpl(1155081838, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview11 = ComposableLambdaImpl(52327260, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    val blankPreview12 = ComposableLambdaImpl(337818008, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }, false)

    // Preview lambdas that are created but not kept
    init {
        // The same skip test guards each init lambda. When it fails, the else branch draws that
        // lambda's sample content.
        ComposableLambdaImpl(705504993, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ExperienceText(0, 0, 1, composer)
            }
        }, false)
        ComposableLambdaImpl(1653994722, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This sample line passes a list built by listOf from one literal string.
                LanguagesLine(listOf("English, Arabic"), composer, 6)
            }
        }, false)
        // Renders the same content with the same arguments as the first init lambda, under a
        // different key.
        ComposableLambdaImpl(-245654178, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ExperienceText(0, 0, 1, composer)
            }
        }, false)
        ComposableLambdaImpl(-1348416071, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Calls CallNowButton with null label and click arguments.
                CallNowButton(0, 7, composer, null, null, false)
            }
        }, false)
        ComposableLambdaImpl(1502883648, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A slot preview with a clinic location string. The next lambda repeats it exactly
                // under another key.
                AppointmentSlot(48, 5, composer, null, "Maple Clinic East", false)
            }
        }, false)
        ComposableLambdaImpl(-964741556, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppointmentSlot(48, 5, composer, null, "Maple Clinic East", false)
            }
        }, false)
        // The same slot with the location "Online". The next lambda reuses these arguments and
        // adds a badge.
        ComposableLambdaImpl(760128400, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppointmentSlot(48, 5, composer, null, "Online", false)
            }
        }, false)
        ComposableLambdaImpl(1024155875, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppointmentSlot(48, 5, composer, null, "Online", false)
                // One status value feeds both the label lookup and the color lookup, so the badge
                // text and color always describe the same status.
                val status = CheckInStatus.NO_SHOW
                // statusLabel and statusColor are both resolved through the current composer
                // before StatusBadge receives them.
                StatusBadge(statusLabel(status, composer), statusColor(status, composer), composer, 0, 0)
            }
        }, false)
    }
}
