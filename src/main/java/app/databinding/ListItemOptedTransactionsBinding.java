package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/list_item_opted_transactions.xml; the adapter builds it by hand, so the
 * constructor takes the two texts before the root.
 */
public final class ListItemOptedTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ConstraintLayout container;

  public ListItemOptedTransactionsBinding(@NonNull final TextView priceTv, @NonNull final TextView timeTv,
      @NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout container) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
