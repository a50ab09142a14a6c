package appointments

/** How an appointment is covered, under the name the sample data uses. */
typealias PaymentType = app.model.InsuranceType
