package e1

/** The state of the address map's place search; the picker reads none of it yet. */
class SearchState
