/*
 * Top-level helpers for the app's screens: view tinting and dp sizing, spannable text, duration
 * strings, guarded navigation, routing a notification type to an activity, temp image files and
 * upload previews, date pickers and error mapping. The functions keep no shared state. The span
 * builders each return a new SpannableString, so calls chain, and spans set by earlier calls are
 * kept. In the upload path, getMimeType feeds isUnsupportedUpload, which picks the layout
 * bindDocumentPreview shows. saveBitmapToFile and getTempFileUri both get their file from
 * createTempImageFile.
 */
package app.network.error

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.pelnora.melvovan.ui.main.account.dalvarex.CredentialsActivity
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import com.pelnora.melvovan.ui.main.account.reimbursement.ReimbursementActivity
import com.pelnora.melvovan.ui.main.notifications.NotificationsActivity
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsActivity
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant

import app.databinding.DocumentSectionBinding
import app.beltera.DialogShowListener

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.ApiException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

import kotlin.math.roundToInt

import kotlinx.coroutines.CompletableDeferred

/**
 * Sets the background tint list, not a color filter, so the color follows the view's tint mode.
 */
fun View.setTintColor(colorRes: Int) {
  this.backgroundTintList = context.getColorStateList(colorRes)
}

/**
 * SRC_IN keeps the image's alpha shape and replaces every visible pixel with the resolved color.
 */
fun ImageView.setTintRes(colorRes: Int) {
  this.setColorFilter(
    ContextCompat.getColor(this.context, colorRes), PorterDuff.Mode.SRC_IN
  )
}

fun TextView.setTextColorRes(colorRes: Int) {
  this.setTextColor(
    ContextCompat.getColor(this.context, colorRes)
  )
}

/**
 * JvmName gives this plain-argument form its own JVM name, so it does not clash with the Int
 * receiver form below.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/**
 * Uses the system display density, not a context's. At density 2.75, 10 dp gives 27.5, which
 * roundToInt turns into 28.
 */
fun Int.dpToPx(): Int {
  return (this * Resources.getSystem().displayMetrics.density).roundToInt()
}

/**
 * On API 24 and up the compact HTML mode is used. Older devices fall back to the legacy
 * Html.fromHtml.
 */
fun setHtmlText(view: TextView, resourceId: Int) {
  @Suppress("DEPRECATION")
  val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    HtmlCompat.fromHtml(
      view.context.getString(resourceId),
      HtmlCompat.FROM_HTML_MODE_COMPACT
    )
  } else {
    Html.fromHtml(view.context.getString(resourceId))
  }
  view.setText(spanned, TextView.BufferType.SPANNABLE)
}

/**
 * The typed readParcelable overload exists only from API 33. Below that the untyped call is used
 * and the result is not checked against cls.
 */
fun <T : Parcelable> Parcel.readParcelableCompat(loader: ClassLoader?, cls: Class<T>): T? {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    readParcelable(loader, cls)
  } else {
    @Suppress("DEPRECATION")
    readParcelable(loader)
  }
}

/**
 * The fragment must be attached: requireContext and requireActivity throw otherwise. The dialog
 * can only be closed through its buttons.
 */
fun Fragment.showPermissionSettingsDialog() {
  val builder = AlertDialog.Builder(requireContext())
  builder.apply {
    setTitle(R.string.enable_access_in_settings)
    setMessage(R.string.enable_access_in_settings_message)
    setCancelable(false)
    // Opens this app's system details page, where the user can grant the permission that was
    // refused.
    setPositiveButton(R.string.app_settings) { _: DialogInterface?, _: Int ->
      val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().packageName, null)
      )
      startActivity(intent)
    }
    setNegativeButton(R.string.not_now, DialogDismissAltListener())
  }

  val dialog = builder.create()
  dialog.setOnShowListener(DialogShowListener(dialog, 1))
  dialog.show()
}

/**
 * Suspends until the conversation's synchronization status reaches ALL, then returns the same
 * conversation. Every callback except onSynchronizationChanged is left empty.
 */
