/*
 * Binds the fragment_drale_ren layout, rooted at a LinearLayout, to three fields, one of which is
 * a nested binding for an included layout. bind finds the included view by id and binds it through
 * TextInputBinding, then finds the flipper and the button. The first missing id is reported by
 * name.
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
 * Holds the views of layout/fragment_drale_ren.xml that the code reads.
 */
public final class FragmentDraleRenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final app.databinding.TextInputBinding ssnField;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button verifyBtn;

  public FragmentDraleRenBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.TextInputBinding ssnField, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button verifyBtn) {
    this.rootView = rootView;
    this.ssnField = ssnField;
    this.viewFlipper = viewFlipper;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraleRenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraleRenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_drale_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentDraleRenBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.ssn_field;
      final View ssnFieldView = ViewBindings.findChildViewById(rootView, id);
      if (ssnFieldView == null) {
        break missingId;
      }
      // Runs before view_flipper and verify_btn are looked up, so any exception from the nested
      // bind surfaces ahead of a missing-id error for those two.
      final app.databinding.TextInputBinding ssnField = app.databinding.TextInputBinding.bind(ssnFieldView);
      id = R.id.view_flipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.verify_btn;
      final android.widget.Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }
      // A root other than LinearLayout throws ClassCastException here.
      return new FragmentDraleRenBinding((android.widget.LinearLayout) rootView, ssnField, viewFlipper, verifyBtn);
    }
    // Reached only by a break, so id is whichever of the three lookups returned null first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
