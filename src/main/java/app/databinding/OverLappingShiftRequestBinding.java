/*
 * Binds the overlapping shift request screen, whose root is a ConstraintLayout. inflate builds the
 * tree from the layout resource and passes the root to bind. bind first finds the included toolbar
 * and wraps it in its own ToolbarNotificationsBinding, then looks up eleven more children by id in
 * order. It throws an exception naming the first id it cannot find. The holder exposes the toolbar
 * as that nested binding rather than as a plain View, so the toolbar's children are reached
 * through the toolbar field.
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
 * Holds the views of layout/fragment_overlapping_shift_request.xml that the code reads.
 */
public final class OverLappingShiftRequestBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A nested binding, not a View. Its root view is reached with toolbar.getRoot(), which every
   * ViewBinding provides.
   */
  @NonNull
  public final app.databinding.ToolbarNotificationsBinding toolbar;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.TextView requestTitleTv;

  @NonNull
  public final android.widget.ImageView chatImg;

  @NonNull
  public final android.widget.TextView requestTimingsTv;

  @NonNull
  public final android.widget.TextView overlapCountTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView conflictsRv;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.LinearLayout buttonsLayout;

  @NonNull
  public final android.widget.Button closeBtn;

  @NonNull
  public final android.widget.Button acceptBtn;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * Stores each reference as given, with no alias fields. Several arguments share a type, so they
   * are told apart only by position.
   */
  public OverLappingShiftRequestBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final app.databinding.ToolbarNotificationsBinding toolbar, @NonNull final android.widget.LinearLayout content, @NonNull final android.widget.TextView requestTitleTv, @NonNull final android.widget.ImageView chatImg, @NonNull final android.widget.TextView requestTimingsTv, @NonNull final android.widget.TextView overlapCountTv, @NonNull final androidx.recyclerview.widget.RecyclerView conflictsRv, @NonNull final android.widget.ProgressBar loader, @NonNull final android.widget.LinearLayout buttonsLayout, @NonNull final android.widget.Button closeBtn, @NonNull final android.widget.Button acceptBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.requestTitleTv = requestTitleTv;
    this.chatImg = chatImg;
    this.requestTimingsTv = requestTimingsTv;
    this.overlapCountTv = overlapCountTv;
    this.conflictsRv = conflictsRv;
    this.loader = loader;
    this.buttonsLayout = buttonsLayout;
    this.closeBtn = closeBtn;
    this.acceptBtn = acceptBtn;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverLappingShiftRequestBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverLappingShiftRequestBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself and parent only shapes
    // its layout params.
    final View root = inflater.inflate(R.layout.fragment_overlapping_shift_request, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static OverLappingShiftRequestBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw, with id holding
    // the id that failed.
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View. This check only proves that a view with the toolbar id exists; the
      // typed wrapping happens in the next step.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind runs before content is looked up. Whatever it does with toolbarView
      // therefore happens even if a later id here turns out to be missing.
      final app.databinding.ToolbarNotificationsBinding toolbar = app.databinding.ToolbarNotificationsBinding.bind(toolbarView);
      // id is reassigned here, so a later failure reports the new id rather than the toolbar's.
      id = R.id.content;
      final android.widget.LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.requestTitleTv;
      final android.widget.TextView requestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (requestTitleTv == null) {
        break missingId;
      }
      id = R.id.chatImg;
      final android.widget.ImageView chatImg = ViewBindings.findChildViewById(rootView, id);
      if (chatImg == null) {
        break missingId;
      }
      id = R.id.requestTimingsTv;
      final android.widget.TextView requestTimingsTv = ViewBindings.findChildViewById(rootView, id);
      if (requestTimingsTv == null) {
        break missingId;
      }
      id = R.id.overlapCountTv;
      final android.widget.TextView overlapCountTv = ViewBindings.findChildViewById(rootView, id);
      if (overlapCountTv == null) {
        break missingId;
      }
      id = R.id.conflictsRv;
      final androidx.recyclerview.widget.RecyclerView conflictsRv = ViewBindings.findChildViewById(rootView, id);
      if (conflictsRv == null) {
        break missingId;
      }
      id = R.id.loader;
      final android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.buttonsLayout;
      final android.widget.LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      id = R.id.closeBtn;
      final android.widget.Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.acceptBtn;
      final android.widget.Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with a different top view type fails
      // with ClassCastException after all lookups succeed.
      return new OverLappingShiftRequestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, content, requestTitleTv, chatImg, requestTimingsTv, overlapCountTv, conflictsRv, loader, buttonsLayout, closeBtn, acceptBtn, errorComposeView);
    }
    // Names the failing view by resource name. For example, if loader and acceptBtn were both
    // absent, the message names loader, which is checked first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
