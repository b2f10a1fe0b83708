package app.dalvarex

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.databinding.CredentialUploadBinding

/** The expiry date label of the upload sheet, reached through the sheet's generic binding. */
val ViewBinding.tvDate: TextView?
    get() = (this as? CredentialUploadBinding)?.expiry
