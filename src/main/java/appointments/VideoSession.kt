package appointments

/** The video session details under the name the sample data uses. */
typealias VideoSession = app.model.VideoSession
