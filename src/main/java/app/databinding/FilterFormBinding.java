/*
 * Holds the views of a filter form under a ConstraintLayout root: buttons, two radio options with
 * labels, text inputs, a seek bar, a range seek bar and a results list. It has no inflate or bind
 * method, so the constructor receives every view. Seven extra fields expose some of those views
 * again under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jaygoo.widget.RangeSeekBar;
import androidx.viewbinding.ViewBinding;

public final class FilterFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RadioButton optionOneRb;

  @NonNull
  public final TextView optionOneLabel;

  @NonNull
  public final RadioButton optionTwoRb;

  @NonNull
  public final TextView optionTwoLabel;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final EditText keywordEdit;

  /**
   * priceRangeBar is the third-party RangeSeekBar widget, separate from the platform SeekBar held
   * in seekBar.
   */
  @NonNull
  public final RangeSeekBar priceRangeBar;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RecyclerView resultsList;

  /** Same view as primaryButton (the name some callers use). */
  @NonNull
  public final Button applyBtn;

  /** Same view as iconImg (the name some callers use). */
  @NonNull
  public final ImageView back;

  /** Same view as optionGroup (the name some callers use). */
  @NonNull
  public final RadioGroup shiftPayTypeRg;

  /** Same view as optionOneLabel (the name some callers use). */
  @NonNull
  public final TextView fixedTv;

  /** Same view as optionTwoLabel (the name some callers use). */
  @NonNull
  public final TextView hourlyTv;

  /** Same view as resetButton (the name some callers use). */
  @NonNull
  public final Button resetBtn;

  /** Same view as resultsList (the name some callers use). */
  @NonNull
  public final RecyclerView suggestions;

  /**
   * Every argument is stored once under its own name. The last seven assignments copy references,
   * so each alias field and its source point at the same view object, and a change made through
   * one name shows through the other.
   */
  public FilterFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button primaryButton, @NonNull final ImageView iconImg,
      @NonNull final SeekBar seekBar, @NonNull final RadioButton optionOneRb,
      @NonNull final TextView optionOneLabel, @NonNull final RadioButton optionTwoRb,
      @NonNull final TextView optionTwoLabel, @NonNull final TextInputEditText searchInput,
      @NonNull final EditText keywordEdit, @NonNull final RangeSeekBar priceRangeBar,
      @NonNull final Button resetButton, @NonNull final RadioGroup optionGroup,
      @NonNull final RecyclerView resultsList) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.iconImg = iconImg;
    // seekBar, both radio buttons, searchInput, keywordEdit and priceRangeBar have no alias and
    // are reachable only by these names.
    this.seekBar = seekBar;
    this.optionOneRb = optionOneRb;
    this.optionOneLabel = optionOneLabel;
    this.optionTwoRb = optionTwoRb;
    this.optionTwoLabel = optionTwoLabel;
    this.searchInput = searchInput;
    this.keywordEdit = keywordEdit;
    this.priceRangeBar = priceRangeBar;
    this.resetButton = resetButton;
    this.optionGroup = optionGroup;
    this.resultsList = resultsList;
    // No alias gets a view of its own; setting a click listener on applyBtn, for instance, sets it
    // on primaryButton.
    this.applyBtn = primaryButton;
    this.back = iconImg;
    this.shiftPayTypeRg = optionGroup;
    this.fixedTv = optionOneLabel;
    this.hourlyTv = optionTwoLabel;
    this.resetBtn = resetButton;
    this.suggestions = resultsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
