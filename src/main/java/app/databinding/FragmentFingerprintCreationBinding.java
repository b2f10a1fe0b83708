/*
 * Binds the two buttons of the fingerprint layout under a LinearLayout root. inflate builds the
 * layout and passes it to bind, which checks both ids before the constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_fingerprint_creation.xml that the code reads.
 */
public final class FragmentFingerprintCreationBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button enableBtn;

  @NonNull
  public final android.widget.Button disableBtn;

  public FragmentFingerprintCreationBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.Button enableBtn, @NonNull final android.widget.Button disableBtn) {
    this.rootView = rootView;
    this.enableBtn = enableBtn;
    this.disableBtn = disableBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintCreationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintCreationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_fingerprint_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentFingerprintCreationBinding bind(@NonNull final View rootView) {
    // The buttons are checked enable first, then disable, so if both are absent the error names
    // enable_btn.
    int id;
    missingId: {
      id = R.id.enable_btn;
      final android.widget.Button enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }
      id = R.id.disable_btn;
      final android.widget.Button disableBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableBtn == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root. A view handed straight to bind must come from this
      // layout, or the cast throws ClassCastException.
      return new FragmentFingerprintCreationBinding((android.widget.LinearLayout) rootView, enableBtn, disableBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
