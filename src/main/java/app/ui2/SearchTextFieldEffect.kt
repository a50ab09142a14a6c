package app.ui2

import kotlinx.coroutines.CoroutineScope


internal class SearchTextFieldEffect(
    private val viewModel: fe.q_2
) : suspend (CoroutineScope) -> Unit {

    /**
     * The emitted CoroutineScope value is ignored; each emission only calls viewModel.a().
     */
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.a()
    }
}
