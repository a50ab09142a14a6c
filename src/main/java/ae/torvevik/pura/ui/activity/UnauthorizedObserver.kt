package ae.torvevik.pura.ui.activity

class UnauthorizedObserver(private val activity: MainActivity) {
    /**
     * Suspends for as long as resultFlow keeps emitting; stopping it means cancelling the caller's
     * scope.
     */
    suspend fun observe() {
        // This 'collect' is suspend, so this function must also be suspend
        // or called within a scope.
        activity.viewModel.resultFlow.collect(
            UnauthorizedEmitter(
                activity
            )
        )
    }
}
