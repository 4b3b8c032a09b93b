/*
 * Writes the colour chosen in the picker dialog into the fragment's shared model; a null envelope
 * leaves the model unchanged.
 */
package com.norlaria.bluelight;

public final class ColorPickedListener implements com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
    final BlueLightFragment fragment;

    ColorPickedListener(BlueLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope envelope, boolean fromUser) {
        if (envelope != null) {
            BlueLightFragment.getDataModel(this.fragment).updateColorAndGoing(1, envelope.getColor(), R.id.colorPicker, true);
        }
    }
}
