/*
 * Groups the debit-card chooser views into one holder: the scroll root, the choose button, two
 * card text views and two plain views. Unlike the inflated bindings it has no inflate or bind, so
 * every reference comes in through the constructor. rootView is public as well as being returned
 * by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/fragment_choose_debit_card.xml that the code reads. ChooseDebitCardFragment looks the
 * views up itself and passes them in.
 */
public final class CardSelectorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button chooseDebitCardBtn;

  @NonNull
  public final TextView debitCard1Tv;

  @NonNull
  public final TextView debitCard2Tv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * No null or type checks are made. The references are stored exactly as passed, so the caller
   * must supply the views of the right layout.
   */
  public CardSelectorBinding(@NonNull NestedScrollView rootView, @NonNull Button chooseDebitCardBtn, @NonNull TextView debitCard1Tv, @NonNull TextView debitCard2Tv, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.chooseDebitCardBtn = chooseDebitCardBtn;
    this.debitCard1Tv = debitCard1Tv;
    this.debitCard2Tv = debitCard2Tv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
