/*
 * Shows a signature-capture screen: onCreate inflates the layout, checks that each required child
 * view exists and builds a SignatureBinding from them. It then sets the toolbar title, the back
 * action, the stroke colour and the clear and submit handlers. The lateinit binding is usable only
 * after onCreate returns without throwing.
 */
package com.pelnora.melvovan.ui.profile_setup.dalvarex.forms

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.chat2.PopupActionClickListener
import app.databinding.SignatureBinding
import app.databinding.LayoutToolbarCommonBinding
import app.handlers.ActionClickListener
import app.listeners.FieldClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.divider.MaterialDivider
import nsmarinro.librarysignature.SignatureView

class SignatureActivity : AppCompatActivity() {
    private lateinit var binding:SignatureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and its children are then looked up by id one
        // at a time.
        val view = layoutInflater.inflate(R.layout.activity_signature, null, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.clearBtn
        // Each lookup sits inside the previous null check and sets missingId first, so any failure
        // falls through to the throw with the id that was absent.
        val clearButton: Button? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clearBtn)
        if (clearButton != null) {
            missingId = R.id.divider
            val divider: MaterialDivider? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.signatureGrp
                val signatureGroup: Group? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.signatureGrp)
                if (signatureGroup != null) {
                    missingId = R.id.signatureView
                    val signatureView: SignatureView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.signatureView)
                    if (signatureView != null) {
                        missingId = R.id.submitBtn
                        val submitButton: Button? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.submitBtn)
                        if (submitButton != null) {
                            missingId = R.id.toolbar
                            val toolbarView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar)
                            if (toolbarView != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val root = view as ConstraintLayout
                                binding = SignatureBinding(root, clearButton, signatureView, submitButton, LayoutToolbarCommonBinding.bind(toolbarView))
                                setContentView(root)

                                binding.toolbar.toolbarTitleText.setText(R.string.signature)
                                binding.toolbar.backButton.setOnClickListener(FieldClickListener(this, 3))

                                // Clears any stroke left in the path and requests a redraw so the
                                // pad starts blank; the safe call skips the reset when path is
                                // null.
                                binding.signatureView.path?.reset()
                                binding.signatureView.invalidate()

                                binding.signatureView.pathColor = ContextCompat.getColor(this, R.color.colorBlueVariantLight)

                                // The clear and submit handlers get the same binding, so they act
                                // on the same SignatureView.
                                binding.clearButton.setOnClickListener(PopupActionClickListener(binding, 3))

                                binding.submitButton.setOnClickListener(ActionClickListener(1, binding, this))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if clearBtn and divider exist but
        // signatureGrp does not, the message names signatureGrp.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
