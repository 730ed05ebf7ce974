/*
 * On each frame, onDrawOver takes the first attached child and asks the listener for its section
 * header. It then inflates, binds and measures a fresh header view at the list's width. The child
 * spanning that header's bottom edge decides the drawing: if that child is another header, the
 * current header is drawn pushed up against it, otherwise at the top.
 */
package com.alrovik.ui.utils

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the top visible section over the list; the next header pushes it up as it
 * reaches it.
 */
class StickHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child being removed or animated has no adapter position, so nothing is drawn in this
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        // A new view is inflated and bound on every draw; none is kept between frames.
        val currentHeader = getHeaderViewForItem(headerPosition, parent)
        // The inflated view has no size until it is measured and laid out, and its bottom is
        // needed on the next line.
        fixLayoutSize(parent, currentHeader)
        val contactPoint = currentHeader.bottom
        val childInContact = getChildInContact(parent, contactPoint)
        if (childInContact != null) {
            val contactPosition = parent.getChildAdapterPosition(childInContact)
            // Only a different header pushes; an ordinary item under the sticky header is simply
            // drawn over.
            if (contactPosition != RecyclerView.NO_POSITION && contactPosition != headerPosition
                && listener.isHeader(contactPosition)
            ) {
                moveHeader(c, currentHeader, childInContact)
                return
            }
        }
        drawHeader(c, currentHeader)
    }

    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val header = LayoutInflater.from(parent.context)
            .inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // With a header 48 pixels tall and the next header's top at 30, the canvas moves up 18, so
        // the bottom of one meets the top of the other.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // For contact point 48, a child spanning 0 to 48 does not count, but one spanning 48
            // to 96 does.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // The width is forced to the list's width, while the height stays unspecified so the
        // header's own layout params decide it; the list's padding is subtracted from both.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface StickyHeaderInterface {
        /**
         * @return the adapter position of the header of the section that holds itemPosition
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        @LayoutRes
        fun getHeaderLayout(headerPosition: Int): Int

        fun bindHeaderData(header: View?, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean
    }
}
