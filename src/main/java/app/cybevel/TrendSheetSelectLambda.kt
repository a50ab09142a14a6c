package app.cybevel

import quatelio.BloodMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import id.c5_2

class TrendSheetSelectLambda(
    private val onSelect: (BloodMarker) -> Unit,
    private val item: BloodMarker,
    private val scope: CoroutineScope,
    private val viewModel: c5_2,
) : () -> Unit {
    override fun invoke() {
        // onSelect runs synchronously first, so the refresh only starts after it returns. If it
        // throws, no refresh is launched.
        onSelect(item)
        scope.launch {
            TrendSheetRefreshEffect(viewModel).invoke()
        }
    }
}
