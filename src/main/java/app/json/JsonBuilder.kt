package app.json

/** The fresh-Gson helper under the name the video call imports; one class with [yu.JsonBuilder]. */
typealias JsonBuilder = yu.JsonBuilder
