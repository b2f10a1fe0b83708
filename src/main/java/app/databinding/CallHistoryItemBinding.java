/*
 * Binds one call-history list row. inflate builds R.layout.list_item_call_history, and bind
 * resolves the name, duration, date and time text views under the root ConstraintLayout into final
 * fields. The holder is built once per row view, so code filling the row sets text on the fields
 * with no further id lookups. Lookups run in field order and stop at the first id that is absent.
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
 * Holds the views of layout/list_item_call_history.xml that the code reads.
 */
public final class CallHistoryItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView durationTv;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView timeTv;

  /**
   * Takes views that are already resolved and checks nothing here. Direct callers must pass the
   * right non-null views.
   */
  public CallHistoryItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView nameTv, @NonNull final android.widget.TextView durationTv, @NonNull final android.widget.TextView dateTv, @NonNull final android.widget.TextView timeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.durationTv = durationTv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only so the root gets layout params that match it, and the branch below
    // does the adding. attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.list_item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CallHistoryItemBinding bind(@NonNull final View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the missing view. For example,
    // a layout without timeTv passes the first three checks and exits with id equal to
    // R.id.timeTv.
    missingId: {
      id = R.id.nameTv;
      final android.widget.TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.durationTv;
      final android.widget.TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.timeTv;
      final android.widget.TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      // Reached only when all four lookups found a view. The root must be a ConstraintLayout or
      // the cast throws.
      return new CallHistoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, nameTv, durationTv, dateTv, timeTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
