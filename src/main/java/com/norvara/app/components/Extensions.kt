/*
 * Provides Android helpers for loading images, styling views, sorting through spinners, starting
 * activities and parsing HTML. Remote images come either from a per-URL bitmap Observable or from
 * Picasso inside a data-binding adapter. Local drawables are looked up by name through reflection
 * on R.drawable. Each spinner extension pairs labels with comparators and passes the chosen
 * comparator to a callback. The activity helpers build explicit or view intents that carry string
 * extras.
 */
package com.norvara.app.components

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity

import com.norvara.app.R
import com.norvara.app.lib.Http
import com.norvara.app.lib.memoize
import com.norvara.app.models.Game
import com.norvara.app.models.Offer
import com.norvara.app.models.Tip
import com.norvara.app.screens.GameActivity
import com.norvara.app.screens.TipActivity
import com.squareup.picasso.Picasso

import io.reactivex.Observable

import java.net.URL

/**
 * The lambda is wrapped by memoize. Inside each Observable, cache() replays the decoded bitmap to
 * later subscribers, so one subscription chain downloads and decodes the image only once.
 */
val urlToCachedBitmap: (URL) -> Observable<Bitmap> = memoize { url: URL -> Http.get(url).map { BitmapFactory.decodeStream(it) }.cache() }

/**
 * Each emitted bitmap gets a new BitmapDrawable tied to this Resources receiver, which supplies
 * the density used for scaling.
 */
fun Resources.urlToCachedDrawable(url: URL): Observable<BitmapDrawable> = urlToCachedBitmap(url).map { BitmapDrawable(this, it) }

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, imageUrl: URL) {
    // The animated placeholder is set only from Lollipop on. Older versions load the image without
    // one. "$imageUrl" gives Picasso the URL's string form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        Picasso.get().load("$imageUrl").placeholder(R.drawable.progress_animation).into(view)
    else {
        Picasso.get().load("$imageUrl").into(view)
    }
}

/**
 * Reads the static int field named resName on c, such as R.drawable. For a static field, getInt
 * ignores its argument. Any failure, such as an unknown or null name, prints the stack trace and
 * returns -1.
 */
fun getResId(resName: String?, c: Class<*>): Int {

    try {
        val idField = c.getDeclaredField(resName)
        return idField.getInt(idField)
    } catch (e: Exception) {
        e.printStackTrace()
        return -1
    }

}

@BindingAdapter("drawableImage")
fun loadDrawable(view: ImageView, imagePath: String) {
    // The -1 from a failed lookup goes straight to setImageResource.
    view.setImageResource(getResId(imagePath, R.drawable::class.java))
}

/**
 * Converts dp to pixels with the display density. For example, 8 dp at density 2.0 gives 16.0 px.
 */
fun dipToPixels(context: Context, dipValue: Float): Float {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
}

/**
 * On Lollipop and later, installs a rounded GradientDrawable as the background. It then clips the
 * view to that outline, so content is cut at the corners. Below Lollipop the view is left
 * unchanged. The radius is in dp, and a null colorId keeps the drawable's default fill.
 */
fun setViewBackground(view: View, cornerRadiusSize: Int, colorId: Int?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        view.clipToOutline = true
        view.outlineProvider = ViewOutlineProvider.BACKGROUND

        GradientDrawable().apply {
            cornerRadius = dipToPixels(view.context, cornerRadiusSize.toFloat())
            colorId?.let { color = ColorStateList.valueOf(ContextCompat.getColor(view.context, it)) }

            view.background = this
        }
    }
}

@BindingAdapter("cornerRadius")
fun cornerRadius(view: View, cornerRadiusSize: Int) {
    // The binding always fills the shape with white.
    setViewBackground(view, cornerRadiusSize, android.R.color.white)
}

/**
 * Spinner rows follow the array order and show only the labels. Only a real selection calls
 * onChange, because onNothingSelected does nothing.
 */
