/*
 * Displays a PDF as a scrolling list of page images. The adapter observes a LiveData of
 * PdfRenderer, keeps the latest renderer and refreshes the whole list, and reports zero pages
 * until one arrives. Each bind renders its page into a bitmap scaled to the screen width and shows
 * it in the ImageView root of pdf_page_item.
 */
package com.privolor.business

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import android.graphics.pdf.PdfRenderer

class PdfAdapter(private val lifecycleOwner: LifecycleOwner, renderer: LiveData<PdfRenderer>) :
        RecyclerView.Adapter<PdfAdapter.ViewHolder>() {
    /**
     * Each new renderer replaces the old one and rebinds every row, since page count and content
     * may both differ.
     */
    private val observer: Observer<PdfRenderer> = Observer {
        this._renderer = it
        notifyDataSetChanged()
    }

    init {
        renderer.observe(lifecycleOwner, observer)
    }

    private lateinit var _renderer: PdfRenderer
    /**
     * Width of the whole display in pixels, not of the RecyclerView.
     */
    private val pageWidth = Resources.getSystem().displayMetrics.widthPixels

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.pdf_page_item,
            parent,
            false
        )
        binding.lifecycleOwner = lifecycleOwner
        return ViewHolder(binding.root)
    }

    /**
     * Until the first renderer arrives the lateinit field would throw, so the list stays empty.
     */
    override fun getItemCount() = if (::_renderer.isInitialized) _renderer.pageCount else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // PdfRenderer allows one open page at a time; use closes it before the next bind opens
        // another.
        _renderer.openPage(position).use { page ->
            val height = (pageWidth.toFloat() / page.width.toFloat() * page.height.toFloat()).toInt()
            // Height keeps the page aspect ratio, e.g. a 612x792 page on a 1080-pixel screen gives
            // 1080/612*792 ≈ 1397 pixels.
            val bitmap = Bitmap.createBitmap(pageWidth, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // White fill first, so areas the page leaves transparent appear white.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            holder.bind(bitmap)
        }
    }

    /**
     * bind assumes the inflated layout's root is an ImageView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(bitmap: Bitmap) {
            (itemView as ImageView).setImageBitmap(bitmap)
        }
    }
}