suspend fun Conversation.awaitConversationSynced(): Conversation {
  val synced = CompletableDeferred<Unit>()
  val listener = object : ConversationListener {
    override fun onMessageAdded(message: com.twilio.conversations.Message) {
    }

    override fun onMessageUpdated(
      message: com.twilio.conversations.Message,
      updateReason: com.twilio.conversations.Message.UpdateReason
    ) {
    }

    override fun onMessageDeleted(message: com.twilio.conversations.Message) {}

    override fun onParticipantAdded(participant: Participant) {}

    override fun onParticipantUpdated(
      participant: Participant,
      updateReason: Participant.UpdateReason
    ) {
    }

    override fun onParticipantDeleted(participant: Participant) {}

    override fun onTypingStarted(conversation: Conversation, participant: Participant) {}

    override fun onTypingEnded(conversation: Conversation, participant: Participant) {}

    override fun onSynchronizationChanged(conversation: Conversation) {
      // The lock and the isCompleted check make sure the deferred is completed at most once, even
      // if the manual call below and a callback arrive together.
      synchronized(synced) {
        if (synced.isCompleted)
          return

        // Compares the status values, so any status at or past ALL also counts as synced.
        if (conversation.synchronizationStatus.value >= Conversation.SynchronizationStatus.ALL.value) {
          synced.complete(Unit)
        }
      }
    }
  }

  addListener(listener)
  // Checks the current state right away, so a conversation that was already synced before the
  // listener was added does not wait forever.
  listener.onSynchronizationChanged(this)
  try {
    synced.await()
  } finally {
    removeListener(listener)
  }
  return this
}

/**
 * Assigning onFocusChangeListener replaces any focus listener the field already had.
 */
infix fun TextInputEditText.addTextWatcher(afterChange: (String) -> Unit) {
  this.addTextChangedListener(DismissClickHandler(this, afterChange))
  this.onFocusChangeListener = SheetFragment(false, this)
}

/**
 * Bundle.getString returns null for values that are not strings, so those keys map to null rather
 * than being dropped.
 */
fun bundleToMap(extras: Bundle): HashMap<String, String?> {
  val map = HashMap<String, String?>()
  for (key in extras.keySet()) {
    map[key] = extras.getString(key)
  }

  return map
}

/**
 * Splits only on single spaces, so runs of spaces are kept: "hello  world" becomes "Hello  World".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ", transform = WordCapitalizer)

/**
 * Returns false for any status other than SUCCESS. A dialog, with request code 1, is shown only
 * when the user can resolve the error.
 */
fun Activity.checkPlayServices(): Boolean {
  val apiAvailability = GoogleApiAvailability.getInstance()
  val status = apiAvailability.isGooglePlayServicesAvailable(this)

  return if (status != ConnectionResult.SUCCESS) {
    if (apiAvailability.isUserResolvableError(status)) {
      apiAvailability.getErrorDialog(this, status, 1, null)?.show()
    }
    false
  } else {
    true
  }
}

/**
 * DayOfWeek.values() always starts at MONDAY (ordinal 0). For a locale whose week starts on Sunday
 * (ordinal 6), this gives [SUNDAY] followed by MONDAY to SATURDAY.
 */
fun getWeekOrder(): Array<DayOfWeek> {
  val firstDay: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
  val daysOfWeek: Array<DayOfWeek> = DayOfWeek.values()
  val reorderedDays = if (firstDay != DayOfWeek.MONDAY) {
    daysOfWeek.sliceArray(firstDay.ordinal..daysOfWeek.lastIndex) +
      daysOfWeek.sliceArray(0 until firstDay.ordinal)
  } else {
    daysOfWeek
  }
  return reorderedDays
}

/**
 * Removes only a single trailing ".0": "12.0" becomes "12", while "12.50" and "12" are returned
 * unchanged.
 */
fun trimTrailingZeroDecimal(amount: String) =
    if (amount.endsWith(".0")) amount.dropLast(2) else amount

/*region Interactive Texts*/

fun String.underlineText(startPosition: Int, endPosition: Int): SpannableString {
  // The end index is exclusive. Flag 0 gives the span the default inclusive-exclusive behaviour.
  val spannableString = SpannableString(this)
  val underlineSpan = UnderlineSpan()
  spannableString.setSpan(underlineSpan, startPosition, endPosition, 0)

  return spannableString
}

fun SpannableString.setClickableSpan(
  startPosition: Int,
  endPosition: Int,
  clickAction: () -> Unit
): SpannableString {
  // Clicks reach onClick only if the TextView uses a movement method such as LinkMovementMethod.
  val clickableSpan =
    object : ClickableSpan() {
      override fun onClick(widget: View) {
        clickAction()
      }
    }
  // Copying the receiver keeps spans from earlier calls, so
  // underlineText(...).setClickableSpan(...) keeps both the underline and the click.
  val spannableString = SpannableString(this)
  spannableString.setSpan(clickableSpan, startPosition, endPosition, 0)
  return spannableString
}

