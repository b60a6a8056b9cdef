/*
 * Memberless marker type: LinkTag extends Tag directly, not TextTag or ContentTag.
 */
package app.marker

interface LinkTag : Tag
