/*
 * Implements ButterKnife's Unbinder for DialogUtil; since DialogUtil declares no fields, there are
 * no bound views to set up or clear, so unbind has nothing to release.
 */
package com.telmeLix.telugu.dailynews.epapers.utils;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.telmeLix.telugu.news.papers.paperboy.R;

public class DialogUtil_ViewBinding implements Unbinder {
    @Deprecated
    public DialogUtil_ViewBinding(DialogUtil target, View source) {
        Context context = source.getContext();
        context.getResources().getString(R.string.loading);
        throw new NullPointerException();
    }

    @Override
    public void unbind() {
    }
}
