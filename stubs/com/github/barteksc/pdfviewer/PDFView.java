package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * Stand-in for barteksc's PDFView (a renderer, not rebuilt here): load() keeps the file shown and
 * its swipe setting, and draws nothing.
 */
public class PDFView extends View {

    public File file;
    public boolean swipeHorizontal;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private boolean swipeHorizontal;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * The library decodes the document in the background; this stub only copies the two
         * settings at once.
         */
        public void load() {
            PDFView.this.file = file;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            invalidate();
        }
    }
}
