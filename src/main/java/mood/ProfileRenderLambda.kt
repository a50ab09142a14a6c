/*
 * Restart callback that re-runs ProfileAvatar.renderProfile with the stored text and changedFlags
 * with bit 0 set.
 */
package mood

import androidx.compose.runtime.Composer


class ProfileRenderLambda(
    @JvmField val text: String,
    @JvmField val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ProfileAvatar.renderProfile(a4.a_2.I(changedFlags or 1), composer, text)
    }
}
