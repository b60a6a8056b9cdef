/*
 * Memberless marker type that places content tags under TextTag, and so under Tag.
 */
package app.marker

interface ContentTag : TextTag
