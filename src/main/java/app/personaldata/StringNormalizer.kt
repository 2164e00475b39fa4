/*
 * A function object that passes any string to TextUtils2.normalize and returns the result.
 */
package app.personaldata

import app.accountsettings.TextUtils2

object StringNormalizer : (String) -> String {
    override fun invoke(string: String) =
            TextUtils2.normalize(string)
}
