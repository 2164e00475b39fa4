// Names that files import from this package for bindings declared under other names.
package com.ralrolix.undo.databinding

/** fragment_confirm_shipping, the shipping screen of a SIM card swap. */
typealias FragmentConfirmShippingBinding = app.binding.PersonalDataBinding

/** The portfolio project card (layout item_portfolio_project). */
typealias ItemPortfolioProjectBinding = app.binding.PortfolioProjectItemBinding

/** bottom_sheet_passcode, the passcode and biometry proposal sheets. */
typealias BottomSheetPasscodeBinding = app.binding.ConfirmDialogBinding

/** fragment_auto_payment, the auto-payment step of an order. */
typealias FragmentAutoPaymentBinding = app.binding.ActionButtonsBinding
