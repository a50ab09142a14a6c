package items

/** An entry of an indexed pool: found again by equality, and given the next index when new. */
interface CountedItem
