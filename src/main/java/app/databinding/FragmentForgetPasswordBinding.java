/*
 * Binds the forgot-password screen: a ViewFlipper and two included sub-layouts, one for the form
 * and one for the sent state, each wrapped in its own binding. bind finds each include's top view
 * by id and passes it to that binding's bind, so each nested object covers only its own sub-tree.
 * The ScrollView root is stored twice, as the private root and as the public scrollView field.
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
 * Holds the views of layout/fragment_forget_password.xml that the code reads.
 */
public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final app.databinding.LayoutForgetPasswordFormBinding form;

  @NonNull
  public final app.databinding.LayoutForgetPasswordSentBinding sent;

  /**
   * Same object as the root, giving callers a public field for the ScrollView that getRoot also
   * returns.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  public FragmentForgetPasswordBinding(@NonNull final android.widget.ScrollView rootView, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final app.databinding.LayoutForgetPasswordFormBinding form, @NonNull final app.databinding.LayoutForgetPasswordSentBinding sent, @NonNull final android.widget.ScrollView scrollView) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
    this.form = form;
    this.sent = sent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here. addView needs a non-null parent when attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.form;
      // The include is fetched as a plain View because only its id is known at this level. The
      // nested binding's bind then reads the views inside it.
      final View formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }
      final app.databinding.LayoutForgetPasswordFormBinding form = app.databinding.LayoutForgetPasswordFormBinding.bind(formView);
      id = R.id.sent;
      final View sentView = ViewBindings.findChildViewById(rootView, id);
      if (sentView == null) {
        break missingId;
      }
      final app.databinding.LayoutForgetPasswordSentBinding sent = app.databinding.LayoutForgetPasswordSentBinding.bind(sentView);
      // rootView is passed for both root and scrollView, so the two fields hold one instance. The
      // cast needs a ScrollView root.
      return new FragmentForgetPasswordBinding((android.widget.ScrollView) rootView, viewFlipper, form, sent, (android.widget.ScrollView) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
