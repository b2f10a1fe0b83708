/*
 * Inflates and binds one transaction row: a LinearLayout holding amount, date, description and
 * title TextViews. inflate creates the row under the given parent without attaching it. It then
 * resolves amountTv, dateTv, descriptionsTv and titleTv in that order. The first missing id aborts
 * with a NullPointerException naming it; otherwise the four views go to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

public final class ListItemTransactionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView amount;

  public final TextView date;

  public final TextView description;

  public final TextView title;

  public ListItemTransactionsBinding(LinearLayout rootView, TextView amount,
      TextView date, TextView description, TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.description = description;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ListItemTransactionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the
    // returned row itself.
    View rootView = inflater.inflate(R.layout.list_item_transactions, parent, false);
    // Every required child view must exist; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.descriptionsTv;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException, but only
      // after all four lookups have succeeded.
      return new ListItemTransactionsBinding((LinearLayout) rootView, amount, date, description,
          title);
    }
    // Reached only via break, with id holding the failed lookup, for instance dateTv when amountTv
    // was found and dateTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
