package app.threadlocal

/**
 * Holds four ThreadLocal instances in an array, created once when the object is initialized.
 */
internal object ThreadLocalHolder {

  /**
   * Every slot is filled during init, so entries are never null despite arrayOfNulls.
   */
  private val tl = arrayOfNulls<ThreadLocal<Any?>>(4).apply {
    repeat(4) { this[it] = ThreadLocal() }
  }


  const val defaultIndex = 0

}
