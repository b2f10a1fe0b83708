/*
 * Compose screen pieces for changing a benefit enrolment: a read-only summary of the current plan,
 * a list of other options, and, once an option is picked, dependent sections, a reason field, a
 * document upload and the date the change applies. All form state lives in EnrolmentViewModel, and
 * these functions only read it and write to it. Every handler that edits the form follows the same
 * order: write the new state, call updateFormValidity, then pass isFormValid to checkSaveBtnState
 * so the host can enable or disable its save action. Editing starts only when optionItem sets
 * isEditing, which makes enrolmentSection show the lower half of the form.
 */
package app.banking.benefits

import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import dependents.AddDependentSection
import app.filepicker.FilePickerContract
import app.util.AndroidUtils
import theme.SecondaryTextColor
import theme.ThemeHolder
import utils.TextStyleUtils
import utils.clearFocusOnKeyboardDismiss
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Reason box bound to viewModel.enteredText, with a hard limit of 150 characters.
 */
@Composable
fun reasonInput(viewModel: EnrolmentViewModel,checkSaveBtnState: (Boolean) -> Unit) {
    val enteredText = viewModel.enteredText.value

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(SecondaryTextColor.border, shape = RoundedCornerShape(4.dp))
            .padding(8.dp)
    ) {
        Text(
            text = AndroidUtils.getStringResource(R.string.reason_for_changing),
            color = SecondaryTextColor.text,
            style = ThemeHolder.typography.subtitle2
        )

        TextField(
            value = enteredText,
            onValueChange = { newText ->
                if (newText.length <= 150) {
                    viewModel.enteredText.value = newText
                    // Runs after the text is stored so the isFormValid read on the next line
                    // already reflects the new reason.
                    viewModel.updateFormValidity()
                    checkSaveBtnState.invoke(viewModel.isFormValid.value)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clearFocusOnKeyboardDismiss()
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .padding(start = 8.dp, end = 8.dp),
            textStyle = ThemeHolder.typography.caption,
            placeholder = { Text(text = "") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            colors = TextFieldDefaults.textFieldColors(
                textColor = SecondaryTextColor.text,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )


    }
}

/**
 * Builds the whole enrolment form. The current selection always shows. The option list shows only
 * when options is non-null and non-empty. Dependents, reason, upload and effective date show only
 * while viewModel.isEditing is true.
 */
@Composable
fun enrolmentSection(
    details: OptedBenefitDetails,
    options: List<EnrolmentOption>?,
    viewModel: EnrolmentViewModel,
    showSnackBar: (Int) -> Unit,checkSaveBtnState: (Boolean) -> Unit,
    onAddMoreClick: (type: String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = 25.dp)
    ) {
        currentSelection(details)
        if (!options.isNullOrEmpty()) {
            optionList(options, viewModel,checkSaveBtnState)
        }
        if (viewModel.isEditing.value){
            // Both values read the same EnrolmentOption from selectedPlan. If no plan is selected,
            // both are null and no dependent section is drawn.
            val selectedOption = viewModel.selectedPlan.value?.second
            val benefits = viewModel.selectedPlan.value?.second

            // One AddDependentSection per relation type the selected option lists. The limit is
            // chosen by type: "PARENT" uses maxNoOfParents, "CHILDREN" uses maxNoOfChildren,
            // "SPOUSE" uses maxNoOfSpouse, and any other string gets 0.
            benefits?.dependentRelation?.forEach { type ->
                val maxNo = when (type) {
                    "PARENT" -> selectedOption?.maxNoOfParents
                    "CHILDREN" -> selectedOption?.maxNoOfChildren
                    "SPOUSE" -> selectedOption?.maxNoOfSpouse
                    else -> 0
                }
                // Passes only the dependents whose type matches this section. The list is null
                // when viewModel.dependents is null.
                val dependentList = viewModel.dependents.value
                    ?.filter { it.type == type }
                AddDependentSection(
                    type,
                    maxNo,
                    viewModel,
                    dependentList,checkSaveBtnState = checkSaveBtnState,
                    onAddMoreClick = onAddMoreClick
                )
            }

            // Changes take effect on the first day of next month
            val currentDate = Calendar.getInstance()

            // Both fields are set before the calendar is read, so Calendar resolves them together.
            // A date in any month gives the 1st of the following month, and December rolls into
            // January of the next year because the default calendar is lenient.
            currentDate.set(Calendar.MONTH, currentDate.get(Calendar.MONTH) + 1)
            currentDate.set(Calendar.DAY_OF_MONTH, 1)

            // Uses the device locale, so the month name is spelled out in the user's language,
            // with an unpadded day and a four-digit year.
            val dateFormatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
            val formattedDate = dateFormatter.format(currentDate.time)
            reasonInput(viewModel,checkSaveBtnState)

            documentUpload(viewModel, showSnackBar,checkSaveBtnState)

            Text(
                text = AndroidUtils.getStringResourceFormatted(R.string.your_change_will_applicable_from, formattedDate),
                modifier = Modifier
                    .padding(start = 17.dp, top = 16.dp, end = 17.dp)
                    .fillMaxWidth(),
                color = SecondaryTextColor.accent,
                style = ThemeHolder.typography.body2.copy(fontSize = 12.sp, lineHeight = 15.sp)
            )
        }

    }
}

/**
 * One selectable card for an option. It counts as selected when its id equals the first element of
 * viewModel.selectedPlan.
 */
@Composable
fun optionItem(option: EnrolmentOption, viewModel: EnrolmentViewModel, checkSaveBtnState: (Boolean) -> Unit) {
    val selectedId = viewModel.selectedPlan.value?.first

    val isSelected = option.id == selectedId

    val borderWidth = 1.5f.dp

    // The border is always drawn at 1.5dp. Unselected cards use white on a white background, so
    // only the selected card looks outlined.
    val borderColor = if (isSelected) SecondaryTextColor.selected else Color.White

    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .background(Color.White)
            .fillMaxWidth()
            .border(borderWidth, borderColor, shape = RoundedCornerShape(4.dp))
            .clickable {
                // Picking an option stores the (id, option) pair and discards everything entered
                // for the previous choice. That means dependent pairs, reason text, attached file
                // and the upload flag are all cleared, so switching options never carries old
                // inputs over.
                viewModel.selectedPlan.value = option.id to option
                viewModel.dependentPairs.clear()
                viewModel.isEditing.value = true
                viewModel.enteredText.value = ""
                viewModel.selectedFile.value = null
                viewModel.isAgreed.value = false
                // Validity is recomputed after the reset, so the save state matches the now-empty
                // form.
                viewModel.updateFormValidity()
                checkSaveBtnState.invoke(viewModel.isFormValid.value)
            }
            .padding(8.dp)
    ) {
        Text(
            text = option.name,
            color = SecondaryTextColor.text,
            style = ThemeHolder.typography.subtitle1
        )

        // maxLives serves as both the plural quantity and the format argument. It picks the
        // singular or plural form and also inserts the number beside the formatted price.
        Text(
            text = AndroidUtils.getStringResourceFormatted(
                R.string.enrollment_option_lives_and_price,
                option.formattedPrice,
                pluralStringResource(
                    R.plurals.lives_count,
                    option.maxLives,
                    option.maxLives
                )
            ),
            modifier = Modifier.padding(top = 4.dp),
            color = SecondaryTextColor.price,
            style = ThemeHolder.typography.caption
        )

    }
}
/**
 * Section header followed by one optionItem per option, in the order of the given list.
 */
@Composable
fun optionList(options: List<EnrolmentOption>, viewModel: EnrolmentViewModel,checkSaveBtnState: (Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(color = SecondaryTextColor.border, shape = RoundedCornerShape(4.dp))
            .padding(8.dp)
    ) {
        Text(
            text = AndroidUtils.getStringResource(R.string.select_other_enrollment_option),
            color = SecondaryTextColor.text,
            style = ThemeHolder.typography.subtitle2
        )
        options.forEach { option ->
            optionItem(option,viewModel,checkSaveBtnState)
        }
    }
}

/**
 * Read-only summary of the plan already held, taken from OptedBenefitDetails. It does not touch
 * the view model.
 */
@Composable
fun currentSelection(details: OptedBenefitDetails) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(SecondaryTextColor.border, shape = RoundedCornerShape(4.dp))
            .padding(8.dp)
    ) {
        Text(
            text = AndroidUtils.getStringResource(R.string.current_selection),
            color = SecondaryTextColor.text,
            style = ThemeHolder.typography.subtitle2
        )

        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(SecondaryTextColor.lightBackground, shape = RoundedCornerShape(4.dp))
                .padding(10.dp)
        ) {
            Text(
                text = details.benefitName,
                color = SecondaryTextColor.text,
                style = ThemeHolder.typography.subtitle1
            )

            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight 2 against the price's weight 1 gives the plan and enrolment names two
                // thirds of the row. Long names wrap instead of pushing the price off screen.
                Text(
                    text = AndroidUtils.getStringResourceFormatted(
                        R.string.opted_benefit_detail,
                  details.planName,
                   details.enrolmentName
                    ),
                    modifier = Modifier
                        .weight(2f),
                    color = SecondaryTextColor.price,
                    style = ThemeHolder.typography.caption
                )

                // The monthly cost goes through TextStyleUtils.formatCurrency before being put
                // into the string resource, and it is right-aligned in its third of the row.
                Text(
                    text = AndroidUtils.getStringResourceFormatted(R.string.opted_plan_cost_per_month ,
                        TextStyleUtils.formatCurrency(details.enrolmentPrice)),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    color = SecondaryTextColor.price,
                    textAlign = TextAlign.End,
                    style = ThemeHolder.typography.caption.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
/**
 * Upload area for one supporting file. It opens FilePickerContract and checks the returned file.
 * viewModel.isAgreed works as the "file attached" flag that switches between the upload button and
 * a chip with the file name and a remove icon.
 */
@Composable
fun documentUpload(viewModel: EnrolmentViewModel,showSnackBar: (Int) -> Unit,checkSaveBtnState: (Boolean) -> Unit) {

    val context = LocalContext.current

    // Holds only the name shown on the chip. It is remembered in this composition, while the File
    // itself is kept in viewModel.selectedFile.
    val image1SelectedFile = remember { mutableStateOf<String?>(null) }
    val typeImage = "type_image"
    // Accepts the picked file only when it is readable and at most 10 MB
    val onFileResult2: (File?) -> Unit = { file ->
        if (file != null && file.length() > 0) {
            // A null file, or one whose length is 0, never gets here and shows the broken-file
            // snackbar. Past that check, size is measured in mebibytes: 10,485,760 bytes gives
            // exactly 10.0 and is accepted, while one more byte is rejected.
            val fileSize = if (!file.exists()) 0.0 else file.length().toDouble()
            val sizeInMB = fileSize / 1024 / 1024
            if (sizeInMB <= 10.0) {
                viewModel.selectedFile.value = file
                // Setting isAgreed switches the UI below from the upload button to the file chip
                // on the next recomposition.
                viewModel.isAgreed.value = true;
                image1SelectedFile.value = file.name;
                viewModel.updateFormValidity()
                checkSaveBtnState.invoke(viewModel.isFormValid.value)

            } else {
                // Oversized files leave the stored file and the chip untouched and only show a
                // snackbar.
                showSnackBar.invoke(R.string.minimum_size)
            }
        } else {showSnackBar.invoke(R.string.selected_file_broken)}
    }
    // Registers the picker with the context and the image type tag. Whatever file the contract
    // returns is sent to onFileResult2.
    val selectImageLauncher1 = rememberLauncherForActivityResult(FilePickerContract(context, typeImage), onFileResult2)

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(SecondaryTextColor.border, shape = RoundedCornerShape(4.dp))
            .padding(8.dp),
    ) {
        Text(
            text = AndroidUtils.getStringResource(R.string.upload_document),
            color = SecondaryTextColor.text,
            style = ThemeHolder.typography.subtitle2
        )
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Chooses which half to draw: a true value shows the attached-file chip, a false value
            // shows the upload button.
            val value = viewModel.isAgreed.value
            if (value) {


                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .background(SecondaryTextColor.border, shape = RoundedCornerShape(4.dp))
                        .padding(8.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_pdf),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        contentScale = ContentScale.Crop
                    )

                    Text(
                        text = image1SelectedFile.value.orEmpty(),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(2f),
                        color = SecondaryTextColor.text,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeHolder.typography.body1,
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_close_grey),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable {
                                // Removing the file clears the flag, the shown name and the stored
                                // File together, then revalidates. This keeps the three from
                                // disagreeing.
                                viewModel.isAgreed.value = false
                                image1SelectedFile.value=null
                                viewModel.selectedFile.value=null
                                viewModel.updateFormValidity()
                                checkSaveBtnState.invoke(viewModel.isFormValid.value)
                            }
                            .weight(0.5f)
                            .align(Alignment.CenterVertically),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )


                }
            } else {
                // Tapping launches the picker with MIME types looked up for png, jpg, pdf and
                // docx. An extension MimeTypeMap cannot resolve gives null and is replaced, so the
                // array passed to the contract stays non-null with four entries.
                Row(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                selectImageLauncher1.launch(arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")?: "",MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")?: "",MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")?: "",MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")?: ""))
                            }
                        )
                        .background(SecondaryTextColor.border, shape = RoundedCornerShape(4.dp))
                        .padding(8.dp)
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_upload_docs),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )

                    Text(
                        text =  AndroidUtils.getStringResource(R.string.upload),
                        modifier = Modifier.padding(start = 10.dp),
                        color = SecondaryTextColor.text,
                        textAlign = TextAlign.Center,
                        style = ThemeHolder.typography.body1,
                    )

                }
            }

            // The supported-file note is drawn under both the button and the chip, whatever the
            // upload state.
            Text(
                text = AndroidUtils.getStringResource(R.string.supported_file_info),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = SecondaryTextColor.info,
                textAlign = TextAlign.Center,
                style = ThemeHolder.typography.body2
            )
        }

    }


}
