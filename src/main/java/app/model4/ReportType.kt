package app.model4

/** The clinical report menu names the report kind here; it is [app.model5.ReportType]. */
typealias ReportType = app.model5.ReportType
