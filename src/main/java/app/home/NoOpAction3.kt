package app.home

/** No-op action. */
private object NoOpAction3 : () -> Unit {
  /**
   * Empty body; invoking it never changes state.
   */
  override fun invoke() {}
}
