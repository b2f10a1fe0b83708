/*
 * Wraps the thank-you screen layout. inflate builds the view tree and passes its root to bind,
 * which finds the two buttons by id. The buttons and the ConstraintLayout root are then kept in
 * final fields for callers to read.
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
 * Holds the views of layout/fragment_thank_you.xml that the code reads.
 */
public final class FragmentThankYouBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button credentialsBtn;

  @NonNull
  public final android.widget.Button homeBtn;

  public FragmentThankYouBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button credentialsBtn, @NonNull android.widget.Button homeBtn) {
    this.rootView = rootView;
    this.credentialsBtn = credentialsBtn;
    this.homeBtn = homeBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and the
    // optional attach is done separately below. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the code
    // after the block reports that view. For example, if homeBtn is absent, id equals R.id.homeBtn
    // and the message ends with its resource name.
    missingId: {
      id = R.id.credentialsBtn;
      android.widget.Button credentialsBtn = ViewBindings.findChildViewById(rootView, id);
      if (credentialsBtn == null) {
        break missingId;
      }
      id = R.id.homeBtn;
      android.widget.Button homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when both
      // buttons were found.
      return new FragmentThankYouBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, credentialsBtn, homeBtn);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
