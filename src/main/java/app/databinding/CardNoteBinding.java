/*
 * Binds a note input whose root is itself a Material TextInputLayout. bind looks up only the
 * nested edit text by id and fills the layout field with the root view, so rootView and noteLayout
 * are one object. inflate builds R.layout.card_note and delegates to bind.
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
 * Holds the views of layout/card_note.xml that the code reads.
 */
public final class CardNoteBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText noteEt;

  /**
   * Set from the root view rather than by a lookup. Anything set on it, such as an error or a
   * hint, also shows on getRoot().
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout noteLayout;

  public CardNoteBinding(@NonNull final com.google.android.material.textfield.TextInputLayout rootView, @NonNull final com.google.android.material.textfield.TextInputEditText noteEt, @NonNull final com.google.android.material.textfield.TextInputLayout noteLayout) {
    this.rootView = rootView;
    this.noteEt = noteEt;
    this.noteLayout = noteLayout;
  }

  @Override
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNoteBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNoteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by hand, which needs
    // parent to be non-null.
    final View root = inflater.inflate(R.layout.card_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CardNoteBinding bind(@NonNull final View rootView) {
    int id;
    // Only one id is looked up, so the single break can only ever name noteEt.
    missingId: {
      id = R.id.noteEt;
      final com.google.android.material.textfield.TextInputEditText noteEt = ViewBindings.findChildViewById(rootView, id);
      if (noteEt == null) {
        break missingId;
      }
      // Passes rootView twice after the same cast: once as the root and once as noteLayout. A root
      // that is not a TextInputLayout throws ClassCastException.
      return new CardNoteBinding((com.google.android.material.textfield.TextInputLayout) rootView, noteEt, (com.google.android.material.textfield.TextInputLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