fun String.createColoredText(startPosition: Int, endPosition: Int, color: Int): SpannableString {
  val spannableString = SpannableString(this)
  val colorSpan = ForegroundColorSpan(color)
  spannableString.setSpan(
    colorSpan,
    startPosition,
    endPosition,
    0
  )
  return spannableString
}

fun AppCompatActivity.addBackPressedCallback(action: () -> Unit) {
  // The callback is enabled and tied to this activity's lifecycle. While the activity is active it
  // replaces the default back behaviour.
  onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      action()
    }
  })
}

/*endregion*/

fun saveBitmapToFile(context: Context, bitmap: Bitmap): File {
  // JPEG quality 20 (out of 100) trades image detail for a small upload. The returned file lives
  // in the cache directory.
  val tempImage = context.createTempImageFile()
  val byteArrayOutputStream = ByteArrayOutputStream()
  bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream)
  val bitmapData = byteArrayOutputStream.toByteArray()
  //write the bytes in file
  val fos = FileOutputStream(tempImage)
  fos.write(bitmapData)
  fos.flush()
  fos.close()
  return tempImage
}

fun Context.openAppInStore() {
  val appPackageName = packageName
  // Tries the store app's market scheme first. If no activity can handle it, it falls back to the
  // web store page.
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
    .addFlags(
      Intent.FLAG_ACTIVITY_NO_HISTORY or
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
  if (intent.resolveActivity(packageManager) != null) {
    startActivity(intent)
  } else {
    startActivity(
      Intent(
        Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
      )
    )
  }
}

fun Long.formatHoursMinutes(): String {
  val lateTime = this
  // Only durations over one hour show the hour field. 5,400,000 ms (90 minutes) gives "01:30", and
  // 1,800,000 ms gives "00:30".
  return if (lateTime > 3600000) {
    String.format(
      Locale.getDefault(), "%02d:%02d", MILLISECONDS.toHours(lateTime),
      MILLISECONDS.toMinutes(lateTime) - TimeUnit.HOURS.toMinutes(
        MILLISECONDS.toHours(lateTime)
      )
    )
  } else {
    String.format(
      Locale.getDefault(), "00:%02d",
      MILLISECONDS.toMinutes(lateTime)
    )
  }
}

fun Long.formatDuration(showLabel: Boolean): String {
  val lateTime = this
  // With a label, hours are always shown and seconds are never shown: 5,400,000 ms gives "01 hr 30
  // min".
  return if (showLabel) {
    String.format(
      Locale.getDefault(), "%02d hr %02d min",
      MILLISECONDS.toHours(lateTime),
      MILLISECONDS.toMinutes(lateTime) - HOURS.toMinutes(MILLISECONDS.toHours(lateTime))
    )
  } else {
    // Without a label, seconds are added. 3,725,000 ms gives "01 hr 02 min 05 sec", and 125,000 ms
    // gives "02 min 05 sec".
    if (lateTime > 3600000) {
      String.format(
        Locale.getDefault(), "%02d hr %02d min %02d sec",
        MILLISECONDS.toHours(lateTime),
        MILLISECONDS.toMinutes(lateTime) - HOURS.toMinutes(MILLISECONDS.toHours(lateTime)),
        MILLISECONDS.toSeconds(lateTime) - MINUTES.toSeconds(MILLISECONDS.toMinutes(lateTime))
      )
    } else {
      String.format(
        Locale.getDefault(), "%02d min %02d sec",
        MILLISECONDS.toMinutes(lateTime) - HOURS.toMinutes(MILLISECONDS.toHours(lateTime)),
        MILLISECONDS.toSeconds(lateTime) - MINUTES.toSeconds(MILLISECONDS.toMinutes(lateTime))
      )
    }
  }
}

fun Long.formatDurationHms(): String {
  val lateTime = this
  // 3,725,000 ms gives "01:02:05". At an hour or less the hour field is dropped, so 125,000 ms
  // gives "02:05".
  return if (lateTime > 3600000) {
    String.format(
      Locale.getDefault(), "%02d:%02d:%02d",
      MILLISECONDS.toHours(lateTime),
      MILLISECONDS.toMinutes(lateTime) - HOURS.toMinutes(MILLISECONDS.toHours(lateTime)),
      MILLISECONDS.toSeconds(lateTime) - MINUTES.toSeconds(MILLISECONDS.toMinutes(lateTime))
    )
  } else {
    String.format(
      Locale.getDefault(), "%02d:%02d",
      MILLISECONDS.toMinutes(lateTime) - HOURS.toMinutes(MILLISECONDS.toHours(lateTime)),
      MILLISECONDS.toSeconds(lateTime) - MINUTES.toSeconds(MILLISECONDS.toMinutes(lateTime))
    )
  }
}

fun FragmentActivity.handleBackNavigation(controller: NavController) {
  // With fewer than three back-stack entries the activity is closed. Otherwise one destination is
  // popped.
  if (controller.currentBackStack.value.size < 3) finish() else controller.popBackStack()
}

// Navigates only when the current destination knows the action
fun NavController.navigateIfPresent(directions: NavDirections) {
  val destination = currentDestination
  // Checking the action first avoids the exception navigate throws when the current destination
  // does not know the action id.
  if (destination != null && destination.getAction(directions.actionId) != null) {
    navigate(directions.actionId, directions.arguments, null)
  }
}

@JvmName("navigateIfPresentOn")
fun navigateIfPresent(controller: NavController, directions: NavDirections) = controller.navigateIfPresent(directions)

/** The NavController of the activity's NavHostFragment, found without knowing its view id. */
fun FragmentActivity.findNavController(): NavController =
  supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

/**
 * A named plain-argument form for callers that cannot use the extension. Like the extension, it
 * throws if no NavHostFragment is among the activity's fragments.
 */
@JvmName("findNavControllerOf")
fun findNavController(activity: FragmentActivity): NavController = activity.findNavController()

/** Navigates by a bare action id, only when the current destination knows it. */
fun navigateToAction(actionId: Int, navController: NavController) =
  navController.navigateIfPresent(ActionOnlyNavDirections(actionId))

/**
 * Wraps the id in ActionOnlyNavDirections, so no arguments are passed.
 */
fun NavController.navigateToAction(actionId: Int) = navigateToAction(actionId, this)

fun Context.openNotificationTarget(
  type: String,
  nId: String?,
  assigned: Boolean,
) {
  // Unknown types start nothing. REIMBURSEMENT and the two reminder types start nothing when nId
  // is null. PTO, SHIFT and the shift-request types put a null id extra instead.
  when (type) {
    "REIMBURSEMENT" ->
      nId?.let {
        startActivity(
          Intent(this, ReimbursementActivity::class.java)
            .putExtra("reimbursement_id", it)
        )
      }

    "PTO" -> {
      startActivity(
        Intent(this, LeaveHistoryDetailsActivity::class.java)
          .putExtra("leave_id", nId)
      )
    }
    "SHIFT" -> {
      // The literal id "None" means there is no single shift to show, so the schedule opens
      // instead of the details screen.
      if (nId == "None")
        startActivity(
          Intent(this, MyScheduleActivity::class.java)
        )
      else {
        startActivity(
          Intent(this, ShiftDetailsActivity::class.java)
            .putExtra(
              "shift_id",
              nId
            )
            .putExtra(
              "shift_assigned",
              assigned
            )
        )
      }
    }
    "CLOCK_IN_REMINDER", "SHIFT_STARTING_REMINDER" -> {
      nId?.let {
        startActivity(
          Intent(this, ShiftDetailsActivity::class.java)
            .putExtra(
              "shift_id",
              it
            )
            .putExtra(
              "shift_assigned",
              assigned
            )
        )
      }
    }
    "SHIFT_REQUEST", "BULK_SHIFT_REQUEST", "PENDING_SHIFT_6H_REMINDER", "PENDING_SHIFT_24H_REMINDER"
    -> {
      startActivity(
        Intent(this, NotificationsActivity::class.java)
          .putExtra(
            "shift_request_id",
            nId
          )
      )
    }
    "CREDENTIAL" -> {
      startActivity(Intent(this, CredentialsActivity::class.java))
    }
    "Unassigned" -> {
      startActivity(
        Intent(this, MyScheduleActivity::class.java)
      )
    }
    "JOB-REQUEST" -> {
      startActivity(
        Intent(this, JobRequestActivity::class.java)
      )
    }
    "MESSAGE_CENTER" -> {
      startActivity(
        Intent(this, MessageCenterActivity::class.java)
          .putExtra(
            "conversation_type",
            "type_notification"
          )
          .putExtra(
            "sid",
            nId
          )
      )
    }
  }
}

fun Context.createTempImageFile(
  fileNamePrefix: String? = null,
  fileExtension: String? = null
): File {
  // The default prefix includes the current time and the default suffix is ".png". The file is
  // deleted when the virtual machine exits.
  return File.createTempFile(
    fileNamePrefix ?: "ACME_${System.currentTimeMillis()}",
    ".${fileExtension ?: "png"}", cacheDir
  ).apply {
    createNewFile()
    deleteOnExit()
  }
}

fun Context.getTempFileUri(): Uri {
  val tempFile = createTempImageFile()
  // The authority must match a FileProvider declared in the manifest, or getUriForFile throws
  // IllegalArgumentException.
  return FileProvider.getUriForFile(
    applicationContext,
    "com.melvovan.nurseapp.provider",
    tempFile
  )
}

/**
 * Returns true when no descriptor opens or when PdfRenderer throws IOException, and false
 * otherwise. The descriptor is closed before returning in every case where it opened.
 */
fun Context.isInvalidPdf(uri: String): Boolean {
  var invalid = true
  val fileDescriptor = contentResolver.openFileDescriptor(Uri.parse(uri), "r")
  if (fileDescriptor != null) {
    try {
      PdfRenderer(fileDescriptor)
    } catch (e: SecurityException) {
    } catch (e: IOException) {
      return invalid
    } finally {
      fileDescriptor.close()
    }
    invalid = false
  }
  return invalid
}

/**
 * With usePath, the text after the last dot is taken as the extension. Otherwise the URL parser of
 * MimeTypeMap is tried first, and the last-dot split is used only when it returns null.
 */
fun String?.getMimeType(usePath: Boolean): String? {
  val extension = if (usePath) {
    this?.substringAfterLast('.')
  } else {
    MimeTypeMap.getFileExtensionFromUrl(this) ?: this?.substringAfterLast('.')
  }
  return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
}

fun String.isUnsupportedUpload(): Boolean {
  // Returns false only when the MIME type names jpg, jpeg or png and names neither pdf nor doc.
  // For example, "a.png" maps to image/png and gives false, "a.pdf" gives true, and an unknown
  // extension gives true.
  return this.getMimeType(false).let {
    it == null || it.contains("pdf") ||
      it.contains("doc") || !(
      it.contains(
        "jpg"
      ) || it.contains("jpeg") || it.contains("png")
      )
  }
}

fun bindDocumentPreview(
  binding: DocumentSectionBinding,
  url: String,
  showDeleteButton: Boolean
) {
  with(binding.upload) {
    retryBtn.visibility = View.GONE
    scanAndUploadGrp.visibility = View.GONE
    docUploadedGrp.visibility = View.VISIBLE
    docUploadingGrp.visibility = View.GONE

    // An image URL gets a thumbnail and its own delete button. Any other URL gets the
    // uploaded-document group and its delete button. Both delete buttons are shown only when
    // showDeleteButton is true.
    thumbnailGrp.visibility = if (!url.isUnsupportedUpload()) View.VISIBLE else View.GONE
    docUploadedGrp.visibility = if (url.isUnsupportedUpload()) View.VISIBLE else View.GONE
    deleteThumbnailBtn.visibility =
      if (showDeleteButton && !url.isUnsupportedUpload()) View.VISIBLE else View.GONE
    deleteUploadedDocBtn.visibility =
      if (showDeleteButton && url.isUnsupportedUpload()) View.VISIBLE else View.GONE

    if (!url.isUnsupportedUpload()) {
      // Glide shows the placeholder until the image at the URL has loaded into the thumbnail.
      Glide.with(thumbnail)
        .load(url)
        .placeholder(R.drawable.ic_credential_placeholder)
        .into(thumbnail)
    }
  }
}

/**
 * Restores the empty scan-and-upload state: every uploaded, uploading, thumbnail and retry view is
 * hidden, and the label and format text are reset.
 */
fun resetUploadView(binding: DocumentSectionBinding, label: Int) = with(binding) {
  title.setText(label)
  upload.apply {
    thumbnailGrp.visibility = View.GONE
    docUploadingGrp.visibility = View.GONE
    docUploadedGrp.visibility = View.GONE
    deleteUploadedDocBtn.visibility = View.GONE
    retryBtn.visibility = View.GONE
    scanAndUploadGrp.visibility = View.VISIBLE
    deleteThumbnailBtn.visibility = View.GONE
    deleteUploadedDocBtn.visibility = View.GONE
    scanLabel.setText(R.string.upload)
    supportedFormats.setText(R.string.predefined_format_msg)
  }
}

fun AutoCompleteTextView.setDropdownItems(items: ArrayList<String>) {
  val stringAdapter = ArrayAdapter(this.context, android.R.layout.simple_list_item_1, items)
  // The listener built from this view is set together with the adapter, so each call also replaces
  // any earlier dismiss listener.
  this.setOnDismissListener(DismissFocusClearListener(this))
  this.setAdapter(stringAdapter)
}

fun TextView.highlightMatches(query: String) {
  // Matching runs against a lowercased copy, while the spans are set on the original text.
  val text = this.text.toString().lowercase(Locale.ROOT)

  var position = text.indexOf(query)
  val sb = SpannableString(this.text)

  var offset = 0
  while (offset < text.length && position != -1) {
    // Searching from position + 1 finds overlapping matches: in "aaa", the query "aa" is
    // highlighted at 0 and at 1. For "abcab" and "ab", the spans are set at 0 to 2 and at 3 to 5.
    position = text.indexOf(query, offset)

    if (position == -1) {
      break
    } else {
      val length = query.length
      val color = BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorDarkGrey))
      sb.setSpan(color, position, position + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      this.setText(sb, TextView.BufferType.SPANNABLE)
    }

    offset = position + 1
  }
}

