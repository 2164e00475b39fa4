/*
 * A click handler that writes the QR bitmap as a PNG to the app cache and passes it to the share
 * chooser through a FileProvider uri.
 */
package app.qr.share

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import app.binding.BottomShareQrBinding
import logging.ErrorLogger

/**
 * Shares the eSIM's QR code as a picture, so it can be scanned from another device to install the
 * eSIM; without a picture there is nothing to share.
 */
class AddressMapper(
    private val binding: BottomShareQrBinding,
    private val fragment: ShareQrBottomSheetFragment,
    private val qrCodeBitmap: Bitmap?,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // The debounce check comes first, so a tap with no bitmap still starts the 750 ms window.
        if (System.currentTimeMillis() - lastClickTime <= 750L) return
        lastClickTime = System.currentTimeMillis()
        val bitmap = qrCodeBitmap ?: return
        val context = binding.root.context
        try {
            // The same file name is reused, so each share overwrites the previous picture.
            val file = File(File(context.cacheDir, "qr").apply { mkdirs() }, "esim_qr.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority must match the provider declared for this package; a mismatch throws
            // and is logged below.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            // Without the read grant flag, the receiving app cannot open the uri.
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(send, null))
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
