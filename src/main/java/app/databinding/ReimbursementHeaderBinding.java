/*
 * Inflates the reimbursement header row and binds its single header text. The two-argument inflate
 * does the work: it inflates the row detached, finds headerTv, and throws a NullPointerException
 * naming the id if it is not there. The three-argument form calls it, then adds the row to parent
 * when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class ReimbursementHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerTv;

  public ReimbursementHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The header text view, as the ACH history adapter names it. */
  @NonNull
  public TextView getHeaderText() {
    return headerTv;
  }

  /** Same as inflate(inflater, parent); when attachToParent is set the row is added to parent. */
  @NonNull
  public static ReimbursementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached first and added afterwards, so both forms share one lookup
    // path. With attachToParent true, parent must be non-null, because addView is called on it.
    ReimbursementHeaderBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ReimbursementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false means parent only lends layout parameters. A null parent is allowed and gives the row
    // no parent parameters.
    View rootView = inflater.inflate(R.layout.list_item_reimbursement_header, parent, false);
    int id;
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ReimbursementHeaderBinding((LinearLayout) rootView, headerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
