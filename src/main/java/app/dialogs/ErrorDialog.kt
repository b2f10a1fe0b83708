/*
 * Builds the app's message dialog from whichever of many parameter names a screen uses, and fans
 * each button's answer out to the listener hooks that screens override. The primary constructor
 * sorts the raw arguments into one value per part: the first text-like value per part, the first
 * Int icon, the first Boolean cancel flag, and the first non-text object as listener. onCreate
 * then reads only those values to fill and wire the layout. The secondary constructors and the
 * Fragment all route through the primary one. The listener stays writable, so it can be replaced
 * after construction.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.ErrorDialogBinding
import com.melvovan.nurseapp.R
import ui.callbacks.ClickDispatcher

/**
 * The app's message dialog: an icon, a title, a message and one or two buttons.
 *
 * Screens name the same parts in many ways, so the constructor takes every name they use. Each
 * part takes the first value given among its names: a text as a string resource id or as text,
 * an icon as a drawable id, a listener as an [ErrorDialog.DialogListener] or a () -> Unit run on
 * the positive button. The positional order is (context, title, message, positiveButton,
 * negativeButton, icon, listener, cancelable, titleText, messageText, code). The negative button
 * shows only when it has a text and no flag hides it. The positive button tells the listener
 * onConfirm, the negative one onCancel; both then close the dialog, except a positive button
 * whose buttonClickDismisses is false.
 */
