package navigation.dialogs

import com.github.terrakok.cicerone.androidx.Creator

/**
 * The dialog screen that [ApiCallWithDefaults.create] builds.
 */
class ApiCall(
    id: String?,
    fragmentFactory: Creator<*, *>,
) : ApiCallWithDefaults(id, fragmentFactory)
