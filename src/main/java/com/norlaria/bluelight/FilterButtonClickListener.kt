package com.norlaria.bluelight

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat.getDrawable
import kotlin.jvm.internal.Ref

/**
 * Listener that's responsible for handling filter buttons being pressed, such to allow for only 1 filter button at a time.
 *
 */
internal class FilterButtonClickListener(private val gridListener: GridLayoutMeasureListener, val itemSize: Int, val columns: Ref.IntRef, val space: Int) : View.OnClickListener {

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
            val previousSelected = BlueLightFragment.getSelectedButton(gridListener.fragment)
            if (previousSelected == null || previousSelected.id != R.id.colorPicker) {
                previousSelected?.background = getDrawable(
                        gridListener.context, R.drawable.shape_button)
                BlueLightFragment.setSelectedButton(gridListener.fragment, filterButton)
                filterButton.background = getDrawable(
                        gridListener.context, R.drawable.shape_button2)
            }
            BlueLightFragment.openColorDialog(gridListener.fragment)
            return
        } else {
            // The old selection always loses its highlight before the new state is chosen.
            BlueLightFragment.getSelectedButton(gridListener.fragment)?.background = getDrawable(gridListener.context, R.drawable.shape_button)

            // Pressing the selected button again clears the selection. It then saves the seek
            // bar's color as item 1, with button id 0 and disabled.
            if (BlueLightFragment.getSelectedButton(gridListener.fragment) == view) {
                // Visual updates
                BlueLightFragment.setSelectedButton(gridListener.fragment, null)

                BlueLightFragment.getDataModel(gridListener.fragment).updateColorAndGoing(1, BlueLightFragment.progressToColorOf(gridListener.fragment, gridListener.fragment.requireView().findViewById<MySeekBar>(R.id.seekBarColor)!!.progress), 0, false)
            } else {
                BlueLightFragment.setSelectedButton(gridListener.fragment, filterButton)
                // Visual updates
                filterButton.background =
                        getDrawable(gridListener.context, R.drawable.shape_button2)
                Toast.makeText(gridListener.context, filterButton.contentDescription,
                        Toast.LENGTH_SHORT).show()
                // Any other button becomes the only selection, and its filter and id are saved for
                // item 1 as enabled.
                BlueLightFragment.getDataModel(gridListener.fragment).updateColorAndGoing(1, filterButton.filter, filterButton.id, true)
            }
        }
    }

}
