package com.zalrelin.messenger.composer

import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.helpers.AttributesImpl

/**
 * Stands between the XML reader and Html's own content handler, passing every event on, and keeps
 * a copy of the attributes of the last element opened under each tag name (lower case), which
 * Html.TagHandler callbacks are not given.
 */
class PassThroughContentHandler(private val wrapped: ContentHandler) : ContentHandler {

    val attributes = HashMap<String, Attributes>()

    override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) {
        if (localName != null && atts != null) {
            attributes[localName.lowercase()] = AttributesImpl(atts)
        }
        wrapped.startElement(uri, localName, qName, atts)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) =
        wrapped.endElement(uri, localName, qName)

    override fun setDocumentLocator(locator: Locator?) = wrapped.setDocumentLocator(locator)

    override fun startDocument() = wrapped.startDocument()

    override fun endDocument() = wrapped.endDocument()

    override fun startPrefixMapping(prefix: String?, uri: String?) = wrapped.startPrefixMapping(prefix, uri)

    override fun endPrefixMapping(prefix: String?) = wrapped.endPrefixMapping(prefix)

    override fun characters(ch: CharArray?, start: Int, length: Int) = wrapped.characters(ch, start, length)

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) =
        wrapped.ignorableWhitespace(ch, start, length)

    override fun processingInstruction(target: String?, data: String?) = wrapped.processingInstruction(target, data)

    override fun skippedEntity(name: String?) = wrapped.skippedEntity(name)
}
