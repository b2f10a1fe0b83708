/*
 * Binds the category selection screen: a search TextInputEditText inside a TextInputLayout, a
 * RecyclerView of results, a ChipGroup, a selected Chip inside its own ConstraintLayout, a
 * continue Button and a ViewFlipper. inflate inflates the layout and passes its root to bind. bind
 * finds eight child views by id and hands them, with the root cast to ConstraintLayout, to the
 * constructor. The constructor also fills six alias fields from those views, so callers using
 * either set of names reach the same objects. searchItemRv, selectChipGroup and selectedChipLayout
 * have no alias.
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
 * Holds the views of layout/fragment_select_category.xml that the code reads.
 */
public final class SelectCategoryBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText searchEt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchItemRv;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout searchTIL;

  @NonNull
  public final com.google.android.material.chip.ChipGroup selectChipGroup;

  @NonNull
  public final com.google.android.material.chip.Chip selectedChip;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectedChipLayout;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  // Other names the callers use for the same views.
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText field;

  @NonNull
  public final android.widget.Button nextButton;

  @NonNull
  public final android.widget.ViewFlipper animator;

  /**
   * Both selectedChipText and selectedTitleView are set to selectedChip, so three fields share one
   * Chip.
   */
  @NonNull
  public final com.google.android.material.chip.Chip selectedChipText;

  @NonNull
  public final com.google.android.material.chip.Chip selectedTitleView;

  /**
   * Nine parameters fill fifteen fields. inputLayout comes from searchTIL, field from searchEt,
   * nextButton from continueBtn and animator from viewFlipper, and the last two aliases from
   * selectedChip. No alias can diverge from its source.
   */
  public SelectCategoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button continueBtn, @NonNull com.google.android.material.textfield.TextInputEditText searchEt, @NonNull androidx.recyclerview.widget.RecyclerView searchItemRv, @NonNull com.google.android.material.textfield.TextInputLayout searchTIL, @NonNull com.google.android.material.chip.ChipGroup selectChipGroup, @NonNull com.google.android.material.chip.Chip selectedChip, @NonNull androidx.constraintlayout.widget.ConstraintLayout selectedChipLayout, @NonNull android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.searchEt = searchEt;
    this.searchItemRv = searchItemRv;
    this.searchTIL = searchTIL;
    this.selectChipGroup = selectChipGroup;
    this.selectedChip = selectedChip;
    this.selectedChipLayout = selectedChipLayout;
    this.viewFlipper = viewFlipper;
    this.inputLayout = searchTIL;
    this.field = searchEt;
    this.nextButton = continueBtn;
    this.animator = viewFlipper;
    this.selectedChipText = selectedChip;
    this.selectedTitleView = selectedChip;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards. This keeps the parent's layout
    // params for the root while the flag decides attachment. With attachToParent true, the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static SelectCategoryBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and the block breaks, id
    // names the first missing view. Example: if continueBtn, searchEt and searchItemRv are found
    // but searchTIL is not, id stays R.id.searchTIL, and the lookups from selectChipGroup onward
    // are skipped.
    int id;
    missingId: {
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.searchEt;
      com.google.android.material.textfield.TextInputEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }
      id = R.id.searchItemRv;
      androidx.recyclerview.widget.RecyclerView searchItemRv = ViewBindings.findChildViewById(rootView, id);
      if (searchItemRv == null) {
        break missingId;
      }
      id = R.id.searchTIL;
      com.google.android.material.textfield.TextInputLayout searchTIL = ViewBindings.findChildViewById(rootView, id);
      if (searchTIL == null) {
        break missingId;
      }
      id = R.id.selectChipGroup;
      com.google.android.material.chip.ChipGroup selectChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectChipGroup == null) {
        break missingId;
      }
      id = R.id.selectedChip;
      com.google.android.material.chip.Chip selectedChip = ViewBindings.findChildViewById(rootView, id);
      if (selectedChip == null) {
        break missingId;
      }
      id = R.id.selectedChipLayout;
      androidx.constraintlayout.widget.ConstraintLayout selectedChipLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedChipLayout == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The root is not found by id; it is cast. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      return new SelectCategoryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, continueBtn, searchEt, searchItemRv, searchTIL, selectChipGroup, selectedChip, selectedChipLayout, viewFlipper);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
