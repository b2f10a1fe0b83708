/*
 * Holds the views of a pull-to-refresh screen whose root is a SwipeRefreshLayout: the root plus
 * thirty-six child views, including layouts, texts, buttons, groups, images, three view flippers,
 * a ComposeView and a shimmer container. The class has no bind or inflate, so every field is
 * filled only through the constructor, in the order of its parameters. The getters give each field
 * one or two further names. Where two getters return the same field they are the same view object,
 * so a change made through either one shows in both.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DashboardBinding implements ViewBinding {
  /**
   * The view getRoot returns. The constructor stores it separately from swipeRefreshLayout and
   * does not require the two to be the same object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  /**
   * One of four Buttons. Like the other numbered fields, its number follows constructor order, not
   * screen position.
   */
  @NonNull
  public final Button firstButton;

  /**
   * The only ComposeView. Its content is set by callers, and it is exposed by the getter
   * getErrorComposeView.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final Button thirdButton;

  /**
   * The second SwipeRefreshLayout parameter, kept apart from rootView. getRefreshLayout and
   * getSwipeRefreshSecond both return this field, never rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  /**
   * The shimmer container, returned by getShimmerViewContainer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  /**
   * The first of three ViewFlippers. Each flipper has two getters.
   */
  @NonNull
  public final ViewFlipper firstViewFlipper;

  @NonNull
  public final ViewFlipper secondViewFlipper;

  @NonNull
  public final ViewFlipper thirdViewFlipper;

  /**
   * Stores each argument unchanged in the field of the same name. The sixteen TextView, four
   * Button, four Group and four ConstraintLayout parameters share types, so the compiler cannot
   * catch two swapped arguments. Callers must follow the order exactly, or a getter will return
   * the wrong view.
   */
  public DashboardBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final ConstraintLayout firstConstraintLayout, @NonNull final TextView firstTextView,
      @NonNull final TextView secondTextView, @NonNull final TextView thirdTextView,
      @NonNull final ConstraintLayout secondConstraintLayout, @NonNull final Button firstButton,
      @NonNull final ComposeView composeView, @NonNull final ConstraintLayout thirdConstraintLayout,
      @NonNull final Group firstGroup, @NonNull final TextView fourthTextView,
      @NonNull final TextView fifthTextView, @NonNull final Button secondButton,
      @NonNull final Group secondGroup, @NonNull final TextView sixthTextView,
      @NonNull final TextView seventhTextView, @NonNull final TextView eighthTextView,
      @NonNull final TextView ninthTextView, @NonNull final ConstraintLayout fourthConstraintLayout,
      @NonNull final Button thirdButton, @NonNull final SwipeRefreshLayout swipeRefreshLayout,
      @NonNull final Group thirdGroup, @NonNull final Button fourthButton,
      @NonNull final TextView tenthTextView, @NonNull final TextView eleventhTextView,
      @NonNull final ShimmerFrameLayout shimmerLayout, @NonNull final ImageView firstImageView,
      @NonNull final ImageView secondImageView, @NonNull final TextView twelfthTextView,
      @NonNull final TextView thirteenthTextView, @NonNull final Group fourthGroup,
      @NonNull final TextView fourteenthTextView, @NonNull final TextView fifteenthTextView,
      @NonNull final TextView sixteenthTextView, @NonNull final ViewFlipper firstViewFlipper,
      @NonNull final ViewFlipper secondViewFlipper, @NonNull final ViewFlipper thirdViewFlipper) {
    this.rootView = rootView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.firstButton = firstButton;
    this.composeView = composeView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.firstGroup = firstGroup;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.secondButton = secondButton;
    this.secondGroup = secondGroup;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.thirdButton = thirdButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdGroup = thirdGroup;
    this.fourthButton = fourthButton;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.shimmerLayout = shimmerLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourthGroup = fourthGroup;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.firstViewFlipper = firstViewFlipper;
    this.secondViewFlipper = secondViewFlipper;
    this.thirdViewFlipper = thirdViewFlipper;
  }

  /**
   * Returns rootView, so the screen's top view is the refresh layout rather than any of the
   * numbered constraint layouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  // The views under the ids of layout/fragment_request_details.xml (and the text/label/image
  // numbering the details binder uses), in the order the constructor takes them.
  @NonNull public ConstraintLayout getActionLv() { return firstConstraintLayout; }
  /**
   * getClockedInTimeTv and getTextOne both return firstTextView. The other text getters pair up
   * the same way, so either name can be used.
   */
  @NonNull public TextView getClockedInTimeTv() { return firstTextView; }
  @NonNull public TextView getTextOne() { return firstTextView; }
  @NonNull public TextView getClockedOutTimeTv() { return secondTextView; }
  @NonNull public TextView getTextTwo() { return secondTextView; }
  @NonNull public TextView getDateTv() { return thirdTextView; }
  @NonNull public TextView getTextThree() { return thirdTextView; }
  @NonNull public ConstraintLayout getDetailsLv() { return secondConstraintLayout; }
  @NonNull public Button getEditBtn() { return firstButton; }
  /**
   * composeView has this single getter.
   */
  @NonNull public ComposeView getErrorComposeView() { return composeView; }
  @NonNull public ConstraintLayout getHistoryLv() { return thirdConstraintLayout; }
  /**
   * Each of the four Groups has one getter: firstGroup is getHrActionGrp, secondGroup
   * getPendingGrp, thirdGroup getRejectedGrp, and fourthGroup getSupervisorActionGrp.
   */
  @NonNull public Group getHrActionGrp() { return firstGroup; }
  @NonNull public TextView getHrActionTimeTv() { return fourthTextView; }
  /**
   * The fourth and fifth TextViews take "label" names, while the others take "text" names. As a
   * result, the label getters and the text getters are numbered separately.
   */
  @NonNull public TextView getLabelOne() { return fourthTextView; }
  @NonNull public TextView getNotesTv() { return fifthTextView; }
  @NonNull public TextView getLabelTwo() { return fifthTextView; }
  @NonNull public Button getPendingDeleteBtn() { return secondButton; }
  @NonNull public Group getPendingGrp() { return secondGroup; }
  @NonNull public TextView getPreviousClockedInTimeTv() { return sixthTextView; }
  /**
   * Text numbering skips the two label views. sixthTextView is getTextFour, because fourthTextView
   * and fifthTextView are labels one and two; the seventh through ninth text views follow as texts
   * five to seven.
   */
  @NonNull public TextView getTextFour() { return sixthTextView; }
  @NonNull public TextView getPreviousClockedOutTimeTv() { return seventhTextView; }
  @NonNull public TextView getTextFive() { return seventhTextView; }
  @NonNull public TextView getPreviousDateTv() { return eighthTextView; }
  @NonNull public TextView getTextSix() { return eighthTextView; }
  @NonNull public TextView getPreviousShiftTitleTv() { return ninthTextView; }
  @NonNull public TextView getTextSeven() { return ninthTextView; }
  @NonNull public ConstraintLayout getPunchTypeLv() { return fourthConstraintLayout; }
  /**
   * The four Buttons map as firstButton getEditBtn, secondButton getPendingDeleteBtn, thirdButton
   * getReapplyBtn and fourthButton getReminderBtn.
   */
  @NonNull public Button getReapplyBtn() { return thirdButton; }
  /**
   * Returns swipeRefreshLayout, not rootView, even though both are SwipeRefreshLayouts.
   */
  @NonNull public SwipeRefreshLayout getRefreshLayout() { return swipeRefreshLayout; }
  @NonNull public Group getRejectedGrp() { return thirdGroup; }
  @NonNull public Button getReminderBtn() { return fourthButton; }
  @NonNull public TextView getRequestedOnTimeTv() { return tenthTextView; }
  /**
   * Continuing the count from getTextSeven, tenthTextView is getTextEight and eleventhTextView is
   * getTextNine.
   */
  @NonNull public TextView getTextEight() { return tenthTextView; }
  @NonNull public TextView getShiftTitleTv() { return eleventhTextView; }
  @NonNull public TextView getTextNine() { return eleventhTextView; }
  @NonNull public ShimmerFrameLayout getShimmerViewContainer() { return shimmerLayout; }
  /**
   * The two ImageViews each have two names: firstImageView is getStatusHrIv and getImageOne, and
   * secondImageView is getStatusSupervisorIv and getImageTwo.
   */
  @NonNull public ImageView getStatusHrIv() { return firstImageView; }
  @NonNull public ImageView getImageOne() { return firstImageView; }
  @NonNull public ImageView getStatusSupervisorIv() { return secondImageView; }
  @NonNull public ImageView getImageTwo() { return secondImageView; }
  /**
   * Here the numbering departs from field order. twelfthTextView is getTextEleven, while
   * thirteenthTextView is getTextTen. When editing, check which field a getter returns rather than
   * trusting its number.
   */
  @NonNull public TextView getStatusTv() { return twelfthTextView; }
  @NonNull public TextView getTextEleven() { return twelfthTextView; }
  @NonNull public TextView getStatusTypeTv() { return thirteenthTextView; }
  @NonNull public TextView getTextTen() { return thirteenthTextView; }
  @NonNull public Group getSupervisorActionGrp() { return fourthGroup; }
  @NonNull public TextView getSupervisorActionTimeTv() { return fourteenthTextView; }
  /**
   * After the swap, the order resumes: fourteenthTextView is getTextTwelve, fifteenthTextView
   * getTextThirteen and sixteenthTextView getTextFourteen.
   */
  @NonNull public TextView getTextTwelve() { return fourteenthTextView; }
  @NonNull public TextView getSupervisorNameTv() { return fifteenthTextView; }
  @NonNull public TextView getTextThirteen() { return fifteenthTextView; }
  @NonNull public TextView getTotalWorkTimeTv() { return sixteenthTextView; }
  @NonNull public TextView getTextFourteen() { return sixteenthTextView; }
  /**
   * Each flipper N is returned both by getViewFlipperN and by getFlipper with N spelled out, for
   * example getViewFlipper1 and getFlipperOne.
   */
  @NonNull public ViewFlipper getViewFlipper1() { return firstViewFlipper; }
  @NonNull public ViewFlipper getFlipperOne() { return firstViewFlipper; }
  @NonNull public ViewFlipper getViewFlipper2() { return secondViewFlipper; }
  @NonNull public ViewFlipper getFlipperTwo() { return secondViewFlipper; }
  @NonNull public ViewFlipper getViewFlipper3() { return thirdViewFlipper; }
  @NonNull public ViewFlipper getFlipperThree() { return thirdViewFlipper; }
  /**
   * A second getter for swipeRefreshLayout. It returns the same object as getRefreshLayout.
   */
  @NonNull public SwipeRefreshLayout getSwipeRefreshSecond() { return swipeRefreshLayout; }
}
