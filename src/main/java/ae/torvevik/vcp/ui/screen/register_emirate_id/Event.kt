package ae.torvevik.vcp.ui.screen.register_emirate_id

import app.model.Patient
import result.Result

/** What the ID upload reports to its screen: the created patient, or why the creation failed. */
typealias Event = Result<Patient>
