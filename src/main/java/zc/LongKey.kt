package zc

/** A grid item's span in its packed form ([app.grid.GridSpan]), under the name the home grid's full-width span factories build it by. */
typealias LongKey = app.grid.GridSpan
