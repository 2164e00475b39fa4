package app.itsme3

import app.binding.FragmentChooseRegistrationMethodBinding
import app.ui.base.CoreFragment
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The first screen without a stored passcode: sign in with e-mail or phone, or with itsme. Its
 * arguments are a ChooseRegistrationMethodParams under "ChooseRegistrationMethodFragment.args_parameters".
 */
class ChooseRegistrationMethodFragment :
    CoreFragment(R.layout.fragment_choose_registration_method) {

    override val binding: FragmentChooseRegistrationMethodBinding by viewBinding(
        FragmentChooseRegistrationMethodBinding::bind
    )

    companion object
}
