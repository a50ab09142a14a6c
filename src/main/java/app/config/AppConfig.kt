package app.config

/** The video-consultation session under the name the video-call screen imports; one object with [config.AppConfig]. */
typealias AppConfig = config.AppConfig
