/*
 * Binds Splash's versionLabel to the view with id versionLabelSplash and fills versionLabelText
 * from the string resource of the source view's context. unbind clears only the view field and
 * throws if it has already been called.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.Utils;

public class Splash_ViewBinding implements Unbinder {
    public Splash target;

    public Splash_ViewBinding(Splash target, View source) {
        this.target = target;

        target.versionLabel = Utils.findRequiredViewAsType(source, R.id.versionLabelSplash, "field 'versionLabel'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Resource strings are read from the context, not looked up as views, and unbind does not
        // clear this field.
        target.versionLabelText = res.getString(R.string.versionLabel);
    }

    @Override
    public void unbind() {
        Splash target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.versionLabel = null;
    }
}
