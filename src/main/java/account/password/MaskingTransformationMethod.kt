package account.password

import android.text.method.PasswordTransformationMethod

/**
 * Shows a password field's characters as dots.
 */
class MaskingTransformationMethod : PasswordTransformationMethod()
