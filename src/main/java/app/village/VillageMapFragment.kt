/*
 * Shows a village map image with category markers above a horizontal pager of subscription cards,
 * and keeps the two in step through a view model. User input (screen start, map drags, About taps,
 * subscription results) goes to the view model as UserAction events. The view model sends back
 * actions and effects that this fragment renders: map items, pager pages and positions, loader
 * visibility, dialogs and navigation. The page change listener is unregistered around some
 * programmatic page moves, so those moves are not reported to it. Map state is saved in onPause
 * and reapplied when the view is recreated.
 */
package app.village

import analytics.logScreenOpened
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import app.binding.FragmentVillageMapBinding
import app.types.PlaceType
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel.ViewAction
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.createAdapter
import app.ui.base.setPagerItems
import app.ui.spacing.addPagerSpacing
import app.ui.ext.DateFormatter
import app.ui.ext.Formatters
import app.ui.ext.InsetsType
import app.ui.ext.TimeZones
import app.ui.ext.applyLeadingInsets
import app.ui.ext.applyTrailingInsets
import app.village.VillageMapViewModel.ScreenEvent.*
import app.village.VillageMapViewModel.ViewEffect.*
import app.village.VillageMapViewModel.UserAction
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import dialog.showErrorDialog
import network.ApiService
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen

class VillageMapFragment: BaseFragment(R.layout.fragment_village_map) {

	override val binding by viewBinding(FragmentVillageMapBinding::bind)
	/**
	 * The view model receives villageProjects and isSecondaryUser from the fragment's arguments
	 * through Koin's parametersOf.
	 */
	override val viewModel by viewModel<VillageMapViewModel> {
		val args by lazy { VillageMapArgs.from(this) }
		parametersOf(args.villageProjects, args.isSecondaryUser)
	}

	private val subscriptionsAdapter by lazy {
		createAdapter(emptyList(),
			SubscriptionItemFactory,
			SubscriptionActionHandler(fragment = this)
		)
	}
	/**
	 * Captured in onPause and passed to setImage on the next view creation, so coming back
	 * restores the previous map position.
	 */
	private var savedMapState: ImageViewState? = null
	private var pageChangeListener: PageChangeListener? = null
	/**
	 * Lives on the fragment rather than the view, so the default scale, centre and forest marker
	 * are applied only on the first view creation of this instance.
	 */
	private var initialLoad = true
	/**
	 * Set the first time the map centre changes. While true, the title stays gone, including when
	 * the view is recreated.
	 */
	var titleHidden = false

	override fun observeViewAction(action: ViewAction) {
		when (action) {
			is UpdateAll -> binding.vMap.apply {
				// A null mapItems keeps the current items but still forces a redraw.
				items = action.mapItems ?: items
				invalidate()
			}
			is UpdateMap -> binding.vMap.apply {
				items = action.mapItems
				invalidate()
			}
			is UpdatePager -> binding.vpSubscriptions.setPagerItems(action.pagerItems)
			is InitPager -> {
				// The listener is detached while pages are replaced and the initial page is set,
				// so neither change is reported to it. It is reattached afterwards.
				pageChangeListener?.let { binding.vpSubscriptions.unregisterOnPageChangeCallback(it) }
				binding.vpSubscriptions.setPagerItems(action.pagerItems)
				binding.fLoader.isGone = true
				// An out-of-range position, such as 3 with three pages, leaves the pager wherever
				// setPagerItems put it.
				if (action.selectedPosition in action.pagerItems.indices)
					binding.vpSubscriptions.setCurrentItem(action.selectedPosition, false)
				pageChangeListener?.let { binding.vpSubscriptions.registerOnPageChangeCallback(it) }
			}
			is MovePagerToPosition -> {
				// removeCallBack decides whether this animated scroll reaches the page change
				// listener.
				if (action.removeCallBack) {
					pageChangeListener?.let { binding.vpSubscriptions.unregisterOnPageChangeCallback(it) }
					binding.vpSubscriptions.setCurrentItem(action.position, true)
					pageChangeListener?.let { binding.vpSubscriptions.registerOnPageChangeCallback(it) }
				} else {
					binding.vpSubscriptions.setCurrentItem(action.position, true)
				}
			}
			is MoveMapToPosition -> {
				// A category with no anchor on the map does nothing.
				binding.vMap.getCategoryAnchor(action.category)?.let { coordinate ->
					binding.vMap.animateCenter(coordinate)?.start()
				}
			}
			is SelectMapMarker -> binding.vMap.setSelectedCategoryMark(action.category)
			is ShowLoading -> changeStatusBarColorToDefault()
			is HideLoading -> changeStatusBarColor(R.color.yellow, true)
		}
	}

