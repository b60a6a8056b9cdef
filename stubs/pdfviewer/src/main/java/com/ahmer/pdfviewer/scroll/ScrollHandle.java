// Stand-in for ahmer pdfviewer (not served here): a handle shown beside the pages while scrolling.
package com.ahmer.pdfviewer.scroll;

public interface ScrollHandle {
}
