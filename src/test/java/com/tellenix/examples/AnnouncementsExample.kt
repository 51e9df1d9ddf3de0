/*
 * Builds one vertical LinearLayout with an announcement card for each entry in ANNOUNCEMENTS,
 * followed by the first entry's detail view. Each piece is inflated with data binding straight
 * into the column, tied to this activity's lifecycle, and given its model. Image and voice
 * addresses are built from app.backendUrl and the announcement id.
 */
package com.tellenix.examples

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.tellenix.lib.BR
import com.tellenix.lib.R
import com.tellenix.util.AnnouncementDetailViewModel
import com.tellenix.util.AnnouncementItem
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

/**
 * Example of the caller's part of the library's announcements: a screen hosting the announcement
 * cards, each with its voice message player, and the first one's detail below them.
 */
class AnnouncementsExample : TypedWaveActivity<UNIT, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((id, title, message) in ANNOUNCEMENTS) {
            // The bitmap LiveData starts empty, so the card has no image until something posts
            // one.
            val item = AnnouncementItem().apply { init(id, title, message, MutableLiveData<Bitmap>(), voiceMessageUri(id), null) }
            // Inflating with attachToParent true adds each card to the column in list order.
            bind(R.layout.announcement, column, BR.item, item)
        }
        val (id, title, message) = ANNOUNCEMENTS.first()
        val detail = ViewModelProvider(this)[AnnouncementDetailViewModel::class.java]
        // For "A1" this gives "<backendUrl>static/announcements/A1.png" and "...A1.mp3".
        detail.init(id, title, message, "${app.backendUrl}static/announcements/$id.png", voiceMessageUri(id))
        bind(R.layout.announcement_detail, column, BR.viewmodel, detail)
        setContentView(column)
    }

    private fun bind(layout: Int, parent: LinearLayout, variable: Int, value: Any) =
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, parent, true).apply {
            // Lets LiveData in the bound models update the views while the activity is alive.
            lifecycleOwner = this@AnnouncementsExample
            setVariable(variable, value)
        }

    private fun voiceMessageUri(id: String) = "${app.backendUrl}static/announcements/$id.mp3"

    companion object {
        /**
         * Each Triple is read as id, title and message.
         */
        val ANNOUNCEMENTS = listOf(
            Triple("A1", "New: withdraw at any agent", "Your balance can now be withdrawn at every agent in the country."),
            Triple("A2", "Fees lowered", "Payments under CFA 5000 are now free."),
        )
    }
}
