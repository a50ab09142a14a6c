package chart

/**
 * Content type selector for lazy list items: every item gets the same (null) content type.
 */
public object NoOpSelector : Function1<Any?, Any?> {
    /**
     * Returning null gives every item one shared content type.
     */
    public override operator fun invoke(p1: Any?): Any? {
        return null
    }
}
