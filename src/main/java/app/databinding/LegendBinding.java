/*
 * Binds the calendar legend layout to an object that holds its LinearLayout root and seven text
 * views. The root is also exposed a second time as legendLayout. bind looks up the seven texts in
 * numeric order and throws at the first missing one, naming its id. legendLayout needs no lookup
 * of its own, because bind passes the root cast to LinearLayout for it. Callers inflate the layout
 * or bind an existing tree.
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
 * Holds the views of layout/calendar_legend_layout.xml that the code reads.
 */
public final class LegendBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * legendText1 through legendText7 are set only by bind's lookups, which run from 1 to 7.
   */
  @NonNull
  public final android.widget.TextView legendText1;

  @NonNull
  public final android.widget.TextView legendText2;

  @NonNull
  public final android.widget.TextView legendText3;

  @NonNull
  public final android.widget.TextView legendText4;

  @NonNull
  public final android.widget.TextView legendText5;

  @NonNull
  public final android.widget.TextView legendText6;

  @NonNull
  public final android.widget.TextView legendText7;

  /**
   * When built by bind, this is the same object as rootView, so it and getRoot return one
   * LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout legendLayout;

  /**
   * rootView and legendLayout are separate parameters, so a binding built directly could hold two
   * different layouts. bind always passes the same one.
   */
  public LegendBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.TextView legendText1, @NonNull final android.widget.TextView legendText2, @NonNull final android.widget.TextView legendText3, @NonNull final android.widget.TextView legendText4, @NonNull final android.widget.TextView legendText5, @NonNull final android.widget.TextView legendText6, @NonNull final android.widget.TextView legendText7, @NonNull final android.widget.LinearLayout legendLayout) {
    this.rootView = rootView;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false the call returns the legend's own root, which bind needs, whether or
    // not a parent is given.
    final View root = inflater.inflate(R.layout.calendar_legend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LegendBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first, so a break leaves id naming the text view that was not found.
    int id;
    missingId: {
      id = R.id.legendText1;
      // The generic lookup casts to TextView on assignment. A view of another type under this id
      // throws ClassCastException here.
      final android.widget.TextView legendText1 = ViewBindings.findChildViewById(rootView, id);
      if (legendText1 == null) {
        break missingId;
      }
      id = R.id.legendText2;
      final android.widget.TextView legendText2 = ViewBindings.findChildViewById(rootView, id);
      if (legendText2 == null) {
        break missingId;
      }
      id = R.id.legendText3;
      final android.widget.TextView legendText3 = ViewBindings.findChildViewById(rootView, id);
      if (legendText3 == null) {
        break missingId;
      }
      id = R.id.legendText4;
      final android.widget.TextView legendText4 = ViewBindings.findChildViewById(rootView, id);
      if (legendText4 == null) {
        break missingId;
      }
      id = R.id.legendText5;
      final android.widget.TextView legendText5 = ViewBindings.findChildViewById(rootView, id);
      if (legendText5 == null) {
        break missingId;
      }
      id = R.id.legendText6;
      final android.widget.TextView legendText6 = ViewBindings.findChildViewById(rootView, id);
      if (legendText6 == null) {
        break missingId;
      }
      id = R.id.legendText7;
      final android.widget.TextView legendText7 = ViewBindings.findChildViewById(rootView, id);
      // If only legendText7 is missing, the first six are found and thrown away, and the exception
      // names legendText7.
      if (legendText7 == null) {
        break missingId;
      }
      // rootView is cast twice, for the root and for legendLayout. A root that is not a
      // LinearLayout throws ClassCastException, but only after all seven texts are found.
      return new LegendBinding((android.widget.LinearLayout) rootView, legendText1, legendText2, legendText3, legendText4, legendText5, legendText6, legendText7, (android.widget.LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
