package app.ui2

import x00.g0_2

internal class SearchTextFieldEffect(
    private val viewModel: fe.q_2
) : suspend (g0_2) -> Unit {

    /**
     * The emitted g0_2 value is ignored; each emission only calls viewModel.a().
     */
    override suspend fun invoke(p1: g0_2) {
        viewModel.a()
    }
}
