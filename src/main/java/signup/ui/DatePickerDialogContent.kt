/*
 * Builds date picker content for the stored datePickerState by calling nd.i1_2.b with that state
 * and an argument assembled by z0_2.c from values read through the composer: Colors consumed from
 * the composition local h1_2.a_5, fields of i1_2.q(composer), and a nested y5_2.c result. The call
 * runs only when the skip test fails. Otherwise the current group is skipped, so earlier output
 * stays as it was.
 */
package signup.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Colors
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import app.flow.i1_2
import id.a
import id.d
import id.g
import id.h1_2
import nd.y5_2
import nd.z0_2

/**
 * Holds only the picker state, which is passed unchanged as the first argument of every invoke
 * that is not skipped.
 */
class DatePickerDialogContent(val datePickerState: DatePickerState) {

    operator fun invoke(dialogScope: ColumnScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Keeps the content emitted by the last run instead of building it again.
            composer.skipToGroupEnd()
        } else {
            // Every Colors value comes from a separate consume of h1_2.a_5 cast to Colors, so the
            // color values all reflect whatever that local holds at this point in the composition.
            nd.i1_2.b(
                datePickerState, null, null, null, null, false,
                z0_2.c(
                    (composer.consume(h1_2.a_5) as Colors).a(),
                    i1_2.q(composer).a,
                    i1_2.q(composer).a,
                    i1_2.q(composer).a,
                    i1_2.q(composer).a,
                    i1_2.q(composer).a,
                    i1_2.q(composer).a,
                    (composer.consume(h1_2.a_5) as Colors).d(),
                    (composer.consume(h1_2.a_5) as Colors).g(),
                    i1_2.q(composer).a,
                    (composer.consume(h1_2.a_5) as Colors).d(),
                    (composer.consume(h1_2.a_5) as Colors).g(),
                    (composer.consume(h1_2.a_5) as Colors).d(),
                    (composer.consume(h1_2.a_5) as Colors).g(),
                    y5_2.c(
                        i1_2.q(composer).a,
                        i1_2.q(composer).a,
                        i1_2.q(composer).a,
                        i1_2.q(composer).a,
                        composer, 2122317820
                    ),
                    composer, 10311040
                ), composer, 0, 62
            )
        }
    }
}
