package billing

/** The payment type under the name the payment screen uses. */
typealias PaymentType = app.data.PaymentType
