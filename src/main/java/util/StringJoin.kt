/*
 * List-only versions of the standard join and filter helpers. joinToString feeds a StringBuilder
 * to joinTo, which appends the prefix, then the elements with separators, then an optional
 * truncation marker and the postfix. appendElement decides how each element is written.
 */
package util

private fun <T, A : Appendable> List<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?,
): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // With limit 2 and list [a, b, c]: a is appended, then ", b". At count 3 the separator is
        // still appended before the limit check breaks the loop, and the marker then completes "a,
        // b, ...".
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    // A negative limit never matches this range, so nothing is truncated.
    if (limit in 0..<count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

private fun <T> Appendable.appendElement(
    element: T,
    transform: ((T) -> CharSequence)?,
) {
    when {
        transform != null -> append(transform(element))
        // The nullable check also matches null, which Appendable writes as "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

internal fun <T : Any> List<T?>.filterNotNull(): List<T> {
    val target = ArrayList<T>(size)
    for (index in indices) {
        val element = get(index)
        if (element != null) target.add(element)
    }
    return target
}

internal fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null,
): String = joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()

internal inline fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

internal inline fun throwUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
