/*
 * Collects a bottom sheet's icon, title, message and three buttons so calling code can fill and
 * wire them through one object. inflate creates the layout detached, adds it to a parent only when
 * asked, and passes it to bind. bind finds the six children by id in a fixed order, throws naming
 * the first one absent, and otherwise builds the binding around the LinearLayout root.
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
 * Holds the views of layout/dialog_overlap_bottom_sheet.xml that the code reads.
 */
public final class DialogOverlapBottomSheetBinding implements ViewBinding {
  /**
   * The sheet's outer LinearLayout, reached only through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView sheetIcon;

  @NonNull
  public final android.widget.TextView sheetTitle;

  @NonNull
  public final android.widget.TextView sheetMessage;

  @NonNull
  public final android.widget.Button sheetPrimaryBtn;

  @NonNull
  public final android.widget.Button sheetSecondaryBtn;

  @NonNull
  public final android.widget.Button sheetCloseBtn;

  /**
   * Stores the views exactly as passed and performs no checks; bind is the path that makes sure
   * each one exists.
   */
  public DialogOverlapBottomSheetBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.ImageView sheetIcon, @NonNull final android.widget.TextView sheetTitle, @NonNull final android.widget.TextView sheetMessage, @NonNull final android.widget.Button sheetPrimaryBtn, @NonNull final android.widget.Button sheetSecondaryBtn, @NonNull final android.widget.Button sheetCloseBtn) {
    this.rootView = rootView;
    this.sheetIcon = sheetIcon;
    this.sheetTitle = sheetTitle;
    this.sheetMessage = sheetMessage;
    this.sheetPrimaryBtn = sheetPrimaryBtn;
    this.sheetSecondaryBtn = sheetSecondaryBtn;
    this.sheetCloseBtn = sheetCloseBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlapBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlapBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the sheet's own root, which bind
    // casts to LinearLayout; attaching here would return the parent instead.
    final View root = inflater.inflate(R.layout.dialog_overlap_bottom_sheet, parent, false);
    // parent is used only on this branch and must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DialogOverlapBottomSheetBinding bind(@NonNull final View rootView) {
    // Records the id being looked up so the failure message can name it.
    int id;
    // Each null result jumps past the return to the throw; with all six found the method returns
    // from inside the block.
    missingId: {
      id = R.id.sheetIcon;
      final android.widget.ImageView sheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (sheetIcon == null) {
        break missingId;
      }
      id = R.id.sheetTitle;
      final android.widget.TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }
      id = R.id.sheetMessage;
      final android.widget.TextView sheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (sheetMessage == null) {
        break missingId;
      }
      id = R.id.sheetPrimaryBtn;
      final android.widget.Button sheetPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (sheetPrimaryBtn == null) {
        break missingId;
      }
      id = R.id.sheetSecondaryBtn;
      final android.widget.Button sheetSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (sheetSecondaryBtn == null) {
        break missingId;
      }
      id = R.id.sheetCloseBtn;
      final android.widget.Button sheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sheetCloseBtn == null) {
        break missingId;
      }
      // The cast expects rootView to be a LinearLayout; any other class throws ClassCastException
      // here.
      return new DialogOverlapBottomSheetBinding((android.widget.LinearLayout) rootView, sheetIcon, sheetTitle, sheetMessage, sheetPrimaryBtn, sheetSecondaryBtn, sheetCloseBtn);
    }
    // The int id is turned into its resource name so the message names the missing view, for
    // example the name of R.id.sheetCloseBtn when only that one is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
