/*
 * Stand-in for the PDF view of android-pdf-viewer (a renderer, not served here): it draws no page;
 * it keeps the file it is given and reports the document's page count to its listeners.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