	override fun observeViewEffects(effect: ViewEffect) {
		when(effect) {
			is GoToInfo -> {
				// The result of the subscription screen is fed back to the view model as
				// SubscriptionChanged.
				router.push(screenList.villageSubscriptionScreen(params = effect.params) { result ->
					viewModel.obtainEvent(UserAction.SubscriptionChanged(result))
				})
			}
			is ShowSubscribeDialog -> {
				// The description fills in the formatted price and the current date in the device
				// time zone. ChoiceLambda carries the pager position so the answer can be tied to
				// that card.
				router.navigate(screenList.villageActionSheet(
					title = getString(R.string.village_subscription_dialog_title),
					description = getString(R.string.village_subscription_dialog_description,
						Formatters.formatPrice(effect.item.price),
						DateFormatter.format(DateFormatter.now(),
							TimeZones.of(requireContext()))
					),
					okButtonText = getString(R.string.common_perfect),
					cancelButtonText = getString(R.string.common_cancel),
					needToHideLogo = false,
					isAlert = false,
					iconIntRes = R.color.yellow,
					simUuid = null,
					listener = ChoiceLambda(
						fragment = this,
						position = effect.position
					)
				))
			}
			is ShowPendingSubscriptionDialog -> {
				router.navigate(screenList.villageActionSheet(
					title = effect.item.title,
					description = "\n" + getString(R.string.manage_addons_per_month_text,
						Formatters.formatPrice(effect.item.price)),
					okButtonText = getString(R.string.bottom_sheet_ok_text),
					iconIntRes = R.color.yellow,
					listener = IgnoreChoiceLambda,
					additionalInfoText = getString(R.string.activation_of_addon_is_in_process)
				))
			}
			is ShowSuccessDialog -> {
				router.navigate(screenList.accentResultSheet(
					title = getString(R.string.village_subscription_dialog_success),
					description = "",
					buttonName = getString(R.string.manage_addons_result_addon_cool),
					accentColorRes = R.color.yellow,
					listener = ConfirmEvent
				))
			}
			is ShowError -> showErrorDialog()

			is OpenAboutScreen -> {
				router.push(screenList.aboutVillageScreen(
					total = effect.totalPrice,
					trees = effect.treesPlanted,
					simId = effect.simUuid
				))
			}
		}
	}