fun createDatePicker(
  scheduledStartTime: String?,
  isDOB: Boolean = true,
  isStartDate: Boolean = false,
  titleText: Int = R.string.date_of_birth,
  validateEndDate: Boolean = false,
  hideTitle: Boolean = false
): MaterialDatePicker<Long> {
  // For example, on 10 March 2025 a DOB picker gets 10 March 2007, a start-date picker gets today,
  // and any other picker gets 11 March 2026.
  val calendar = Calendar.getInstance()
  Log.d("INVALID DATE", "getDayPicker:time: " + Calendar.getInstance().time + " ")
  // Pickers other than start dates and DOBs move one day ahead before the year shift. For a DOB
  // this gives today minus 18 years.
  calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + if (isStartDate || isDOB) 0 else 1
  calendar.roll(Calendar.YEAR, if (isDOB) -18 else if (isStartDate) 0 else 1)
  // A DOB may be any day up to 18 years ago, and none after.
  val bornBy = DateValidatorPointBackward.before(calendar.timeInMillis)

  val builder = MaterialDatePicker.Builder.datePicker()
  // With no scheduled time, the computed day is both the first month shown and the earliest
  // selectable date; for a DOB, the month opened at and the latest selectable date.
  return if (scheduledStartTime == null) {
    // For a DOB, the range ends at the computed day and the picker opens there. For anything else,
    // the range and the validator both start at the computed day.
    val constraintsBuilderRange: CalendarConstraints.Builder =
      if (isDOB) CalendarConstraints.Builder().setEnd(calendar.timeInMillis).setOpenAt(calendar.timeInMillis).setValidator(bornBy)
      else CalendarConstraints.Builder().setStart(calendar.timeInMillis).setValidator(
        DateValidatorPointForward.from(
          calendar
            .timeInMillis
        )
      )
    builder.apply {
      setTitleText(titleText)
      setCalendarConstraints(constraintsBuilderRange.build())
    }.build()
  } else {
    // The parsed start time sets the first month shown (for a DOB, the month opened at) and is
    // preselected in the picker.
    val startDate = DateTimeUtils.parseDateMillis(scheduledStartTime)
    val constraintsBuilderRange: CalendarConstraints.Builder =
      (if (isDOB) CalendarConstraints.Builder().setEnd(calendar.timeInMillis) else CalendarConstraints.Builder().setStart(startDate))
        .setValidator(
          if (validateEndDate) DateValidatorPointBackward.before(
            Calendar.getInstance().apply {
              add(Calendar.DATE, -1)
            }.timeInMillis
          )
          else if (isDOB) bornBy
          else DateValidatorPointForward.from(calendar.timeInMillis)
        )

    builder.apply {
      setTitleText(titleText)
      setCalendarConstraints(constraintsBuilderRange.build())
      setSelection(startDate)
    }.build()
  }
}

