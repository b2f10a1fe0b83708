/*
 * Wraps the stat card layout, item_income_stat, exposing its icon, label and value views.
 * IncomeBinding.bind calls bind here on each included card, and inflate serves callers that build
 * a card on its own. Either way, bind finds the three views by id in order and throws, naming the
 * first missing id, before any instance exists.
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
 * Holds the views of layout/item_income_stat.xml that the code reads.
 */
public final class IncomeStatBinding implements ViewBinding {
  /**
   * The card's root. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView value;

  public IncomeStatBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView icon, @NonNull final android.widget.TextView label, @NonNull final android.widget.TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /** Same view as value, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getAmountTv() {
    return value;
  }

  @NonNull
  public static IncomeStatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeStatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached first, so the attach step below depends on attachToParent alone; parent
    // must be non-null when that flag is true.
    final View root = inflater.inflate(R.layout.item_income_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static IncomeStatBinding bind(@NonNull final View rootView) {
    // Keeps the last id tried, so the message below names the view whose lookup broke out of the
    // block.
    int id;
    missingId: {
      id = R.id.icon;
      final android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      final android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.value;
      final android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // Runs only after all three lookups returned a view; a null at any of them breaks out before
      // this line.
      return new IncomeStatBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, label, value);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
