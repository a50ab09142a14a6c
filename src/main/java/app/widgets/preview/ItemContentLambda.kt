package app.widgets.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.doctor.ui.ExperienceText
import app.model.Physician

class ItemContentLambda(val item: Physician): Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        c: Composer,
        changed: Int
    ) {
        // Shows only the captured item's experience; both parameters go unused.
        ExperienceText(item.experience)
    }
}
