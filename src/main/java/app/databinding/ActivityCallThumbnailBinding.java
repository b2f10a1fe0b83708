/*
 * Wraps the inflated call-thumbnail layout so callers reach the caller image, the caller name text
 * and the two call buttons as typed fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which resolves every field and constructs the binding;
 * bind can also be called on a tree inflated elsewhere. The references are set once in the
 * constructor and never change.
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
 * Holds the views of layout/activity_call_thumbnail.xml that the code reads.
 */
public final class ActivityCallThumbnailBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView callerImg;

  @NonNull
  public final android.widget.TextView callerNameTv;

  @NonNull
  public final android.widget.ImageView endCallBtn;

  @NonNull
  public final android.widget.ImageView pickCallBtn;

  public ActivityCallThumbnailBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView callerImg, @NonNull final android.widget.TextView callerNameTv, @NonNull final android.widget.ImageView endCallBtn, @NonNull final android.widget.ImageView pickCallBtn) {
    this.rootView = rootView;
    this.callerImg = callerImg;
    this.callerNameTv = callerNameTv;
    this.endCallBtn = endCallBtn;
    this.pickCallBtn = pickCallBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallThumbnailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallThumbnailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Giving the parent while forcing attach to false lets the inflater build layout params from
    // the parent without adding the view, so bind always receives the layout's own root; attaching
    // is done separately below.
    final View root = inflater.inflate(R.layout.activity_call_thumbnail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityCallThumbnailBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.callerImg;
      final android.widget.ImageView callerImg = ViewBindings.findChildViewById(rootView, id);
      if (callerImg == null) {
        break missingId;
      }
      id = R.id.callerNameTv;
      final android.widget.TextView callerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (callerNameTv == null) {
        break missingId;
      }
      id = R.id.endCallBtn;
      final android.widget.ImageView endCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (endCallBtn == null) {
        break missingId;
      }
      id = R.id.pickCallBtn;
      final android.widget.ImageView pickCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickCallBtn == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityCallThumbnailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, callerImg, callerNameTv, endCallBtn, pickCallBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into a "package:id/entry"
    // name, so a layout without the end button produces a message ending in id/endCallBtn.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
