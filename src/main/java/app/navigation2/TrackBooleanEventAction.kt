package app.navigation2

import androidx.navigation.NavHostController

private class TrackBooleanEventAction(
    private val navigator: NavHostController,
) : (Double, Boolean) -> Unit {
    override fun invoke(
        value: Double,
        flag: Boolean,
    ) {
        // Always sends update mode true. The Double is narrowed to Float, and flag becomes the
        // height type parameter.
        navigator.navigate(
            buildQueryUrl(
                Destination.EditHeightDestination,
                Destination.EditHeightDestination.EditHeightKey.HeightUpdateParam to true,
                Destination.EditHeightDestination.EditHeightKey.HeightValueParam to value.toFloat(),
                Destination.EditHeightDestination.EditHeightKey.HeightTypeParam to flag,
            ),
        )
    }
}
