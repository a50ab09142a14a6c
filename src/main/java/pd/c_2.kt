package pd

/**
 * A position marker in the composition's slot table, as the merged helper's binary search reads
 * it: [a] is its location (negative locations count back from the end of the table). The runtime
 * keeps its own anchor class internal.
 */
class c_2(@JvmField var a: Int)
