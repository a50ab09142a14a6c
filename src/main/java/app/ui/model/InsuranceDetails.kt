package app.ui.model

/** The insurance details under the name the navigation's callbacks import; one class with [app.model.InsuranceDetails]. */
typealias InsuranceDetails = app.model.InsuranceDetails
