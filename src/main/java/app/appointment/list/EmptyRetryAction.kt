/*
 * No-op callback that SpecialityPagingContent uses as its default onRetry.
 */
package app.appointment.list

object EmptyRetryAction : () -> Unit {
    override fun invoke() {
    }
}
