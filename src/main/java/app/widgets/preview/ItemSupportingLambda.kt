package app.widgets.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.doctor.ui.LanguagesLine
import app.model.Physician

class ItemSupportingLambda(val item: Physician): Function2<Composer, Int, Unit>{
    @Composable
    override fun invoke(
        c: Composer,
        changed: Int
    ) {
        // Shows only the captured item's languages; both parameters go unused.
        LanguagesLine(item.languages)
    }
}
