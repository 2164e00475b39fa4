package app.ui.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: the content view is inflated from [layoutRes] in onCreate.
 */
abstract class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes)
