package app.analytics

// Pairs with a null value are left out of the query.
fun EndpointSpec.buildQueryUrl(vararg pairs: Pair<ParamKey, Any?>): String {
    return buildString {
        append(route)

        // Nulls are dropped before indexing, so the first kept pair always gets "?".
        val filtered = pairs.filter { it.second != null }

        filtered.forEachIndexed { index, (k, v) ->
            append(if (index == 0) "?" else "&")
            append(k.key)
            // The value is appended as its string form, e.g. (size, 3) gives "size=3".
            append("=$v")
        }
    }
}

// Every query parameter gets a "{key}" placeholder as its value.
fun EndpointSpec.buildTemplateUrl(): String {
    return buildString {
        append(route)

        queryParams.entries.forEachIndexed { index, (k, _) ->
            append(if (index == 0) "?" else "&")
            append(k.key)
            // Key "id" yields "id={id}".
            append("={${k.key}}")
        }
    }
}
