/*
 * Builds a WorkGenerationalId from a spec's id and generation fields.
 */
package app.workdb

fun ErrorSnackbar.toGenerationalId(): WorkGenerationalId {
	return WorkGenerationalId(id, generation)
}
