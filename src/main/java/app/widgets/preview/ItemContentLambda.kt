package app.widgets.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.doctor.ui.ExperienceText
import app.model.Physician

class ItemContentLambda(val item: Physician): Function2<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        changed: Int
    ) {
        // Shows only the captured item's experience, drawn through the composer handed in.
        val content: @Composable () -> Unit = { ExperienceText(item.experience) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(c, 0)
    }
}
