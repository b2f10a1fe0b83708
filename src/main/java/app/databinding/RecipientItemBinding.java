/*
 * Binds one row of a recipient list: a ConstraintLayout root holding several text views, a delete
 * icon, a payment icon and a Group. The inflate overloads inflate the row layout and pass its root
 * to bind, which resolves each child by id in a fixed order and fails on the first one absent. The
 * root is reachable three ways, through getRoot, the recipientItemLayout field and
 * getItemContainer, all of which give the same object, so a listener set through any of them lands
 * on the same view.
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
 * Holds the views of layout/list_item_manage_recipients.xml that the code reads.
 */
public final class RecipientItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView addedOnTv;

  /**
   * Never looked up by id: bind passes the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recipientItemLayout;

  @NonNull
  public final android.widget.ImageView deleteBtn;

  /**
   * A ConstraintLayout Group; setting its visibility applies to the views it references rather
   * than to children it holds.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group7;

  @NonNull
  public final android.widget.TextView initialsTv;

  @NonNull
  public final android.widget.ImageView makePaymentImg;

  @NonNull
  public final android.widget.TextView receiverNameTv;

  @NonNull
  public final android.widget.TextView recipientIdTv;

  @NonNull
  public final android.widget.TextView routingNumberTv;

  public RecipientItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView addedOnTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout recipientItemLayout, @NonNull final android.widget.ImageView deleteBtn, @NonNull final androidx.constraintlayout.widget.Group group7, @NonNull final android.widget.TextView initialsTv, @NonNull final android.widget.ImageView makePaymentImg, @NonNull final android.widget.TextView receiverNameTv, @NonNull final android.widget.TextView recipientIdTv, @NonNull final android.widget.TextView routingNumberTv) {
    this.rootView = rootView;
    this.addedOnTv = addedOnTv;
    this.recipientItemLayout = recipientItemLayout;
    this.deleteBtn = deleteBtn;
    this.group7 = group7;
    this.initialsTv = initialsTv;
    this.makePaymentImg = makePaymentImg;
    this.receiverNameTv = receiverNameTv;
    this.recipientIdTv = recipientIdTv;
    this.routingNumberTv = routingNumberTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /** Same view as recipientItemLayout, under the name the helpers use. */
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getItemContainer() {
    return recipientItemLayout;
  }

  @NonNull
  public static RecipientItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so inflate returns the row root rather
    // than the parent; the parent still supplies layout params. parent must not be null if
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_manage_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static RecipientItemBinding bind(@NonNull final View rootView) {
    // Holds the id being checked at each step, so when a lookup fails and control breaks out of
    // the labeled block, the message names exactly that view; views later in the order are not
    // reported.
    int id;
    missingId: {
      id = R.id.addedOnTv;
      final android.widget.TextView addedOnTv = ViewBindings.findChildViewById(rootView, id);
      if (addedOnTv == null) {
        break missingId;
      }
      id = R.id.deleteBtn;
      final android.widget.ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      id = R.id.group7;
      final androidx.constraintlayout.widget.Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }
      id = R.id.initialsTv;
      final android.widget.TextView initialsTv = ViewBindings.findChildViewById(rootView, id);
      if (initialsTv == null) {
        break missingId;
      }
      id = R.id.makePaymentImg;
      final android.widget.ImageView makePaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentImg == null) {
        break missingId;
      }
      id = R.id.receiverNameTv;
      final android.widget.TextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTv == null) {
        break missingId;
      }
      id = R.id.recipientIdTv;
      final android.widget.TextView recipientIdTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientIdTv == null) {
        break missingId;
      }
      id = R.id.routingNumberTv;
      final android.widget.TextView routingNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberTv == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for recipientItemLayout, so the
      // layout's root must be a ConstraintLayout or this throws ClassCastException.
      return new RecipientItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addedOnTv, (androidx.constraintlayout.widget.ConstraintLayout) rootView, deleteBtn, group7, initialsTv, makePaymentImg, receiverNameTv, recipientIdTv, routingNumberTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
