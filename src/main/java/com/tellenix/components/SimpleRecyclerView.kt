/*
 * A RecyclerView that installs its own LinearLayoutManager and reads itemLayout and orientation
 * from the SimpleRecyclerView XML attributes.
 */
package com.tellenix.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.lib.R

class SimpleRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Stays 0 when the XML gives no itemLayout.
     */
    var itemLayout: Int = 0
    var viewTypeGetter: (Item) -> Int

    init {
        val manager = LinearLayoutManager(context)
        layoutManager = manager

        val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleRecyclerView)
        itemLayout = array.getResourceId(R.styleable.SimpleRecyclerView_itemLayout, 0)
        // Falls back to the manager's current orientation when the attribute is absent.
        manager.orientation = array.getInt(R.styleable.SimpleRecyclerView_orientation, manager.orientation)
        array.recycle()

        // Reads itemLayout at call time, so later changes to itemLayout are picked up; by default
        // every item gets the same layout.
        viewTypeGetter = { itemLayout }
    }
}
