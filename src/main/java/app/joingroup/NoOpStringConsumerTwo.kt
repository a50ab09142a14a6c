package app.joingroup

/**
 * Default group code callback that ignores its input; one shared instance.
 */
object NoOpStringConsumerTwo : Function1<String, Unit> {
    /**
     * Invoke nothing
     *
     * @param p1 String
     */
    override fun invoke(p1: String) { }
}