class ErrorDialog(
    context: Context? = null,
    title: Any? = null,
    message: Any? = null,
    positiveButton: Any? = null,
    negativeButton: Any? = null,
    icon: Any? = null,
    listener: Any? = null,
    cancelable: Any? = null,
    titleText: Any? = null,
    messageText: Any? = null,
    code: Any? = null,
    actionBtnTitle: Any? = null,
    actionBtnTitleResId: Any? = null,
    actionText: Any? = null,
    activity: Context? = null,
    alertTitle: Any? = null,
    body: Any? = null,
    body2: Any? = null,
    bodyRes: Any? = null,
    bodyText: Any? = null,
    btn2: Any? = null,
    btnConfirm: Any? = null,
    btnPositive: Any? = null,
    btnPositiveCallback: Any? = null,
    btnPositiveRes: Any? = null,
    btnRight: Any? = null,
    btnRightText: Any? = null,
    btnText: Any? = null,
    btnTextId: Any? = null,
    buttonClick: Any? = null,
    buttonClickDismisses: Any? = null,
    buttonClickListener: Any? = null,
    buttonI: Any? = null,
    buttonRes: Any? = null,
    buttonText: Any? = null,
    buttonTextId: Any? = null,
    buttonTitle: Any? = null,
    buttonTxt: Any? = null,
    callback: Any? = null,
    callbackListener: Any? = null,
    callbackPrimary: Any? = null,
    callbacks: Any? = null,
    canCancel: Any? = null,
    cancel: Any? = null,
    cancelBtnRes: Any? = null,
    cancelLabel: Any? = null,
    cancelListner: Any? = null,
    cancelOnOutsideClick: Any? = null,
    cancelText: Any? = null,
    canceledOnTouchOutside: Any? = null,
    cancellable: Any? = null,
    clickEvent: Any? = null,
    clickHandler: Any? = null,
    clickListener: Any? = null,
    close: Any? = null,
    confirm: Any? = null,
    confirmButton: Any? = null,
    confirmCallback: Any? = null,
    confirmIcon: Any? = null,
    confirmLabel: Any? = null,
    confirmText: Any? = null,
    confirmationText: Any? = null,
    content: Any? = null,
    contentResId: Any? = null,
    ctaMessage: Any? = null,
    customMessage: Any? = null,
    customText: Any? = null,
    defaultExit: Any? = null,
    defaultIcon: Any? = null,
    desc: Any? = null,
    description: Any? = null,
    descriptionRes: Any? = null,
    descriptionText: Any? = null,
    detail: Any? = null,
    details: Any? = null,
    diagListener: Any? = null,
    dialogButtonListener: Any? = null,
    dialogCallback: Any? = null,
    dialogCallbacks: Any? = null,
    dialogIcon: Any? = null,
    dialogListener: Any? = null,
    dialogResId: Any? = null,
    dismissClick: Any? = null,
    dismissErrorActionHandler: Any? = null,
    dismissListener: Any? = null,
    dismissText: Any? = null,
    displayMessage: Any? = null,
    drawable: Any? = null,
    drawableId: Any? = null,
    drawableRes: Any? = null,
    drawableResId: Any? = null,
    error: Any? = null,
    errorBodyId: Any? = null,
    errorButtonTapped: Any? = null,
    errorCode: Any? = null,
    errorDialogInterface: Any? = null,
    errorIcon: Any? = null,
    errorImage: Any? = null,
    errorImageRes: Any? = null,
    errorMessage: Any? = null,
    errorMsg: Any? = null,
    errorResource: Any? = null,
    errorText: Any? = null,
    errorTitleId: Any? = null,
    firstButtonCallback: Any? = null,
    firstButtonText: Any? = null,
    firstButtonTextResId: Any? = null,
    headingText: Any? = null,
    hideSecondaryButton: Any? = null,
    htmlFormatMessage: Any? = null,
    ic_error: Any? = null,
    iconDrawable: Any? = null,
    iconDrawableRes: Any? = null,
    iconI: Any? = null,
    iconId: Any? = null,
    iconRes: Any? = null,
    iconResId: Any? = null,
    iconResource: Any? = null,
    image: Any? = null,
    imageId: Any? = null,
    imageRes: Any? = null,
    imageResId: Any? = null,
    imageResource: Any? = null,
    img: Any? = null,
    imgId: Any? = null,
    imgRes: Any? = null,
    imgResource: Any? = null,
    isCancelable: Any? = null,
    isCancellable: Any? = null,
    isNonDismissible: Any? = null,
    isShowCloseButton: Any? = null,
    isSingleBtnVisible: Any? = null,
    key: Any? = null,
    lDrawable: Any? = null,
    localizedMessage: Any? = null,
    messageId: Any? = null,
    messageInString: Any? = null,
    messageRes: Any? = null,
    messageResId: Any? = null,
    messageResource: Any? = null,
    messageStr: Any? = null,
    messageString: Any? = null,
    messageStringId: Any? = null,
    messageTxt: Any? = null,
    msg: Any? = null,
    msgRes: Any? = null,
    msgResId: Any? = null,
    negativeButtonText: Any? = null,
    negativeRes: Any? = null,
    negativeStr: Any? = null,
    negativeTextRes: Any? = null,
    noCta: Any? = null,
    noInternet: Any? = null,
    okListener: Any? = null,
    okText: Any? = null,
    okTextResId: Any? = null,
    onButtonClick: Any? = null,
    onClick: Any? = null,
    onConfirm: Any? = null,
    onDismissListener: Any? = null,
    onNegativeButtonClick: Any? = null,
    onNegativeClick: Any? = null,
    onOkClick: Any? = null,
    onOptionSelected: Any? = null,
    onPositive: Any? = null,
    onPositiveButtonClick: Any? = null,
    onPositiveButtonClicked: Any? = null,
    onPositiveClick: Any? = null,
    onPositiveClickListener: Any? = null,
    onRightClick: Any? = null,
    onboardingRedirect: Any? = null,
    posText: Any? = null,
    position: Any? = null,
    positive: Any? = null,
    positiveBtn: Any? = null,
    positiveBtnText: Any? = null,
    positiveButtonCallback: Any? = null,
    positiveButtonClick: Any? = null,
    positiveButtonDrawableResId: Any? = null,
    positiveButtonId: Any? = null,
    positiveButtonListener: Any? = null,
    positiveButtonRes: Any? = null,
    positiveButtonResId: Any? = null,
    positiveButtonString: Any? = null,
    positiveButtonStringRes: Any? = null,
    positiveButtonText: Any? = null,
    positiveButtonTextId: Any? = null,
    positiveButtonTitle: Any? = null,
    positiveClick: Any? = null,
    positiveClickListener: Any? = null,
    positiveIcon: Any? = null,
    positiveListener: Any? = null,
    positiveRes: Any? = null,
    positiveString: Any? = null,
    positiveText: Any? = null,
    positiveTextRes: Any? = null,
    positiveTitle: Any? = null,
    primaryActionIdOrMsg: Any? = null,
    primaryBtnLabel: Any? = null,
    primaryButtonRes: Any? = null,
    primaryButtonText: Any? = null,
    primaryText: Any? = null,
    redirect: Any? = null,
    redirectOnboarding: Any? = null,
    resImage: Any? = null,
    rightBtn: Any? = null,
    rightButtonTextId: Any? = null,
    rightButtonTxt: Any? = null,
    secondaryBtnLabel: Any? = null,
    secondaryCtaBackground: Any? = null,
    secondaryText: Any? = null,
    selfContext: Any? = null,
    setCancelable: Any? = null,
    showCancel: Any? = null,
    showCancelButton: Any? = null,
    showIcon: Any? = null,
    showOnlyPositive: Any? = null,
    strMsg: Any? = null,
    subTitle: Any? = null,
    subTitleText: Any? = null,
    subtitle: Any? = null,
    subtitleRes: Any? = null,
    text: Any? = null,
    textOrTitle: Any? = null,
    textRes: Any? = null,
    titleDrawableResource: Any? = null,
    titleId: Any? = null,
    titleRes: Any? = null,
    titleResId: Any? = null,
    titleResText: Any? = null,
    titleResource: Any? = null,
    titleString: Any? = null,
    titleStringId: Any? = null,
    touchOutsideListener: Any? = null,
    yesCta: Any? = null
) : Dialog(requireNotNull(context ?: activity) { "ErrorDialog needs a context" }) {

    /** The form whose third argument is the message resource, with the text itself given as [message]. */
    constructor(context: Context, title: Int, messageRes: Int?, positiveButton: Int, icon: Int, message: String?, onClick: Any? = null, listener: Any? = null) :
        this(context, title, message, positiveButton, icon = icon, messageRes = messageRes, onClick = onClick, listener = listener)

    /** The form whose listener is told, on the positive button, which dialog it was. */
    constructor(context: Context, title: Int, message: Int, positiveButton: Int, errorIcon: Int, listener: (ErrorDialog) -> Unit, cancelable: Boolean) :
        this(context, title, message, positiveButton, errorIcon = errorIcon, cancelable = cancelable) {
        // Runs after the primary constructor, whose listener search found nothing because this
        // form passes no listener names. The function parameter shadows the property, so the
        // callback receives this dialog.
        this.listener = object : DialogListener {
            // Only onConfirm is overridden, so the negative answer falls through to the
            // interface's empty hooks.
            override fun onConfirm() = listener(this@ErrorDialog)
        }
    }

    /**
     * Told which button closed the dialog. The screens override their own names for the two
     * answers; onConfirm and onCancel pass on to every positive and negative name respectively
     * (a screen's onSecondaryAction is its positive answer, onPrimaryAction the other).
     */
    interface DialogListener {
        /**
         * The default fans one positive answer out to every positive-named hook in this fixed
         * order, so a screen overriding several of them has all of them run. A screen that
         * overrides onConfirm itself replaces the whole fan-out.
         */
        fun onConfirm() {
            onPositiveClick(); onSecondaryAction(); onPositive(); onPrimaryClick(); onConfirmed(); onRetry(); onStart()
            positiveButtonClicked(); onYes(); onUpdate(); onMainButtonClick(); onNavigateToSignIn(); onFacilityCheckFailed()
            onDateConfirmed(); onComplete(); onAction(); onAccept(); hideContainer(); confirmApplyShift(); onClose()
        }
        /**
         * The negative counterpart of onConfirm, with the same override rule.
         */
        fun onCancel() {
            onNegativeClick(); onPrimaryAction(); onNegative(); onSecondaryClick(); onDismissed(); onCancelled(); onStop()
            onNo(); onSecondaryButtonClick(); onReset(); onFacilityCheckStarted(); negativeButtonClicked(); onDismiss()
        }
        /**
         * Each hook is empty by default, so an implementation overrides only the names it reads.
         */
        fun onPositiveClick() {}
        fun onPrimaryAction() {}
        fun onPositive() {}
        fun onPrimaryClick() {}
        fun onConfirmed() {}
        fun onRetry() {}
        fun onStart() {}
        fun positiveButtonClicked() {}
        fun onYes() {}
        fun onUpdate() {}
        fun onMainButtonClick() {}
        fun onNavigateToSignIn() {}
        fun onFacilityCheckFailed() {}
        fun onDateConfirmed() {}
        fun onComplete() {}
        fun onAction() {}
        fun onAccept() {}
        fun hideContainer() {}
        fun confirmApplyShift() {}
        fun onClose() {}
        fun onNegativeClick() {}
        fun onSecondaryAction() {}
        fun onNegative() {}
        fun onSecondaryClick() {}
        fun onDismissed() {}
        fun onCancelled() {}
        fun onStop() {}
        fun onNo() {}
        fun onSecondaryButtonClick() {}
        fun onReset() {}
        fun onFacilityCheckStarted() {}
        fun negativeButtonClicked() {}
        fun onDismiss() {}
    }

    /** The listener types some screens name; they answer like [DialogListener]. */
    interface ActionClickListener : DialogListener
    interface CallbackListener : DialogListener

    // Values that are neither Int nor CharSequence are skipped, so a flag passed under a text name
    // never becomes a title. Example: title = null, titleText = "Oops", titleRes = 5 gives "Oops",
    // because titleText comes earlier in the list.
    private val titleValue: Any? = firstText(title, titleText, alertTitle, errorTitleId, headingText, primaryText, textOrTitle, titleId, titleRes, titleResId, titleResText, titleResource, titleString, titleStringId)
    // The order sets precedence. message comes before messageRes, so the first secondary
    // constructor shows its String when it is non-null and otherwise falls back to the resource
    // id.
    private val messageValue: Any? = firstText(message, messageText, body, body2, bodyRes, bodyText, content, contentResId, customMessage, customText, desc, description, descriptionRes, descriptionText, detail, details, displayMessage, error, errorBodyId, errorMessage, errorMsg, errorText, htmlFormatMessage, localizedMessage, messageId, messageInString, messageRes, messageResId, messageResource, messageStr, messageString, messageStringId, messageTxt, msg, msgRes, msgResId, strMsg, subTitle, subTitleText, subtitle, subtitleRes, text)
    // positive also appears in the listener search below: as a text it labels the button, and as a
    // function or listener it answers the click.
    private val positiveValue: Any? = firstText(positiveButton, actionBtnTitle, actionBtnTitleResId, actionText, btn2, btnConfirm, btnPositive, btnPositiveRes, btnRight, btnRightText, btnText, btnTextId, buttonI, buttonRes, buttonText, buttonTextId, buttonTitle, buttonTxt, close, confirm, confirmButton, confirmLabel, confirmText, confirmationText, ctaMessage, firstButtonText, firstButtonTextResId, okText, okTextResId, posText, positive, positiveBtn, positiveBtnText, positiveButtonId, positiveButtonRes, positiveButtonResId, positiveButtonString, positiveButtonStringRes, positiveButtonText, positiveButtonTextId, positiveButtonTitle, positiveRes, positiveString, positiveText, positiveTextRes, positiveTitle, primaryActionIdOrMsg, primaryBtnLabel, primaryButtonRes, primaryButtonText, rightBtn, rightButtonTextId, rightButtonTxt, textRes, yesCta)
    private val negativeValue: Any? = firstText(negativeButton, cancel, cancelBtnRes, cancelLabel, cancelText, dismissText, negativeButtonText, negativeRes, negativeStr, negativeTextRes, noCta, secondaryBtnLabel, secondaryText)
    // Only an Int counts as a drawable id here. A null result hides the icon view in onCreate.
    private val iconValue: Int? = listOf(icon, confirmIcon, defaultIcon, dialogIcon, dialogResId, drawable, drawableId, drawableRes, drawableResId, errorButtonTapped, errorCode, errorIcon, errorImage, errorImageRes, errorResource, ic_error, iconDrawable, iconDrawableRes, iconI, iconId, iconRes, iconResId, iconResource, image, imageId, imageRes, imageResId, imageResource, img, imgId, imgRes, imgResource, key, lDrawable, positiveButtonDrawableResId, positiveIcon, resImage, showIcon, titleDrawableResource).firstNotNullOfOrNull { it as? Int }
    // The first Boolean among the cancel names wins. With none, isNonDismissible = true gives
    // false. With nothing at all, the dialog can be cancelled.
    private val cancelableValue: Boolean =
        listOf(cancelable, canCancel, cancelOnOutsideClick, canceledOnTouchOutside, cancellable, defaultExit, isCancelable, isCancellable, selfContext, setCancelable).firstNotNullOfOrNull { it as? Boolean }
            ?: (isNonDismissible as? Boolean)?.not() ?: true
    // null never hides the button; only the listed value of each flag does. Example: a negative
    // text with showOnlyPositive = true still leaves the negative button hidden.
    private val negativeShown: Boolean = showCancel != false && showCancelButton != false && hideSecondaryButton != true &&
        isSingleBtnVisible != true && isShowCloseButton != false && showOnlyPositive != true
    // Only an explicit false keeps the dialog open after the positive button; null or any other
    // value closes it.
    private val positiveDismisses: Boolean = buttonClickDismisses != false
    // When true, this supplies the internet error text in onCreate, but only if no message was
    // given.
    private val internetFallback: Boolean = noInternet == true
    // When true, onCreate gives the negative button a copy of the positive button's background.
    private val negativeLikePositive: Boolean = secondaryCtaBackground == true

    /** The status code the message came with, when the screen passes one. */
    val statusCode: Int? = code as? Int

    // Takes the first non-null candidate that is not a text or id and converts that single
    // candidate. If it is neither a DialogListener nor a () -> Unit, the result is null and later
    // candidates are not tried.
    var listener: DialogListener? = toListener(
        listOf<Any?>(listener, btnPositiveCallback, buttonClick, buttonClickListener, callback, callbackListener, callbackPrimary, callbacks, cancelListner, clickEvent, clickHandler, clickListener, confirmCallback, diagListener, dialogButtonListener, dialogCallback, dialogCallbacks, dialogListener, dismissClick, dismissErrorActionHandler, dismissListener, errorDialogInterface, firstButtonCallback, okListener, onButtonClick, onClick, onConfirm, onDismissListener, onNegativeButtonClick, onNegativeClick, onOkClick, onOptionSelected, onPositive, onPositiveButtonClick, onPositiveButtonClicked, onPositiveClick, onPositiveClickListener, onRightClick, onboardingRedirect, position, positiveButtonCallback, positiveButtonClick, positiveButtonListener, positiveClick, positiveClickListener, positiveListener, redirect, redirectOnboarding, touchOutsideListener, positive).firstOrNull { it != null && it !is Int && it !is CharSequence }
    )

    // Returns the raw value unresolved; resource ids are turned into strings only in onCreate,
    // through text().
    private fun firstText(vararg values: Any?): Any? = values.firstOrNull { it is Int || it is CharSequence }

    // An Int is read as a string resource on the dialog's context; any other type yields null,
    // which hides the view it would fill.
    private fun text(value: Any?): CharSequence? = when (value) {
        is Int -> context.getString(value)
        is CharSequence -> value
        else -> null
    }

    // The layout is inflated on each create. Width is set to MATCH_PARENT after setContentView so
    // the window uses the full screen width, and cancelability is applied from the value resolved
    // at construction.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ErrorDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(cancelableValue)
        with(binding) {
            val iconRes = iconValue
            // Without an icon id the view is removed from layout rather than left empty.
            if (iconRes != null) icon.setImageResource(iconRes) else icon.visibility = View.GONE
            val titleText = text(titleValue)
            titleTv.text = titleText
            // An empty string hides the title the same way null does.
            titleTv.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Example: no message and noInternet = true shows R.string.internet_error. A given
            // message always takes precedence over the fallback.
            val messageText = text(messageValue) ?: if (internetFallback) context.getString(R.string.internet_error) else null
            messageTv.text = messageText
            messageTv.visibility = if (messageText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A lone negative text labels the only button, which then acts as the positive one.
            val positive = text(positiveValue)
            val negative = text(negativeValue)
            // Example: positive null and negative "Later" gives one button labelled "Later" that
            // calls onConfirm. With neither text, the platform's OK string is used.
            positiveBtn.text = positive ?: negative ?: context.getString(android.R.string.ok)
            positiveBtn.setOnClickListener {
                // listener is read at click time, so a listener assigned after construction,
                // including through dialogListener, is the one told.
                listener?.onConfirm()
                if (positiveDismisses) dismiss()
            }
            // The negative button needs its own text, a real positive text, and no hiding flag;
            // otherwise its text was already used as the positive label or it stays hidden.
            val negativeText = if (negativeShown && positive != null) negative else null
            negativeBtn.text = negativeText
            negativeBtn.visibility = if (negativeText == null) View.GONE else View.VISIBLE
            // The click is handed to ClickDispatcher with this dialog and the value 3.
            negativeBtn.setOnClickListener(ClickDispatcher(this@ErrorDialog, 3))
            // newDrawable gives the negative button its own drawable instead of sharing the
            // positive one's instance. When constantState is null, the background becomes null.
            if (negativeLikePositive) negativeBtn.background = positiveBtn.background.constantState?.newDrawable()
        }
    }

    /** The listener under the name some screens read it by. */
    var dialogListener: DialogListener? by this::listener

    /**
     * The dialog for a failed request, kept by a fragment manager: "Error", the error's message and
     * a close button. Recreated without its error (e.g. after rotation), it shows the title alone.
     */
    class Fragment(private val error: Throwable? = null) : DialogFragment() {
        /**
         * Runs each time the fragment builds its dialog. No listener is passed, so the close
         * button only dismisses. A null error leaves the message hidden.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            ErrorDialog(requireContext(), R.string.error, error?.localizedMessage, R.string.close, icon = R.drawable.ic_red_cross)
    }

    companion object {
        /**
         * The error is held only in the fragment's constructor field, not in its arguments bundle.
         */
        fun newInstance(error: Throwable?): Fragment = Fragment(error)

        /** A plain function given as listener runs on the positive button. */
        private fun toListener(value: Any?): DialogListener? = when (value) {
            is DialogListener -> value
            is Function0<*> -> object : DialogListener {
                // A plain function is tied to the positive answer only; onCancel keeps the empty
                // hooks.
                override fun onConfirm() {
                    value()
                }
            }
            else -> null
        }
    }
}
