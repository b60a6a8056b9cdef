/*
 * Shadows PdfRenderer and its Page for Robolectric tests. Constructing a renderer reads the whole
 * descriptor once and fills pages with a size for each page. openPage then builds a real Page by
 * reflection, and the page's shadowed constructor copies its size from the renderer's shadow
 * through Shadow.extract. A page can therefore be opened only after its renderer has read the
 * file, and its size stays fixed from then on.
 */
package com.zalrelin.messenger.conversation

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

// Stands for the device's PDF library (pdfium), which Robolectric lacks (its PdfRenderer fails to open any document): a
// document's pages are its page objects, each of the size its media box gives (points as pixels; a letter page without
// one), rendered blank.

private val PAGE = Regex("""/Type\s*/Page(?!s)""")
private val MEDIA_BOX = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""")

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject private lateinit var real: PdfRenderer

    /** Each page's width and height. */
    internal var pages: List<Pair<Int, Int>> = emptyList()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) = open(input)

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor, params: LoadParams) = open(input)

    private fun open(input: ParcelFileDescriptor) {
        if (pages.isNotEmpty()) return // the other constructor read it
        // ISO-8859-1 maps each byte to exactly one char, so decoding binary content never fails
        // and the regex search sees every byte.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        // Only the first media box is used, and it applies to every page; [0 0 595.28 841.89]
        // gives 595 to 841, because each difference is truncated.
        val size = MEDIA_BOX.find(text)?.destructured?.let { (x0, y0, x1, y1) ->
            (x1.toDouble() - x0.toDouble()).toInt() to (y1.toDouble() - y0.toDouble()).toInt()
        } ?: (612 to 792)
        // The lookahead keeps the /Pages tree node out of the count; a file with no match still
        // gets one page.
        pages = List(maxOf(1, PAGE.findAll(text).count())) { size }
    }

    @Implementation
    protected fun getPageCount(): Int = pages.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        require(index in pages.indices) { "Invalid page index" }
        // The Page constructor is not public; newInstance runs ShadowPdfPage's __constructor__
        // with this renderer.
        return PdfRenderer.Page::class.java.getDeclaredConstructor(PdfRenderer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(real, index)
    }

    @Implementation
    protected fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private var index = 0
    private var size = 0 to 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
        size = Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
    }

    @Implementation
    protected fun getIndex(): Int = index

    @Implementation
    protected fun getWidth(): Int = size.first

    @Implementation
    protected fun getHeight(): Int = size.second

    /**
     * The whole bitmap turns white, whatever the clip, transform or render mode.
     */
    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) = destination.eraseColor(Color.WHITE)

    @Implementation
    protected fun close() {}
}
