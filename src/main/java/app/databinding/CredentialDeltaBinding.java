/*
 * Wraps the credential_delta layout so callers reach the document container and the continue
 * button directly. Inflating creates the tree and hands it to bind, which finds the two views in
 * order, casts the root to ConstraintLayout and builds the binding. bind can also wrap a tree
 * inflated elsewhere.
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
 * Holds the views of layout/credential_delta.xml that the code reads.
 */
public final class CredentialDeltaBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * As a LinearLayout, it lays out any child views added to it in the order they are added.
   */
  @NonNull
  public final android.widget.LinearLayout credentialsDocsViewGroup;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueBtn;

  public CredentialDeltaBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout credentialsDocsViewGroup, @NonNull final com.google.android.material.button.MaterialButton continueBtn) {
    this.rootView = rootView;
    this.credentialsDocsViewGroup = credentialsDocsViewGroup;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialDeltaBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialDeltaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false leaves the attach to
    // the addView below.
    final View root = inflater.inflate(R.layout.credential_delta, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CredentialDeltaBinding bind(@NonNull final View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.credentialsDocsViewGroup;
      final android.widget.LinearLayout credentialsDocsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (credentialsDocsViewGroup == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      final com.google.android.material.button.MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, apart from any
      // id check.
      return new CredentialDeltaBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, credentialsDocsViewGroup, continueBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
