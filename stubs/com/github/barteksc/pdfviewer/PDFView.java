/*
 * Stand-in for the PDF view of android-pdf-viewer (a renderer, not served here): it draws no page;
 * it keeps the file it is given and reports the document's page count to its listeners.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    /**
     * Counts raw "/Type /Page" entries, where the library asks PDFium; the lookahead skips "/Type
     * /Pages" page tree nodes.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private File mFile;
    private int mPageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return mFile;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public class Configurator {
        private final File mSource;
        private int mDefaultPage;
        private OnPageChangeListener mOnPageChange;
        private OnLoadCompleteListener mOnLoad;

        private Configurator(File file) {
            mSource = file;
        }

        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        /**
         * Ignored, like swipeHorizontal, enableAnnotationRendering and scrollHandle; the library
         * applies them.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mOnPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        /** Counts the document's page objects; a file that cannot be read loads nothing. */
        public void load() {
            String text;
            // Runs on the caller's thread, where the library decodes in the background; here an
            // unreadable file reaches no listener.
            try {
                text = new String(Files.readAllBytes(mSource.toPath()), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                return;
            }
            int pages = 0;
            Matcher matcher = PAGE.matcher(text);
            while (matcher.find()) {
                pages++;
            }
            mFile = mSource;
            mPageCount = pages;
            if (mOnLoad != null) {
                mOnLoad.loadComplete(pages);
            }
            if (mOnPageChange != null) {
                mOnPageChange.onPageChanged(mDefaultPage, pages);
            }
        }
    }
}
