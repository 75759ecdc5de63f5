/*
 * Inflates a WebView layout, turns on JavaScript and loads the URL read from the hosting activity.
 * A loader image is shown and hidden by the page's start and finish callbacks.
 */
package net.cyritro.dyndirectory.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.cyritro.dyndirectory.databinding.DirFragmentDirectoryWebviewBinding;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirWebViewActivity;

/**
 * Shows the page of the hosting DirWebViewActivity, with the loader while it loads.
 */
public class DirWebviewBaseFragment extends Fragment {

    private DirFragmentDirectoryWebviewBinding binding;

    public static DirWebviewBaseFragment newInstance() {
        return new DirWebviewBaseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DirFragmentDirectoryWebviewBinding.inflate(inflater, container, false);
        binding.dirWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView. The two callbacks run
        // for each page load, so the loader reappears on every navigation.
        binding.dirWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.imgLoaderWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.imgLoaderWebView.setVisibility(View.GONE);
            }
        });
        // requireActivity throws if the fragment is not attached, and the cast requires the host
        // to be a DirWebViewActivity.
        String url = ((DirWebViewActivity) requireActivity()).getWebviewUrl();
        // With a null or empty URL nothing loads and neither callback runs, so the loader keeps
        // the visibility set in the layout.
        if (url != null && !url.isEmpty()) {
            binding.dirWebView.loadUrl(url);
        }
        return binding.getRoot();
    }
}
