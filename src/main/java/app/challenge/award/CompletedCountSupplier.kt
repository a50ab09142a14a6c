package app.challenge.award

// Supplies the number of completed challenges as the page count
internal class CompletedCountSupplier(private val count: Int) : Function0<Int> {
    /**
     * Returns the count fixed at construction, so a new size needs a new instance.
     */
    override fun invoke(): Int {
        return count
    }
}
