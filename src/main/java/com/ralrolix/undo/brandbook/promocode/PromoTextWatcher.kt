package com.ralrolix.undo.brandbook.promocode

class PromoTextWatcher(private val view: PromoCodeView) : (String, String) -> Unit {
    /**
     * Typing "A" then "AB" sends nothing; "" to "A" sends entered, "A" to "" sends cleared.
     */
    override fun invoke(oldText: String, newText: String) {
        // Notify only when the field switches between empty and non-empty
        if (oldText.isEmpty() != newText.isEmpty()) {
            if (newText.isNotEmpty()) {
                view.promoListener?.onPromoEntered()
            } else {
                view.promoListener?.onPromoCleared()
            }
        }
    }
}
