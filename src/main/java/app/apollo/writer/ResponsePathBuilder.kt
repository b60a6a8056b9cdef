package app.apollo.writer

/**
 * Builds a response path of object names and array indices from a JSON scope stack.
 */
internal object ResponsePathBuilder {

  /**
   * Reads only the first count entries of each array. Object scopes without a name add nothing, so
   * the list may be shorter than count.
   */
  fun buildPath(count: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): List<Any> {
    return ArrayList<Any>().apply {
      repeat(count) { i ->
        when (stack[i]) {
          // array scopes record the element index
          1, 2 -> add(pathIndices[i])
          // object scopes record the member name, when there is one
          3, 4, 5 -> pathNames[i]?.let { add(it) }
        }
      }
    }
  }
}
