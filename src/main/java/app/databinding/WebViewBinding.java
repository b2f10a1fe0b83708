/*
 * Holds references to the web view screen's root, its included toolbar binding, a ProgressBar and
 * a WebView. It has no inflate or bind method; the constructor stores what it is given, and
 * getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/activity_web_view.xml, built by WebViewActivity after it has looked each
 * one up.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LayoutToolbarCommonBinding toolbar;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final WebView webView;

  /**
   * Stores the arguments as given; no lookup or null check happens here.
   */
  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarCommonBinding toolbar,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
