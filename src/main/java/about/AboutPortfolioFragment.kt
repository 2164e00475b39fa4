/*
 * Shows an about-portfolio screen whose toolbar, collapsed title and back icon switch between a
 * blue and a dark grey scheme chosen by isBlueTheme. BindingFactory checks for the layout's
 * required views and builds the binding that the lifecycle methods use. onViewCreated wires up the
 * back listener, the styled title and the scroll listener. onResume applies the colour scheme and
 * tracks the screen, while onPause puts the status and navigation bars back to their defaults, so
 * the colours are reset on every pause and set again on every resume.
 */
package about

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.accountsettings.TextUtils2
import app.binding.FragmentAboutPortfolioBinding
import app.text.StyledTextBuilder
import app.ui.base.CoreFragment
import be.undo.app.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textview.MaterialTextView
import screen.Screen
import app.device.DeviceInfo

class AboutPortfolioFragment : CoreFragment(R.layout.fragment_about_portfolio) {

    /**
     * BindingFactory calls requireView, so a binding can only be built while the fragment has a
     * view.
     */
    override val binding by DeviceInfo.viewBinding(this, BindingFactory())

    /**
     * Public, and read by applyThemeColors each time it runs, so a change takes effect on the next
     * call, such as the next onResume.
     */
    var isBlueTheme: Boolean = true

    /**
     * With isBlueTheme true, the toolbar turns blue, the collapsed title and back icon turn black,
     * and the status bar is set from R.color.blue. With false, the toolbar is bg_black3 grey, the
     * title and icon are white, and the status bar is bg_black3. The flag itself is also passed on
     * to changeStatusBarColor.
     */
    fun applyThemeColors() {
        val black = colorProvider.getColor(R.color.bg_black)
        val bgGrey = colorProvider.getColor(R.color.bg_black3)
        val blue = colorProvider.getColor(R.color.blue)
        // This is a resource ID rather than a resolved colour, unlike the three values above,
        // because changeStatusBarColor is given the resource.
        val statusBarColor = if (isBlueTheme) R.color.blue else R.color.bg_black3

        if (isBlueTheme) {
            binding.toolbar.setBackgroundColor(blue)
            binding.ct.setCollapsedTitleTextColor(black)
            binding.ivBackButton.setColorFilter(black)
        } else {
            binding.toolbar.setBackgroundColor(bgGrey)
            binding.ct.setCollapsedTitleTextColor(Color.WHITE)
            binding.ivBackButton.setColorFilter(Color.WHITE)
        }

        changeStatusBarColor(statusBarColor, isBlueTheme)
    }

    /**
     * Undoes the status and navigation bar colours set in onResume; both resets run before
     * super.onPause.
     */
    override fun onPause() {
        changeStatusBarColorToDefault()
        changeNavigationBarColorToDefault()
        super.onPause()
    }

    /**
     * Colours are applied here rather than in onViewCreated because onPause resets the bars, so
     * they must be set again each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        applyThemeColors()
        changeNavigationBarColor(R.color.bg_black3)
        DeviceInfo.trackScreen(this, Screen.SCREEN_PORTFOLIO_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBackButton.setOnClickListener(
            BackButtonClickListener(this)
        )
        // Combines the portfolio title and the description strings into one styled text, with both
        // parts coloured bg_black.
        binding.tvTitle.text = StyledTextBuilder.buildDefaultStyledTextForFragment(
            this,
            stringProvider.getString(R.string.sustainability_main_portfolio_title),
            stringProvider.getString(R.string.support_projects_stay_neutral),
            titleColorRes = R.color.bg_black,
            descriptionColorRes = R.color.bg_black
        )
        // Scroll changes of the content area go to PortfolioScrollListener, which is given this
        // fragment.
        binding.nsvContent.setOnScrollChangeListener(
            PortfolioScrollListener(this)
        )
    }

    /**
     * Looks up each required view in turn and throws NullPointerException naming the first missing
     * resource ID. requireView makes it fail earlier if the fragment has no view yet.
     */
    private class BindingFactory : (Fragment) -> FragmentAboutPortfolioBinding {

        override fun invoke(fragment: Fragment): FragmentAboutPortfolioBinding {
            val view = fragment.requireView()
            TextUtils2.findChildViewById(view, R.id.abl) as AppBarLayout? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.abl)}")

            val ct = TextUtils2.findChildViewById(view, R.id.ct) as CollapsingToolbarLayout? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ct)}")

            TextUtils2.findChildViewById(view, R.id.glLeft) as Guideline? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.glLeft)}")

            TextUtils2.findChildViewById(view, R.id.glRight) as Guideline? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.glRight)}")

            val ivBackButton = TextUtils2.findChildViewById(view, R.id.ivBackButton) as ImageView? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBackButton)}")

            val ivImage = TextUtils2.findChildViewById(view, R.id.ivImage) as ImageView? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivImage)}")

            val nsvContent = TextUtils2.findChildViewById(view, R.id.nsvContent) as NestedScrollView? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nsvContent)}")

            val toolbar = TextUtils2.findChildViewById(view, R.id.toolbar) as Toolbar? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")

            TextUtils2.findChildViewById(view, R.id.tvDescription) as MaterialTextView? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvDescription)}")

            val tvTitle = TextUtils2.findChildViewById(view, R.id.tvTitle) as MaterialTextView? ?:
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}")

            // The root view is cast to CoordinatorLayout, so a layout with any other root type
            // fails here with ClassCastException.
            return FragmentAboutPortfolioBinding(view as CoordinatorLayout, ct, ivBackButton, ivImage, nsvContent, toolbar, tvTitle)
        }
    }

}