private fun <Model> Spinner.bind(items: Array<Pair<String, Model>>, onChange: (Model) -> Unit = {}) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items.map { it.first })
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(adapter: AdapterView<*>?) {
        }

        override fun onItemSelected(adapter: AdapterView<*>?, view: View?, viewPos: Int, id: Long) {
            // ArrayAdapter returns the position as the item id, so id indexes items directly.
            onChange(items[id.toInt()].second)
        }
    }


}

/**
 * "Recent" compares r to l, so newer dateAdded comes first. The A–Z and Z–A orders ignore case.
 * The two price orders swap operands to reverse direction.
 */
fun Spinner.sortGames(onChange: (((Game, Game) -> Int)) -> Unit = {}) = bind(arrayOf(context.getString(R.string.recent) to { l: Game, r: Game -> r.dateAdded.compareTo(l.dateAdded) },
        context.getString(R.string.az) to { l: Game, r: Game -> l.title.compareTo(r.title, true) },
        context.getString(R.string.za) to { l: Game, r: Game -> r.title.compareTo(l.title, true) },
        context.getString(R.string.price_ascending) to { l: Game, r: Game -> l.price.compareTo(r.price) },
        context.getString(R.string.price_descending) to { l: Game, r: Game -> r.price.compareTo(l.price) }), onChange)

/**
 * Tips offer only the date and title orders, with no price options.
 */
fun Spinner.sortTips(onChange: (((Tip, Tip) -> Int)) -> Unit = {}) = bind(arrayOf(
        context.getString(R.string.recent) to { l: Tip, r: Tip -> r.dateAdded.compareTo(l.dateAdded) },
        context.getString(R.string.az) to { l: Tip, r: Tip -> l.title.compareTo(r.title, true) },
        context.getString(R.string.za) to { l: Tip, r: Tip -> r.title.compareTo(l.title, true) }), onChange)

fun Spinner.sortOffers(onChange: (((Offer, Offer) -> Int)) -> Unit = {}) = bind(arrayOf(context.getString(R.string.recent) to { l: Offer, r: Offer -> r.dateAdded.compareTo(l.dateAdded) },
        context.getString(R.string.az) to { l: Offer, r: Offer -> l.title.compareTo(r.title, true) },
        context.getString(R.string.za) to { l: Offer, r: Offer -> r.title.compareTo(l.title, true) },
        context.getString(R.string.price_ascending) to { l: Offer, r: Offer -> l.price.compareTo(r.price) },
        context.getString(R.string.price_descending) to { l: Offer, r: Offer -> r.price.compareTo(l.price) }), onChange)



/**
 * Each pair is added as a string extra. If a key repeats, the later value replaces the earlier one
 * in the intent.
 */
fun <T: Any> FragmentActivity.open(cls: Class<T>, vararg extras: Pair<String, String>) =
        startActivity(Intent(this, cls).apply {
            extras.forEach {
                putExtra(it.first, it.second)
            }
        })

/**
 * The key constants come from the target activity, so sender and receiver use the same name.
 */
fun FragmentActivity.openGameActivity(gameId: String) = open(GameActivity::class.java, GameActivity.GAME_ACTIVITY_ID_KEY to gameId)
fun FragmentActivity.openTipActivity(tipId: String) = open(TipActivity::class.java, TipActivity.TIP_ACTIVITY_ID_KEY to tipId)
/**
 * The implicit ACTION_VIEW intent lets the system choose the app that handles the URL.
 */
fun FragmentActivity.openInBrowser(url: URL) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$url")))

/**
 * From N on, flag 0 selects legacy parsing. Older versions use the deprecated one-argument
 * overload.
 */
fun String.getAsHTML(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, 0) else Html.fromHtml(this)


// How many items of the given width, each padded with small_padding on both sides, fit across the screen
fun Resources.numOfColsFor(dimenId: Int) : Int =
        (displayMetrics.widthPixels / displayMetrics.density /
                ((getDimension(R.dimen.small_padding) / displayMetrics.density * 2) +
                        (getDimension(dimenId) / displayMetrics.density))).toInt()
