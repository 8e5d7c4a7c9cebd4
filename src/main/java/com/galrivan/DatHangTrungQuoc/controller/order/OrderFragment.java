/*
 * Shows a page in a WebView. The WebView is built afresh on each onCreateView and loaded from the
 * link given at construction; MainActivity.addFragment can lay the fragment over the screen's
 * content.
 */
package com.galrivan.DatHangTrungQuoc.controller.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class OrderFragment extends Fragment {
    private final String link;

    public OrderFragment(String link) {
        this.link = link;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.loadUrl(link);
        return webView;
    }
}
