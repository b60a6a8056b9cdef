package app.marker

/**
 * Root marker of the tag kinds: TextTag and LinkTag extend it.
 */
interface Tag
