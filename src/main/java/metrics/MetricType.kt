package metrics

/** What a widget measures, under the name the chart mappers use; one enum with [challenge.ChallengeType]. */
typealias MetricType = challenge.ChallengeType
