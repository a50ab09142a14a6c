package app.home

/** No-op action. */
private object NoOpAction22 : () -> Unit {
  /**
   * Empty handler; calling it any number of times changes nothing.
   */
  override fun invoke() {}
}
