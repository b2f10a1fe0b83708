/*
 * Binds fragment_transaction_result, a ConstraintLayout with a navigate button, a result image and
 * a result text. inflate builds the tree and passes it to bind, which looks up the three views by
 * id in that order and returns a holder for them. getButton returns the stored navigateBtn rather
 * than looking it up again. The first missing id stops bind and is reported by resource name in a
 * NullPointerException.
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
 * Holds the views of layout/fragment_transaction_result.xml that the code reads.
 */
public final class TransactionResultBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button navigateBtn;

  @NonNull
  public final android.widget.ImageView resultIv;

  @NonNull
  public final android.widget.TextView resultTv;

  public TransactionResultBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.Button navigateBtn, @NonNull final android.widget.ImageView resultIv, @NonNull final android.widget.TextView resultTv) {
    this.rootView = rootView;
    this.navigateBtn = navigateBtn;
    this.resultIv = resultIv;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /** Same view as navigateBtn, under the name the helpers use. */
  @NonNull
  public android.widget.Button getButton() {
    return navigateBtn;
  }

  @NonNull
  public static TransactionResultBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout rather than parent,
    // which bind then casts to ConstraintLayout.
    final View root = inflater.inflate(R.layout.fragment_transaction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static TransactionResultBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // navigateBtn is looked up first, so a layout missing all three views reports navigateBtn.
      id = R.id.navigateBtn;
      final android.widget.Button navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }
      id = R.id.resultIv;
      final android.widget.ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }
      id = R.id.resultTv;
      final android.widget.TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }
      // The root is cast last, so a root of another type raises ClassCastException only after all
      // three ids are found.
      return new TransactionResultBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, navigateBtn, resultIv, resultTv);
    }
    // Example: if only resultTv is absent, id stays R.id.resultTv, and the message ends in
    // id/resultTv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
