/*
 * Memberless marker type: TextTag extends Tag and is the parent of ContentTag.
 */
package app.marker

interface TextTag : Tag
