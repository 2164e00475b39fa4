/*
 * Shows an eSIM QR image in a bottom sheet. onViewCreated reads the ESimParams argument stored
 * under KEY_PARAMETERS and decodes its qr text from Base64 into a bitmap. That bitmap is loaded
 * into ivQr and passed to the install button's AddressMapper listener. A decoding failure is
 * logged and leaves the bitmap null instead of failing the sheet.
 */
package app.qr.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View

import androidx.fragment.app.Fragment

import be.undo.app.R

import app.binding.BottomShareQrBinding
import app.device.DeviceInfo
import logging.ErrorLogger
import app.ui.base.BaseBottomSheetDialogFragment

import coil.load

import timber.log.Timber

class ShareQrBottomSheetFragment() : BaseBottomSheetDialogFragment(R.layout.bottom_share_qr) {
    override val binding: BottomShareQrBinding by DeviceInfo.viewBinding(this, BindingFactory())

    override fun getBackgroundColorRes(): Int = R.color.bg_black2

    /**
     * Resolved on first use, with no locking. Throws IllegalArgumentException when the argument is
     * missing or is not an ESimParams, so the sheet must be created with that extra.
     */
    private val paramsLazy = lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(KEY_PARAMETERS)
        if (value !is ESimParams) {
            throw IllegalArgumentException(
                "Extra with key \"$KEY_PARAMETERS\" from type ${ESimParams::class.java.canonicalName} was not found"
            )
        }
        value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        val esimQrCode = paramsLazy.value.qr

        // Accepts either a data URI ("...,<base64>") or plain Base64 text
        val qrCodeBitmap: Bitmap? = try {
            val decodedBytes = try {
                // For "data:image/png;base64,AAAA" this decodes "AAAA". With no comma, index 1
                // throws and the fallback decodes the whole string.
                Base64.decode(esimQrCode.split(",")[1], Base64.DEFAULT)
            } catch (e: Exception) {
                Base64.decode(esimQrCode, Base64.DEFAULT)
            }
            // BitmapFactory returns null rather than throwing when the bytes are not an image, so
            // qrCodeBitmap can be null in either case.
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            Timber.tag("QR").e(e)
            null
        }

        binding.ivQr.load(qrCodeBitmap)
        // The listener receives the same, possibly null, bitmap that ivQr shows.
        binding.btnInstall.setOnClickListener(
            AddressMapper(
                binding = binding,
                fragment = this@ShareQrBottomSheetFragment,
                qrCodeBitmap = qrCodeBitmap
            )
        )

        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Clicks within 750 ms of the last accepted one are ignored, so a double tap closes
                // the sheet once. Because lastClickTime starts at 0, the first click always passes.
                if (System.currentTimeMillis() - lastClickTime > 750L) {
                    lastClickTime = System.currentTimeMillis()
                    dismiss()
                }
            }
        })
    }

    /**
     * Calls requireView, so the binding can be built only once the fragment's view exists.
     */
    private class BindingFactory : (Fragment) -> BottomShareQrBinding {
        override fun invoke(fragment: Fragment): BottomShareQrBinding {
            return BottomShareQrBinding.bind(fragment.requireView())
        }
    }

    companion object {
        const val KEY_PARAMETERS = "ShareQrBottomSheetFragment.args_parameters"
    }
}
