/*
 * Connects NewsReadView's three view fields to the views with matching ids under a source view,
 * and clears them again. The constructor fills pdfView, readViewLL and publisherAdView, and fails
 * if a view is missing or has the wrong type. unbind nulls those fields and can run only once.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.Utils;

public class NewsReadView_ViewBinding implements Unbinder {
    public NewsReadView target;

    public NewsReadView_ViewBinding(NewsReadView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view cannot be cast; the
        // description string is used in that error message.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.readViewLL = Utils.findRequiredViewAsType(source, R.id.readViewLL, "field 'readViewLL'", RelativeLayout.class);
        target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.admobBanner, "field 'publisherAdView'", PublisherAdView.class);
    }

    @Override
    public void unbind() {
        NewsReadView target = this.target;
        if (target == null) {
            // The first unbind nulls target, so a second call always ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pdfView = null;
        target.readViewLL = null;
        target.publisherAdView = null;
    }
}
