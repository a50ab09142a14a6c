package entries

/** The key a [KeyedEntry] is made for; entries are matched by the identity of their key. */
interface EntryKey
