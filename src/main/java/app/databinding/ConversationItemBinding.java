/*
 * Inflates or wraps one conversation row and holds its profile image and five TextViews. inflate
 * only creates the view tree; bind does the lookups, checking six ids in a fixed order and
 * constructing the binding only once every view is found. A missing view ends bind with a
 * NullPointerException whose message carries that id's resource name, so a layout edit that drops
 * or renames an id fails at bind time rather than on first use of the field.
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
 * Holds the views of layout/conversation_item.xml that the code reads.
 */
public final class ConversationItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the row root through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView profileImg;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView intentTv;

  @NonNull
  public final android.widget.TextView lastMessageTv;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView countTv;

  public ConversationItemBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView profileImg, @NonNull final android.widget.TextView nameTv, @NonNull final android.widget.TextView intentTv, @NonNull final android.widget.TextView lastMessageTv, @NonNull final android.widget.TextView timeTv, @NonNull final android.widget.TextView countTv) {
    this.rootView = rootView;
    this.profileImg = profileImg;
    this.nameTv = nameTv;
    this.intentTv = intentTv;
    this.lastMessageTv = lastMessageTv;
    this.timeTv = timeTv;
    this.countTv = countTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Overload with no parent; the row's layout_ attributes stay unresolved until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation so the row root is returned; attaching with a true flag needs
    // a non-null parent for the addView below.
    final View root = inflater.inflate(R.layout.conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ConversationItemBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up; after a break it is the id reported in the message.
    int id;
    missingId: {
      id = R.id.profileImg;
      final android.widget.ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }
      id = R.id.nameTv;
      final android.widget.TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.intentTv;
      final android.widget.TextView intentTv = ViewBindings.findChildViewById(rootView, id);
      if (intentTv == null) {
        break missingId;
      }
      id = R.id.lastMessageTv;
      final android.widget.TextView lastMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTv == null) {
        break missingId;
      }
      id = R.id.timeTv;
      final android.widget.TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      id = R.id.countTv;
      final android.widget.TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }
      // All six lookups passed; the cast needs the row's root to be a ConstraintLayout.
      return new ConversationItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, profileImg, nameTv, intentTv, lastMessageTv, timeTv, countTv);
    }
    // getResourceName renders the id as package:type/name, e.g. ending in id/countTv if countTv
    // was the first view not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
