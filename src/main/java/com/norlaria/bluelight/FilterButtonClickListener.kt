package com.norlaria.bluelight

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat.getDrawable
import kotlin.jvm.internal.Ref

/**
 * Listener that's responsible for handling filter buttons being pressed, such to allow for only 1 filter button at a time.
 *
 */
private class FilterButtonClickListener(private val filterView: GridLayoutMeasureListener, val colorIndex: Int, val selectedRef: Ref.ObjectRef<FilterImageButton?>, val position: Int) : View.OnClickListener {

    /**
     * Set color filter and handle other buttons when a button is pressed.
     *
     * Handle the last filter buton when color picker button.
     */
    override fun onClick(view: View?) {
        val filterButton = view as FilterImageButton
        // Pressing the color picker again keeps it highlighted instead of toggling it off, and the
        // picker opens on every press.
        if (filterButton.id == R.id.colorPicker) {// Color picker button: highlight it and hand over to the color picker
            val previousSelected = filterView.fragment.selectedButton
            if (previousSelected == null || previousSelected.id != R.id.colorPicker) {
                filterView.fragment.selectedButton?.background = getDrawable(
                        filterView.context, R.drawable.shape_button)
                filterView.fragment.selectedButton = filterButton
                filterView.fragment.selectedButton?.background = getDrawable(
                        filterView.context, R.drawable.shape_button2)
            }
            filterView.fragment.onColorClicked()
            return
        } else {
            // The old selection always loses its highlight before the new state is chosen.
            filterView.fragment.selectedButton?.background = getDrawable(filterView.context, R.drawable.shape_button)

            // Pressing the selected button again clears the selection. It then saves the seek
            // bar's color as item 1, with button id 0 and disabled.
            if (filterView.fragment.selectedButton == view) {
                // Visual updates
                filterView.fragment.selectedButton = null

                filterView.fragment.dataModel.updateTimeRangeEnabled(1, filterView.fragment.progressColor(filterView.fragment.requireView().findViewById<MySeekBar>(R.id.seekBarColor).progress), 0, false)
            } else {
                filterView.fragment.selectedButton = filterButton
                // Visual updates
                filterView.fragment.selectedButton?.background =
                        getDrawable(filterView.context, R.drawable.shape_button2)
                Toast.makeText(filterView.context, filterButton.contentDescription,
                        Toast.LENGTH_SHORT).show()
                // Any other button becomes the only selection, and its filter and id are saved for
                // item 1 as enabled.
                filterView.fragment.dataModel.updateTimeRangeEnabled(1, filterButton.filter, filterButton.id, true)
            }
        }
    }

}
