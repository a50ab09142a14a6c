package appointments

/** The payment status under the name the sample data uses. */
typealias PaymentStatus = app.model.PaymentStatus
