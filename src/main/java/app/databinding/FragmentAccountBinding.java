/*
 * Holds the account screen's toolbar binding, settings list, delete-account text, logout button
 * and version text, all found under a LinearLayout root. inflate creates the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and returns a binding only when all
 * five are present; otherwise it throws, naming the first one absent. getToolbar returns the same
 * include binding under a second name.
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
 * Holds the views of layout/fragment_account.xml that the code reads.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A nested binding made from the view with id R.id.include, so its own fields are resolved
   * inside that subtree.
   */
  @NonNull
  public final app.databinding.LayoutAccountToolbarBinding include;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView settingsRv;

  @NonNull
  public final android.widget.TextView deleteAccount;

  @NonNull
  public final android.widget.Button logoutBtn;

  @NonNull
  public final android.widget.TextView version;

  public FragmentAccountBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.LayoutAccountToolbarBinding include, @NonNull final androidx.recyclerview.widget.RecyclerView settingsRv, @NonNull final android.widget.TextView deleteAccount, @NonNull final android.widget.Button logoutBtn, @NonNull final android.widget.TextView version) {
    this.rootView = rootView;
    this.include = include;
    this.settingsRv = settingsRv;
    this.deleteAccount = deleteAccount;
    this.logoutBtn = logoutBtn;
    this.version = version;
  }

  /** The toolbar under the name NotificationBellObserver uses. */
  @NonNull
  public app.databinding.LayoutAccountToolbarBinding getToolbar() {
    return include;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated LinearLayout itself and not
    // parent. With attachToParent true, parent may not be null, since addView is called on it.
    final View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The include view is checked for null before LayoutAccountToolbarBinding.bind runs, so a
      // missing include is reported under its own id.
      id = R.id.include;
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      final app.databinding.LayoutAccountToolbarBinding include = app.databinding.LayoutAccountToolbarBinding.bind(includeView);
      id = R.id.settingsRv;
      final androidx.recyclerview.widget.RecyclerView settingsRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsRv == null) {
        break missingId;
      }
      id = R.id.deleteAccount;
      final android.widget.TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }
      id = R.id.logoutBtn;
      final android.widget.Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }
      id = R.id.version;
      final android.widget.TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout; it runs only
      // after all five children were found.
      return new FragmentAccountBinding((android.widget.LinearLayout) rootView, include, settingsRv, deleteAccount, logoutBtn, version);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
