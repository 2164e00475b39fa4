/*
 * A function object that normalizes a string by passing it to TextUtils2.normalize.
 */
package app.personaldata

import app.accountsettings.TextUtils2

object TextNormalizer : (String) -> String {
    override fun invoke(text: String): String {
        return TextUtils2.normalize(text)
    }
}
