package com.dalvirel.sikhyax;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The school's gallery page in a WebView.
 */
public class GalleryFragemntWebFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(getActivity());
        // Links open inside the view rather than in a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(ApplicationController.server(Config.HOST + "gallery.php?appid=1002"));
        return web;
    }
}
