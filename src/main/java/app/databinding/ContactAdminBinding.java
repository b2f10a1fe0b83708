/*
 * Inflates or wraps the contact-admin screen and holds its phone-number text, the enterBrabeLiaBtn
 * button and a nested NavigationMenuBinding for the included menu layout. bind first finds the
 * include's root by id and hands it to NavigationMenuBinding.bind, then looks up the two remaining
 * views. A missing id ends the search, and that id's name is reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_contact_admin.xml that its screen reads.
 */
public final class ContactAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included layout rather than a view; its root is the view that carries the
   * include id.
   */
  @NonNull
  public final NavigationMenuBinding include;

  @NonNull
  public final TextView adminPhoneNumberTv;

  @NonNull
  public final Button enterBrabeLiaBtn;

  public ContactAdminBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationMenuBinding include, @NonNull TextView adminPhoneNumberTv, @NonNull Button enterBrabeLiaBtn) {
    this.rootView = rootView;
    this.include = include;
    this.adminPhoneNumberTv = adminPhoneNumberTv;
    this.enterBrabeLiaBtn = enterBrabeLiaBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets layout params be resolved while still
    // returning this layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_contact_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The included layout's root takes the include tag's id, so it is found here like any other
      // view and then bound on its own.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) break missingId;
      // The menu's own views are resolved by NavigationMenuBinding.bind at this point, before
      // adminPhoneNumberTv is looked up.
      NavigationMenuBinding include = NavigationMenuBinding.bind(includeView);
      id = R.id.adminPhoneNumberTv;
      TextView adminPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (adminPhoneNumberTv == null) break missingId;
      id = R.id.enterBrabeLiaBtn;
      Button enterBrabeLiaBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBrabeLiaBtn == null) break missingId;
      return new ContactAdminBinding((ConstraintLayout) rootView, include, adminPhoneNumberTv, enterBrabeLiaBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
