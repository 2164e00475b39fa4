/*
 * Turns an ImageRequest and a resolved Size into decoding Options, and builds ErrorResults for
 * failed requests. A hardware bitmap policy is chosen once from the SDK level, then consulted by
 * createOptions, which may downgrade the requested config, disable network fetching, forbid RGB565
 * or force FIT scaling. The companion extensions pick the error drawable and decide whether a
 * hardware config may be used for a request's target.
 */
package request

import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import coil.request.NullRequestDataException
import app.device.DeviceInfo
import loader.ImageLoader
import view.size.Dimension
import view.size.Scale
import view.size.Size
import target.ViewTarget
import util.Bitmaps
import util.HardwareBitmapService
import util.HardwareBitmaps
import util.ImmutableHardwareBitmapService
import util.Requests
import util.SystemCallbacks
import util.Utils

/** Creates a request's [Options] and [ErrorResult]s. */
class RequestFactory(
    val imageLoader: ImageLoader,
    val systemCallbacks: SystemCallbacks
) {

    /**
     * Chosen once at construction: API 26 and 27 use a DeviceInfo instance, later versions a fixed
     * service built with true.
     */
    val bitmapPolicy: HardwareBitmapService = when {
        // Below API 26, or when HardwareBitmaps.IS_DEVICE_BLOCKED is set, the service is built
        // with false.
        SDK_INT >= Build.VERSION_CODES.O && !HardwareBitmaps.IS_DEVICE_BLOCKED -> when (SDK_INT) {
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> DeviceInfo()
            else -> ImmutableHardwareBitmapService(true)
        }
        else -> ImmutableHardwareBitmapService(false)
    }

    fun createOptions(request: ImageRequest, size: Size): Options {
        // The requested config survives only if transformations allow it, the request and target
        // allow it, and the policy allows hardware for this size; for example a transformed
        // request whose config is outside VALID_TRANSFORMATION_CONFIGS falls back to ARGB_8888.
        val config = if ((request.transformations.isEmpty() || request.bitmapConfig in Utils.VALID_TRANSFORMATION_CONFIGS) &&
            request.isConfigAllowed(request.bitmapConfig) && bitmapPolicy.allowHardwareMainThread(size)) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }

        // Network fetching is disabled while offline.
        val networkCachePolicy = if (systemCallbacks.isOnline) request.networkCachePolicy else CachePolicy.DISABLED

        // RGB565 stays allowed only when requested, no transformations apply and the final config
        // is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 &&
            request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        // The request's scale applies only when both dimensions are defined; any Undefined side
        // forces FIT.
        val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) {
            request.scale
        } else {
            Scale.FIT
        }

        return Options(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            size = size,
            scale = scale,
            allowInexactSize = Requests.allowInexactSize(request),
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha,
            diskCacheKey = request.diskCacheKey,
            headers = request.headers,
            tags = request.tags,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = networkCachePolicy
        )
    }

    companion object {

        @JvmStatic
        fun ImageRequest.errorResult(throwable: Throwable): ErrorResult {
            // A NullRequestDataException prefers the fallback drawable and uses the error drawable
            // only when no fallback resolves; every other throwable uses the error drawable.
            val drawable = if (throwable is NullRequestDataException) {
                Requests.getDrawableCompat(this, fallbackDrawable, fallbackResId, defaults.fallback)
                    ?: Requests.getDrawableCompat(this, errorDrawable, errorResId, defaults.error)
            } else {
                Requests.getDrawableCompat(this, errorDrawable, errorResId, defaults.error)
            }
            return ErrorResult(
                drawable = drawable,
                request = this,
                throwable = throwable
            )
        }

        @JvmStatic
        fun ImageRequest.isConfigAllowed(config: Bitmap.Config): Boolean {
            // Non-hardware configs are always allowed; a hardware config also needs allowHardware.
            return if (Bitmaps.isHardware(config)) {
                if (!allowHardware) {
                    false
                } else {
                    when (val target = target) {
                        is ViewTarget<*> -> {
                            val view = target.view
                            // A view target passes when it is not yet attached or when it is
                            // hardware accelerated; any other target type passes.
                            !view.isAttachedToWindow || view.isHardwareAccelerated
                        }
                        else -> true
                    }
                }
            } else true
        }
    }
}
