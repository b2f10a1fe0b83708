/*
 * Wraps one inflated chat_details layout: inflate loads it, bind finds eighteen required children
 * by id in a fixed order, and the constructor stores them in final fields. Several fields are
 * aliases: toolbarTitle is also nameText and titleText, searchEt is also searchEditText,
 * messagesRv is also messagesList and chatRecyclerView, and writeMessageEt is also messageInput.
 * All are final and set from the same argument, so each alias always refers to the same view as
 * its source, and an adapter, text or listener set through one name is seen through the others. A
 * missing child aborts binding with a NullPointerException naming its id.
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
 * Holds the views of layout/chat_details.xml that the code reads.
 */
public final class ChatDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot; it is not one of the
   * eighteen looked-up children.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.ImageView profileImage;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /** The same view as toolbarTitle, under the name other code uses. */
  @NonNull
  public final android.widget.TextView nameText;

  /** The same view as toolbarTitle, as the attachment prompt names it. */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView intentText;

  @NonNull
  public final android.widget.ImageView moreImg;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views show or hide together; searchGrp below works the same way.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group titleGrp;

  @NonNull
  public final android.widget.EditText searchEt;

  /** The same view as searchEt, under the name the back handling uses. */
  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final android.widget.ImageView upImg;

  @NonNull
  public final android.widget.ImageView downImg;

  @NonNull
  public final androidx.constraintlayout.widget.Group searchGrp;

  /**
   * Bound like the others, so the layout must contain this progress bar even when it is not shown.
   */
  @NonNull
  public final android.widget.ProgressBar loadMorePb;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messagesRv;

  /** The same view as messagesRv, under the name other code uses. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messagesList;

  /** The same view as messagesRv, under the name other code uses. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chatRecyclerView;

  @NonNull
  public final android.widget.ImageView scrollDownButton;

  @NonNull
  public final android.widget.LinearLayout messageLayout;

  @NonNull
  public final android.widget.EditText writeMessageEt;

  /** The same view as writeMessageEt, under the name other code uses. */
  @NonNull
  public final android.widget.EditText messageInput;

  @NonNull
  public final android.widget.ImageView attachmentImg;

  @NonNull
  public final android.widget.ImageView sendChatMessageButton;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Takes nineteen views but sets twenty-five fields; the six alias fields are filled from the
   * toolbarTitle, searchEt, messagesRv and writeMessageEt arguments rather than from parameters of
   * their own.
   */
  public ChatDetailsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView back, @NonNull final android.widget.ImageView profileImage, @NonNull final android.widget.TextView toolbarTitle, @NonNull final android.widget.TextView intentText, @NonNull final android.widget.ImageView moreImg, @NonNull final androidx.constraintlayout.widget.Group titleGrp, @NonNull final android.widget.EditText searchEt, @NonNull final android.widget.ImageView upImg, @NonNull final android.widget.ImageView downImg, @NonNull final androidx.constraintlayout.widget.Group searchGrp, @NonNull final android.widget.ProgressBar loadMorePb, @NonNull final androidx.recyclerview.widget.RecyclerView messagesRv, @NonNull final android.widget.ImageView scrollDownButton, @NonNull final android.widget.LinearLayout messageLayout, @NonNull final android.widget.EditText writeMessageEt, @NonNull final android.widget.ImageView attachmentImg, @NonNull final android.widget.ImageView sendChatMessageButton, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.back = back;
    this.profileImage = profileImage;
    this.toolbarTitle = toolbarTitle;
    // Both aliases take the toolbarTitle argument, not a separately looked-up view, so bind needs
    // no id for them.
    this.nameText = toolbarTitle;
    this.titleText = toolbarTitle;
    this.intentText = intentText;
    this.moreImg = moreImg;
    this.titleGrp = titleGrp;
    this.searchEt = searchEt;
    this.searchEditText = searchEt;
    this.upImg = upImg;
    this.downImg = downImg;
    this.searchGrp = searchGrp;
    this.loadMorePb = loadMorePb;
    // Three fields, one RecyclerView: whichever name is used, there is a single adapter and layout
    // manager.
    this.messagesRv = messagesRv;
    this.messagesList = messagesRv;
    this.chatRecyclerView = messagesRv;
    this.scrollDownButton = scrollDownButton;
    this.messageLayout = messageLayout;
    this.writeMessageEt = writeMessageEt;
    this.messageInput = writeMessageEt;
    this.attachmentImg = attachmentImg;
    this.sendChatMessageButton = sendChatMessageButton;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException, and bind runs only after the view is added.
    final View root = inflater.inflate(R.layout.chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ChatDetailsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups follow the order of the fields, and id is set before each one so that after a
      // break it holds the failed id; for instance, if searchEt and loadMorePb are both absent,
      // the search stops at searchEt and only that name is reported.
      id = R.id.back;
      final android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.profileImage;
      final android.widget.ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      final android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.intentText;
      final android.widget.TextView intentText = ViewBindings.findChildViewById(rootView, id);
      if (intentText == null) {
        break missingId;
      }
      id = R.id.moreImg;
      final android.widget.ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }
      id = R.id.titleGrp;
      final androidx.constraintlayout.widget.Group titleGrp = ViewBindings.findChildViewById(rootView, id);
      if (titleGrp == null) {
        break missingId;
      }
      id = R.id.searchEt;
      final android.widget.EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }
      id = R.id.upImg;
      final android.widget.ImageView upImg = ViewBindings.findChildViewById(rootView, id);
      if (upImg == null) {
        break missingId;
      }
      id = R.id.downImg;
      final android.widget.ImageView downImg = ViewBindings.findChildViewById(rootView, id);
      if (downImg == null) {
        break missingId;
      }
      id = R.id.searchGrp;
      final androidx.constraintlayout.widget.Group searchGrp = ViewBindings.findChildViewById(rootView, id);
      if (searchGrp == null) {
        break missingId;
      }
      id = R.id.loadMorePb;
      final android.widget.ProgressBar loadMorePb = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePb == null) {
        break missingId;
      }
      id = R.id.messagesRv;
      final androidx.recyclerview.widget.RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }
      id = R.id.scrollDownButton;
      final android.widget.ImageView scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }
      id = R.id.messageLayout;
      final android.widget.LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      id = R.id.writeMessageEt;
      final android.widget.EditText writeMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (writeMessageEt == null) {
        break missingId;
      }
      id = R.id.attachmentImg;
      final android.widget.ImageView attachmentImg = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImg == null) {
        break missingId;
      }
      id = R.id.sendChatMessageButton;
      final android.widget.ImageView sendChatMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendChatMessageButton == null) {
        break missingId;
      }
      // The last required view; bind fails if this one is absent, even when every earlier child
      // exists.
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Passes only the eighteen looked-up views and the root, and the constructor derives the
      // aliases; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, profileImage, toolbarTitle, intentText, moreImg, titleGrp, searchEt, upImg, downImg, searchGrp, loadMorePb, messagesRv, scrollDownButton, messageLayout, writeMessageEt, attachmentImg, sendChatMessageButton, errorComposeView);
    }
    // Reached only by a break; id is the last value assigned before it, which is the id whose
    // lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
