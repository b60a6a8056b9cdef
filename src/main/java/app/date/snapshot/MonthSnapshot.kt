/*
 * Identifies a calendar month by its month and year numbers only.
 */
package app.date.snapshot

data class MonthSnapshot(
    val month: Int,
    val year: Int
)
