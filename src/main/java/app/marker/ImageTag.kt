/*
 * Memberless marker type: an ImageTag is a ContentTag and so a TextTag.
 */
package app.marker

interface ImageTag : ContentTag