/**
 * Every value is stored as a string. A null value becomes the text "null".
 */
fun Map<String, Any?>.toBundle(): Bundle = Bundle(0).apply {
  forEach { (key, value) ->
    putString(key, value.toString())
  }
}

fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(
      this,
      drawableId
    )

@JvmName("getDrawableCompatOf")
fun getDrawableCompat(context: Context, @DrawableRes drawableId: Int): Drawable? = context.getDrawableCompat(drawableId)

fun String.isInvalidEmail(): Boolean = !Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The range is inclusive: length 7 gives true, and lengths 8 and 34 give false.
 */
internal fun String.isPasswordLengthInvalid(): Boolean = this.length !in 8..34

fun String.isLengthTen(): Boolean = this.length == 10

/**
 * @param context The Context to access system services and resources.
 * @param resourceIds Array of resource IDs to be resolved as strings.
 * @return List of resolved string resources.
 */
fun resolveStrings(context: Context, @StringRes vararg resourceIds: Int): ArrayList<String> {
  return resourceIds.mapTo(ArrayList(resourceIds.size)) { context.getString(it) }
}

/**
 * Returns whether the live point is within the permitted distance, together with the distance in
 * meters. A distance of 80 m against a limit of 100 gives (true, 80).
 */
fun LatLng.checkLocationWithin(
  liveLatLng: LatLng,
  permittedDistanceInMeters: Float
): Pair<Boolean, Float> {
  val locationStatic = Location("Static Location").apply {
    latitude = this@checkLocationWithin.latitude
    longitude = this@checkLocationWithin.longitude
  }

  val locationLive = Location("Live Location").apply {
    latitude = liveLatLng.latitude
    longitude = liveLatLng.longitude
  }

  val distance = locationStatic.distanceTo(locationLive)
  return Pair(distance <= permittedDistanceInMeters, distance)
}

