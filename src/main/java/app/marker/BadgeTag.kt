/*
 * Memberless marker type: a BadgeTag is a ContentTag, hence also a TextTag.
 */
package app.marker

interface BadgeTag : ContentTag
