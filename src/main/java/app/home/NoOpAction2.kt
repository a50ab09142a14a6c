package app.home

/** No-op action. */
private object NoOpAction2 : () -> Unit {
  /**
   * Empty body, so invoking it never changes any state.
   */
  override fun invoke() {}
}
