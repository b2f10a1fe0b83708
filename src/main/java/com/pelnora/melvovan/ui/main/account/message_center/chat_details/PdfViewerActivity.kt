package com.pelnora.melvovan.ui.main.account.message_center.chat_details

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat2.DialogDismissFinishListener
import app.chat2.PasswordConfirmListener
import app.chat2.SwitchClickListener
import com.melvovan.nurseapp.R

/**
 * Shows a PDF (extra "file_uri", titled by extra "file_name") page by page with PdfRenderer. A
 * PDF the renderer cannot open asks for its password; the platform renderer opens no encrypted
 * PDF, so a second failure says so and closes the screen.
 */
class PdfViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        findViewById<TextView>(R.id.pdfTitleTv)!!.text = intent.getStringExtra("file_name")
        findViewById<ImageView>(R.id.pdfBackBtn)!!.setOnClickListener(SwitchClickListener(this, 0))
        val uri = intent.getStringExtra("file_uri")
        if (uri == null) finish() else loadPdf(uri, null)
    }

    /** Open while the screen shows, so that each page is drawn only when it scrolls into view. */
    private var renderer: PdfRenderer? = null

    /** Shows the PDF at [uri] a page at a time; a [password] marks the second try. */
    fun loadPdf(uri: String, password: String?) {
        val pages = findViewById<RecyclerView>(R.id.pdfPagesRv)!!
        try {
            val fd = contentResolver.openFileDescriptor(Uri.parse(uri), "r")!!
            renderer = try { PdfRenderer(fd) } catch (e: Exception) { fd.close(); throw e }
            pages.adapter = PdfPageAdapter(renderer!!, resources.displayMetrics.widthPixels.coerceAtLeast(1))
        } catch (e: SecurityException) {
            if (password == null) askPassword(uri) else cannotOpen()
        } catch (e: Exception) {
            cannotOpen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        renderer?.close()
    }

    private fun askPassword(uri: String) {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            hint = getString(R.string.password)
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.pdf_password_protected)
            .setView(input)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, PasswordConfirmListener(input, this, uri))
            .setNegativeButton(android.R.string.cancel, DialogDismissFinishListener(this))
            .show()
    }

    private fun cannotOpen() {
        AlertDialog.Builder(this)
            .setMessage(R.string.pdf_cannot_open)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, DialogDismissFinishListener(this))
            .show()
    }
}

/** One page a row, drawn [width] pixels wide when its row is bound. */
private class PdfPageAdapter(private val renderer: PdfRenderer, private val width: Int) :
    RecyclerView.Adapter<PdfPageAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount() = renderer.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(ImageView(parent.context).apply {
        adjustViewBounds = true
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { bottomMargin = 8 }
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        renderer.openPage(position).use { page ->
            val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            holder.image.setImageBitmap(bitmap)
        }
    }
}
