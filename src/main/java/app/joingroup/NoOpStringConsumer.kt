package app.joingroup

/**
 * Default email callback that ignores its input; one shared instance.
 */
object NoOpStringConsumer : Function1<String, Unit> {
    /**
     * Invoke nothing
     *
     * @param p1 String
     */
    override fun invoke(p1: String) { }
}
