/*
 * Base activity that gives screens a shared layout and a gradient action bar, and outlines
 * whichever view holds key or controller focus. onCreate inflates the base layout, reads the
 * content view's screen position once after layout, and registers a global layout listener and a
 * focus-change listener on its view tree. onStart and onResume register them again, and onPause,
 * onStop and onDestroy remove them. Both listeners call showCurrentFocusOnScreen, which measures
 * the focused view, makes its position relative to the content layout, and sizes and places the
 * outline through margins. Key and generic motion input shows the outline, and touch hides it.
 */
package com.norvara.app.screens

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.norvara.app.R
import com.norvara.app.components.events.Event
import com.norvara.app.components.open
import com.norvara.app.devices.DevicesUtil
import com.norvara.app.lib.Http

abstract class AppBarBaseActivity(
    private val isBackIconShown: Boolean = true,
    private val isSearchIconShown: Boolean = true
): AppCompatActivity() {
    companion object {
        /**
         * Delay in milliseconds before a layout-triggered redraw, and the shortest gap between two
         * such redraws: with the last one at 1000, a layout at 1015 is ignored and one at 1030 is
         * scheduled.
         */
        private const val FOCUS_SHAPE_UPDATE_TIME_MILLIS: Long = 20
    }

    private lateinit var baseLayoutContentView: View
    private lateinit var shapeFocusView: ConstraintLayout
    /**
     * Screen x and y of the content view, filled by the posted read in setupBaseLayout; until that
     * runs both are zero, so translated positions are not shifted.
     */
    private val baseLayoutViewPosition = IntArray(2)
    /**
     * Time of the last scheduled layout redraw; it starts at construction, so layout passes in the
     * first 20 ms are ignored.
     */
    internal var lastFocusTimeMillis: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBaseLayout()
        addFocusRelatedListeners()

        // The activity is the lifecycle owner here; the dialog opens only when the event's data is
        // exactly true, while a null event or false does nothing.
        Http.existsFailedRequest.observe(this, Observer<Event<Boolean>> { hasFailed ->
            if (hasFailed?.getData() == true) {
                val errorDialog = ErrorDialogFragment()
                errorDialog.show(supportFragmentManager, ErrorDialogFragment.TAG)
            }
        })
    }

    override fun onStart() {
        super.onStart()

        addFocusRelatedListeners()
    }

    override fun onResume() {
        super.onResume()

        addFocusRelatedListeners()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses and controller motion bring the outline back, and touches hide it before the
        // event is dispatched.
        shapeFocusView.visibility = View.VISIBLE
        return super.onKeyDown(keyCode, event)
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        shapeFocusView.visibility = View.VISIBLE
        return super.onGenericMotionEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        shapeFocusView.visibility = View.GONE
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()

        removeFocusRelatedListeners()
    }

    override fun onStop() {
        super.onStop()

        removeFocusRelatedListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        removeFocusRelatedListeners()
    }

    protected open fun setupBaseLayout() {
        setContentView(R.layout.layout_base)

        baseLayoutContentView = findViewById(R.id.base_layout_content_viewgroup)
        // The read is posted to the view's queue so it runs after the view is laid out and gets
        // real coordinates rather than zeros.
        baseLayoutContentView.post {
            baseLayoutContentView.getLocationOnScreen(baseLayoutViewPosition)
        }
        shapeFocusView = findViewById(R.id.shape_focus_viewgroup)

        // The action bar is set up only after setContentView, once the activity's layout exists.
        setupActionBar()
    }

    protected open fun setupActionBar() {
        supportActionBar?.elevation = 0F
        supportActionBar?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.app_bar_gradient, theme)
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setCustomView(R.layout.app_bar_logo_layout)
        supportActionBar?.setDisplayShowCustomEnabled(true)

        // The home button is either a back arrow or a settings icon, and onOptionsItemSelected
        // picks the matching action from the same flag.
        if (isBackIconShown) {
            supportActionBar?.setHomeAsUpIndicator(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_back, theme)
            )
        } else {
            supportActionBar?.setHomeAsUpIndicator(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_settings, theme)
            )
        }
    }

    private val onGlobalFocusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener = object: ViewTreeObserver.OnGlobalFocusChangeListener {
        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            // Focus arriving from nothing or leaving to nothing does not move the outline.
            if (oldFocus == null || newFocus == null) {
                return
            }
            showCurrentFocusOnScreen()
        }
    }

    // Throttles focus shape updates triggered by layout passes
    private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val now = System.currentTimeMillis()
            // The redraw runs on the focused view's queue; with no focused view nothing is posted,
            // but the timestamp below is still updated.
            if (now - lastFocusTimeMillis <= FOCUS_SHAPE_UPDATE_TIME_MILLIS) {
                return
            }
            currentFocus?.postDelayed(
                Runnable {
                    showCurrentFocusOnScreen()
                },
                FOCUS_SHAPE_UPDATE_TIME_MILLIS
            )
            lastFocusTimeMillis = now
        }
    }

    open protected fun addFocusRelatedListeners() {
        baseLayoutContentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        baseLayoutContentView.viewTreeObserver.addOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
    }

    open protected fun removeFocusRelatedListeners() {
        // Versions before Jelly Bean only have the older method name for removing a layout
        // listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            baseLayoutContentView.viewTreeObserver.removeGlobalOnLayoutListener(onGlobalLayoutListener)
        } else {
            baseLayoutContentView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        baseLayoutContentView.viewTreeObserver.removeOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (isBackIconShown) {
                    finish()
                } else {
                    open(SettingsActivity::class.java)
                }
            }
            R.id.app_bar_search -> {
                open(SearchActivity::class.java)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // The search item is hidden when the constructor flag is false.
        menu?.findItem(R.id.app_bar_search)?.isVisible = isSearchIconShown
        return true
    }

    // Converts the vertical screen coordinate into one relative to the content layout
    protected open fun translateCurrentFocusPosition(currentFocusPosition: IntArray) {
        // Only y is shifted, and x stays a screen coordinate: a view at screen y 300 inside
        // content starting at y 80 ends up at 220.
        currentFocusPosition[1] -= baseLayoutViewPosition[1]
    }

    protected open fun drawFocusShape(
        width: Int,
        height: Int,
        position: IntArray
    ) {
        // The outline keeps the focused view's size, and its top-left margins place it at the
        // translated position.
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.setMargins(
            position[0],
            position[1],
            0,
            0
        )
        shapeFocusView.layoutParams = layoutParams
    }

    protected open fun showCurrentFocusOnScreen(
        forceVisibility: Boolean = false
    ) {
        val currentFocusView = currentFocus
        // No outline is drawn unless a view actually holds focus and DevicesUtil reports a game
        // controller.
        if (currentFocusView == null || !currentFocusView.isFocused || !DevicesUtil.isGameControllerAvailable()) {
            return
        }

        val currentFocusPosition = IntArray(2)
        currentFocusView.getLocationOnScreen(currentFocusPosition)
        translateCurrentFocusPosition(currentFocusPosition)

        // With forceVisibility false, the outline's current visibility is left unchanged.
        if (forceVisibility) {
            shapeFocusView.visibility = View.VISIBLE
        }

        val currentFocusViewWidth: Int = currentFocusView.width
        val currentFocusViewHeight: Int = currentFocusView.height
        drawFocusShape(
            currentFocusViewWidth,
            currentFocusViewHeight,
            currentFocusPosition
        )
    }
}
