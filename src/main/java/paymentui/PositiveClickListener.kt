package paymentui

/**
 * The "cancel the payment?" dialog's positive button: DialogClickHandler, which for kind 0 closes
 * the dialog and ends the payment page with a failed result.
 */
typealias PositiveClickListener = app.payment.contract.DialogClickHandler
