/*
 * Enumerates screens, each paired with a fixed snake_case textName string that is unique across
 * entries. The enum has no methods, so any mapping from a string back to an entry has to compare
 * textName values. Ordinals follow declaration order, so inserting an entry shifts every later
 * ordinal.
 */
package screen

/**
 * textName is written out per entry rather than derived: SCREEN_HOME.name.lowercase() gives
 * "screen_home", while textName is "home".
 */
enum class Screen(val textName: String) {
    SCREEN_HOME("home"),
    /**
     * The string drops some underscores of the constant name: ITS_ME_WEB_VIEW maps to
     * "itsme_webview".
     */
    SCREEN_ITS_ME_WEB_VIEW("itsme_webview"),
    SCREEN_ENTER_LOGIN("enter_login"),
    SCREEN_PASS_CONFIRMATION("pass_confirmation"),
    SCREEN_PASSCODE_POP_IN("passcode_popin"),
    SCREEN_PASS_CREATION("pass_creation"),
    SCREEN_ENTER_PASS("enter_pass"),
    SCREEN_PASSWORD_CREATION("password_creation"),
    SCREEN_LOGIN_WITH_PASSWORD("login_with_password"),
    SCREEN_RESET_PASSWORD("reset_password"),
    SCREEN_ENTER_OTP("enter_otp"),

    SCREEN_TARIFF_DETAILS("tariff_details"),
    SCREEN_ORDER_SUMMARY("order_summary"),
    /**
     * This entry's string is "new_order_summary", not "final_order_summary", so the constant name
     * cannot be used to predict it.
     */
    SCREEN_FINAL_ORDER_SUMMARY("new_order_summary"),
    SCREEN_ENTER_ADDRESS("enter_address"),
    SCREEN_SHIPPING_CONFIRMATION("shipping_confirmation"),
    SCREEN_PERSONAL_DATA_CONFIRMATION("personal_data_confirmation"),
    SCREEN_PAYMENT_CONFIRMATION("payment_confirmation"),
    SCREEN_PAY_INVOICE("pay_invoice"),
    /**
     * Here the "_webview" suffix appears only in the string, not in the constant name.
     */
    SCREEN_PREPAYMENT("prepayment_webview"),
    SCREEN_SET_IBAN("set_iban"),
    SCREEN_DATE_PICKER("date_picker"),
    SCREEN_PERSONAL_DATA("personal_data"),
    SCREEN_PORT_IN_PICKER("port_in_picker"),
    SCREEN_PORT_IN_DETAILS("port_in_details"),
    SCREEN_SIM_LANG_PICKER("sim_lang_picker"),
    SCREEN_SPENDING_LIMIT_PICKER("spending_limit_picker"),
    SCREEN_EMAIL_CONFIRMATION("email_confirmation"),
    SCREEN_CHANGE_EMAIL("change_email"),
    SCREEN_ORDER_SUCCESS("order_success"),

    SCREEN_MAIN_SCREEN("main_screen"),
    SCREEN_SET_SIM_NAME("set_sim_name"),
    SCREEN_TARIFF_MENU("tariff_menu"),
    SCREEN_BRAND_PICKER("brand_picker"),
    SCREEN_MODEL_PICKER("model_picker"),
    SCREEN_CHANGE_TARIFF_CONFIRMATION("change_tariff_confirmation"),
    SCREEN_SPENDING_LIMIT_SUCCESS("spending_limit_success"),

    SCREEN_NETWORK_SERVICES("network_services"),

    SCREEN_ORDER_LIST("order_list"),
    SCREEN_PAYMENTS_MAIN("payments_main"),
    SCREEN_MANAGE_ADDONS("manage_addons"),
    SCREEN_SUCCESS_TARIFF_CHANGED("success_tariff_changed"),
    SCREEN_USAGE_HISTORY("usage_history"),
    SCREEN_STRIPE("stripe"),
    SCREEN_CALENDAR_PICKER("calendar_picker"),
    SCREEN_STRIPE_SUCCESS("stripe_success"),

    SCREEN_IBI_VILLAGE("ibi_village"),
    SCREEN_ABOUT_VILLAGE("about_village"),
    SCREEN_FOREST_ADDON("forest_addon"),
    SCREEN_EMISSION_DETAILS("emission_details"),
    SCREEN_USAGE_HISTORY_FROM_VILLAGE("usage_history_from_village"),
    /**
     * The spelling "sustainabillity" is shared by the constant and its string, and any matching
     * against the string must use it exactly as written.
     */
    SCREEN_SUSTAINABILLITY_MAIN("sustainabillity_main"),
    SCREEN_SELECT_WEARABLE("select_wearable"),
    SCREEN_COMPENSATION_ADDONS("compensation_addons"),
    SCREEN_PORTFOLIO("portfolio"),
    SCREEN_PORTFOLIO_DETAILS("portfolio_details"),
    SCREEN_WEARABLE_TYPE_PICKER("wearable_type_picker"),
    SCREEN_WEARABLE_BRAND_PICKER("wearable_brand_picker"),
    SCREEN_WEARABLE_MODEL_PICKER("wearable_model_picker"),
    SCREEN_SUSTAINABILLITY_PROMO("sustainabillity_promo"),
    SCREEN_MORE_MAIN("more_main"),

    SCREEN_SETTINGS("settings"),
    SCREEN_CHANGE_PERSONAL_DATA("change_personal_data"),
    SCREEN_CHANGE_ACCOUNT_SETTINGS("change_account_settings"),
    SCREEN_SIM_INFO("sim_info"),
    SCREEN_PASSCODE_CHANGE("passcode_change"),
    SCREEN_SETTINGS_CHANGE_ADDRESS("settings_change_address"),
    /**
     * Distinct from SCREEN_CHANGE_EMAIL's "change_email" through the "settings_" prefix, which
     * keeps every textName unique.
     */
    SCREEN_SETTINGS_CHANGE_EMAIL("settings_change_email"),
    SCREEN_SETTINGS_PASSWORD("settings_password"),
    SCREEN_SETTINGS_LANG("settings_lang"),
    SCREEN_CHANGE_PAYMENT_METHOD("change_payment_method"),

    /**
     * The swap strings start with "select_" where the constants do not: SIM_SWAP_REASON gives
     * "select_swap_reason" and SIM_SWAP_TYPE gives "select_sim_type".
     */
    SCREEN_SIM_SWAP_REASON("select_swap_reason"),
    SCREEN_SIM_SWAP_TYPE("select_sim_type"),
    SCREEN_SIM_SWAP_CONFIRM("sim_swap_confirm"),

    SCREEN_TARIFF_SIMULATOR("tariff_simulator")
}
