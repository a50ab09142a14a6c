package app.payment

/** The payment type under the name the slot navigation uses. */
typealias PaymentType = app.data.PaymentType
