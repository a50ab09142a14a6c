package app.util2

/** An entry of the item arrays the helpers hand around; an empty array of them is shared. */
interface Item
