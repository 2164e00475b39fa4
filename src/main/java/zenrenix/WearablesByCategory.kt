package zenrenix

data class WearablesByCategory(
    val wearables: Map<String, List<Wearable>>
) {
    /**
     * The annotation values fix each type's serialized form, independent of enum order.
     */
    enum class WearableType {
        @fg.b_2("0")
        HEADPHONES,
        @fg.b_2("1")
        WATCH
    }
    data class Wearable(
        val brand: String?,
        val name: String?,
        val type: WearableType?,
        val uuid: String?
    )
}
