package terms

import app.model4.RequestType

/** The terms screen's state: which screen's terms it shows (set from the route's type). */
data class TermsState(val screen: RequestType? = null)
