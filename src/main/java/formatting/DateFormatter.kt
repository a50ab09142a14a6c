package formatting

/** The app's date helper, under the name the shared helper field takes it by. */
typealias DateFormatter = app.support.DateHelper
