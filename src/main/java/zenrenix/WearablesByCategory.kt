/*
 * Holds the wearable catalogue as models grouped under brand-name keys, with Gson reading each
 * model's type from a code.
 */
package zenrenix

data class WearablesByCategory(
    val wearables: Map<String, List<Wearable>>
) {
    enum class WearableType {
        @com.google.gson.annotations.SerializedName("0")
        HEADPHONES,
        @com.google.gson.annotations.SerializedName("1")
        WATCH
    }
    data class Wearable(
        val brand: String?,
        val name: String?,
        val type: WearableType?,
        val uuid: String?
    )
}
