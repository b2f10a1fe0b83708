/*
 * Wraps the signature screen's layout. inflate inflates R.layout.activity_signature and hands the
 * root to bind. bind finds the clear and submit buttons, the SignatureView and the toolbar view,
 * then wraps the toolbar in its own LayoutToolbarCommonBinding. clearButton and submitButton are
 * set from the same arguments as clearBtn and submitBtn, so each pair names one button.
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
 * Holds the views of layout/activity_signature.xml that the code reads.
 */
public final class SignatureBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button clearBtn;

  @NonNull
  public final nsmarinro.librarysignature.SignatureView signatureView;

  @NonNull
  public final android.widget.Button submitBtn;

  /**
   * A nested binding for the included toolbar, built in bind from the view with id R.id.toolbar
   * rather than stored as a plain view reference.
   */
  @NonNull
  public final app.databinding.LayoutToolbarCommonBinding toolbar;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.Button clearButton;

  @NonNull
  public final android.widget.Button submitButton;

  public SignatureBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button clearBtn, @NonNull nsmarinro.librarysignature.SignatureView signatureView, @NonNull android.widget.Button submitBtn, @NonNull app.databinding.LayoutToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.signatureView = signatureView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.clearButton = clearBtn;
    this.submitButton = submitBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the root unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearBtn;
      android.widget.Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }
      id = R.id.signatureView;
      nsmarinro.librarysignature.SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Found as a plain View because its children are resolved by the nested binding's bind on
      // the next step. Any exception that bind throws passes straight through this method.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      app.databinding.LayoutToolbarCommonBinding toolbar = app.databinding.LayoutToolbarCommonBinding.bind(toolbarView);
      return new SignatureBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clearBtn, signatureView, submitBtn, toolbar);
    }
    // id still holds the last id tried, so the message names the first missing view. A failure
    // inside the toolbar's own bind never reaches this point.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
