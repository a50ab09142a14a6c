/*
 * Re-runs ContactOptions when the composer restarts its scope, passing back the four actions and
 * the two change masks captured from the call that created this object.
 */
package app.contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class ContactOptionsRestartLambda(
    action1: Function0<Unit>,
    action2: Function0<Unit>,
    action3: Function0<Unit>,
    action4: Function0<Unit>,
    changed: Int,
    changed1: Int
) : Function2<Composer?, Int, Unit> {
    private val action1: Function0<Unit>
    private val action2: Function0<Unit>
    private val action3: Function0<Unit>
    private val action4: Function0<Unit>
    private val changed: Int
    private val changed1: Int

    init {
        this.action1 = action1
        this.action2 = action2
        this.action3 = action3
        this.action4 = action4
        this.changed = changed
        this.changed1 = changed1
    }

    /**
     * The Int argument is ignored; the stored changed mask gets its lowest bit set and goes
     * through updateChangedFlags, while changed1 is passed unchanged.
     */
    override fun invoke(composer2: Composer?, i: Int) {
        ContactOptions(
            action1,
            action2,
            action3,
            action4,
            composer2,
            updateChangedFlags(
                changed or 1
            ),
            changed1
        )
    }
}
