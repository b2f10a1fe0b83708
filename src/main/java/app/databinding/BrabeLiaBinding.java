/*
 * Binds fragment_brabe_lia for its screen. inflate builds the tree and bind finds five views by id
 * under the ConstraintLayout root. One of those views is an included layout, which is wrapped in
 * its own NavigationMenuBinding before the rest are looked up. Callers reach the nested binding
 * through include and the other views through their own fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.pelnora.otptextview.OtpTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_brabe_lia.xml that its screen reads.
 */
public final class BrabeLiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding of the included layout, made from the view with id include.
   */
  @NonNull
  public final NavigationMenuBinding include;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ViewFlipper viewAnimator;

  @NonNull
  public final Button submitBtn;

  public BrabeLiaBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationMenuBinding include, @NonNull OtpTextView otpView, @NonNull TextView errorText, @NonNull ViewFlipper viewAnimator, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.include = include;
    this.otpView = otpView;
    this.errorText = errorText;
    this.viewAnimator = viewAnimator;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrabeLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrabeLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; attaching is done below
    // and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_brabe_lia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrabeLiaBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) break missingId;
      // The included root goes to NavigationMenuBinding.bind as soon as it is found, before
      // otpView is checked, so any exception from that call surfaces ahead of a later missing id.
      NavigationMenuBinding include = NavigationMenuBinding.bind(includeView);
      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) break missingId;
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) break missingId;
      id = R.id.viewAnimator;
      ViewFlipper viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) break missingId;
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) break missingId;
      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BrabeLiaBinding((ConstraintLayout) rootView, include, otpView, errorText, viewAnimator, submitBtn);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
