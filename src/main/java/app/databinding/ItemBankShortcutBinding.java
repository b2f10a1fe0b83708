/*
 * Binds the bank shortcut item: an icon, a label and the row that holds them. inflate builds the
 * item from item_bank_shortcut and passes the root to bind. bind looks up the icon and label by id
 * and throws, naming the first missing id, if either is absent. The root also serves as the card,
 * so cardLayout, getCardBtn and getRoot all return one view.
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
 * Holds the views of layout/item_bank_shortcut.xml that the code reads.
 */
public final class ItemBankShortcutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * Not looked up by id: bind passes the root for this field too, so it is the same object as
   * rootView.
   */
  @NonNull
  public final android.widget.LinearLayout cardLayout;

  public ItemBankShortcutBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.ImageView iconImage, @NonNull final android.widget.TextView labelText, @NonNull final android.widget.LinearLayout cardLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.cardLayout = cardLayout;
  }

  /** Alias of cardLayout, under the name other code uses. */
  @NonNull
  public android.widget.LinearLayout getCardBtn() {
    return cardLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankShortcutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankShortcutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached. A true attachToParent then needs a non-null parent for addView, or a
    // NullPointerException follows.
    final View root = inflater.inflate(R.layout.item_bank_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemBankShortcutBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress; after a break, the message below names that id,
    // icon_image or label_text.
    int id;
    missingId: {
      id = R.id.icon_image;
      final android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.label_text;
      final android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for cardLayout. If the root is not a
      // LinearLayout, the first cast throws a ClassCastException.
      return new ItemBankShortcutBinding((android.widget.LinearLayout) rootView, iconImage, labelText, (android.widget.LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