	override fun onPause() {
		// onResume recolours the system bars and enables edge-to-edge. They are reset here so
		// other screens get the defaults back.
		savedMapState = binding.vMap.state
		changeStatusBarColorToDefault()
		changeNavigationBarColorToDefault()
		disableEdgeToEdgeMode()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		changeStatusBarColor(R.color.yellow, true)
		changeNavigationBarColor(android.R.color.transparent)
		enableEdgeToEdgeMode()
		logScreenOpened(Screen.SCREEN_IBI_VILLAGE)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (titleHidden) {
			binding.tvTitle.isGone = true
		}
		// Animated GIFs use ImageDecoder on API 28 and later, and GifDecoder below that.
		val gifLoader = ImageLoader.Builder(binding.pbLoader.context)
			.components {
				if (Build.VERSION.SDK_INT >= 28) {
					add(ImageDecoderDecoder.Factory())
				} else {
					add(GifDecoder.Factory())
				}
			}
			.build()
		binding.pbLoader.load(R.drawable.gif_preloader_black, gifLoader)
		with(binding.vMap) {
			setImage(
				ImageSource.resource(R.drawable.map_new_big),
				savedMapState
			)
			// Zoom is off and panning is limited so the map centre stays inside the image.
			setZoomEnabled(false)
			setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER)
			val scale = newScale
			val centerPoint = initialCenterPoint
			// On later view creations this is skipped, and the map position comes from
			// savedMapState instead.
			if (initialLoad) {
				setScaleAndCenter(scale, centerPoint)
				setSelectedCategoryMark(PlaceType.FOREST)
				// The loader stays visible until InitPager hides it.
				binding.fLoader.isGone = false
				initialLoad = false
			}
			setOnStateChangedListener(
				object : SubsamplingScaleImageView.DefaultOnStateChangedListener() {
					override fun onCenterChanged(newCenter: PointF?, origin: Int) {
						// Any first centre change fades the title out over 300 ms and then removes
						// it from the layout.
						if (!titleHidden) {
							with(binding) {
								tvTitle.animate()
									.alpha(0f)
									.setDuration(300)
									.setListener(object : AnimatorListenerAdapter() {
										override fun onAnimationEnd(animation: Animator) {
											tvTitle.isGone = true
										}
									})
							}
							titleHidden = true
						}
						// Only touch and fling origins count as user movement. Programmatic
						// animateCenter calls therefore do not report a selection back.
						if ((origin == SubsamplingScaleImageView.ORIGIN_TOUCH
								|| origin == SubsamplingScaleImageView.ORIGIN_FLING)
							&& newCenter != null
						) {
							var selectedCategory: PlaceType? = null
							val categories = PlaceType.entries.toTypedArray()
							// Wrapping the loop in run lets return@run end the whole scan at once.
							run {
								categories.forEach { category ->
									var rect: Rect? = null
									val anchor = getCategoryAnchor(category)
									if (anchor != null) {
										if (cache.containsKey(category)) {
											rect = cache[category]
										} else {
											rect = Rect()
											// The slot is a view-sized box centred on the anchor,
											// with its bottom raised by itemSlotHeight. For
											// example, anchor (1000, 800) with width 400, height
											// 600 and itemSlotHeight 100 gives left 800, right
											// 1200, top 500 and bottom 1000. Each rect is cached
											// per category with the size at the time of its first
											// computation.
											rect!!.left = (anchor.x - width / 2).toInt()
											rect!!.right = (anchor.x + width / 2).toInt()
											rect!!.top = (anchor.y - height / 2).toInt()
											rect!!.bottom =
												(anchor.y + height / 2 - itemSlotHeight).toInt()
											cache[category] = rect

										}
									} else {
										return@run
									}
									rect?.let { slot ->
										if (slot.contains(newCenter.x.toInt(), newCenter.y.toInt())) {
											selectedCategory = category
											return@run
										}
									}
								}
							}
							// Null is sent when no slot contains the new centre.
							viewModel.obtainEvent(UserAction.MapMovedByUser(selectedCategory))
						}
					}
				}
			)
		}

		subscriptionsAdapter.let { adapter ->
			binding.vpSubscriptions.apply {
				this.adapter = adapter
				setCurrentItem(0)
				// Each page is shifted by size_46 times its offset, so at position 1 it moves left
				// by size_46 pixels and its neighbours peek into view.
				setPageTransformer { page, position -> page.translationX = -resources.getDimension(R.dimen.size_46).toInt() * position }
				// One page is kept laid out on each side of the current one.
				offscreenPageLimit = 1
				addPagerSpacing()
				pageChangeListener = PageChangeListener(fragment = this@VillageMapFragment)
				pageChangeListener?.let {
					this.registerOnPageChangeCallback(it)
				}
				// ViewPager2's first child is its internal RecyclerView. Turning off its
				// overscroll removes the edge glow.
				getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
			}
		}

		binding.root.applyTrailingInsets(InsetsType.PADDING)
		binding.vpSubscriptions.applyLeadingInsets(InsetsType.PADDING)
		binding.fLoader.applyLeadingInsets(InsetsType.PADDING)

		binding.ivBackButton.setOnClickListener(object : View.OnClickListener {
			private var lastClickTime: Long = 0

			override fun onClick(view: View) {
				// Making sure events can't be generated faster than one in the specified period
				if (System.currentTimeMillis() - lastClickTime <= 750L) {
					return
				}
				// The timestamp changes only on accepted clicks, so every tap within 750 ms of the
				// last accepted one is ignored.
				lastClickTime = System.currentTimeMillis()
				ApiService.goBack(router)
			}
		})

		binding.tvAbout.setOnClickListener(object : View.OnClickListener {
			private var lastClickTime: Long = 0

			override fun onClick(view: View) {
				// Making sure events can't be generated faster than one in the specified period
				if (System.currentTimeMillis() - lastClickTime <= 750L) {
					return
				}
				lastClickTime = System.currentTimeMillis()
				viewModel.obtainEvent(UserAction.AboutClicked)
			}
		})

		// This is sent on every view creation, after the map, pager and click listeners are ready
		// to receive the results.
		viewModel.obtainEvent(UserAction.ScreenStarted)
	}

	companion object

}