/**
 * AppErrors pass through unchanged. I/O and Play services API failures become NetworkError with
 * their message. Anything else, null included, becomes ApiError with the localized message, which
 * is null when e is null.
 */
fun mapException(e: Exception?): AppError =
  when (e) {
    is AppError -> e
    is IOException -> NetworkError(e.message)
    is ApiException -> NetworkError(e.message)
    else -> ApiError(e?.localizedMessage, null)
  }

/** mapException in the receiver form some callbacks use. */
@JvmName("mapThisException")
fun Exception.mapException(): AppError = mapException(this)

// Short name of the default time zone, or the system's short display name for unlisted zones
fun getTimeZoneAbbreviation(): String {
  val timeZone = AppTimeZone.values().firstOrNull { it.id == TimeZone.getDefault().id }
  return if (timeZone != null) {
    // The mapping depends on the declaration order of AppTimeZone, so reordering its entries
    // changes the result. Ordinals 0 and 11 both give "MST", and any other unlisted ordinal
    // throws.
    when (timeZone.ordinal) {
      0, 11 -> "MST"
      1 -> "ART"
      2 -> "BRT"
      3 -> "EST"
      4 -> "NST"
      5 -> "CST"
      6 -> "AKST"
      7 -> "AST"
      8 -> "PST"
      9 -> "PET"
      10 -> "COT"
      12 -> "CLT"
      else -> throw NoWhenBranchMatchedException()
    }
  } else {
    TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
  }
}

// First author other than the given one among the first ten messages
fun ArrayList<Message>.getRecentOtherAuthor(author: String?): String? {
  // Returns null for an empty list, or when none of the first ten messages has a different author.
  if (!isEmpty()) {
    val limit = if (size < 10) size else 10
    for (index in 0 until limit) {
      if (get(index).author != author) {
        return get(index).author
      }
    }
  }
  return null
}

fun Context.hasPermission(permission: String): Boolean =
  ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun ApplyTimeOffActivity.hideKeyboard() {
  // The decor view's window token hides the keyboard whatever view currently holds focus.
  val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadHtmlResource(resourceId: Int) {
  settings.javaScriptEnabled = true
  settings.allowContentAccess = true
  settings.allowFileAccess = true
  // The Android resource base URL lets relative references in the HTML resolve against the app's
  // resources. JavaScript and file and content access are enabled first.
  loadDataWithBaseURL(
    "file:///android_res/",
    context.getString(resourceId),
    "text/html; charset=utf-8",
    "UTF-8",
    null
  )
}
