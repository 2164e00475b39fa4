// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.components;

/** Text drawn in the bottom right corner of the chart. */
public class Description extends ComponentBase {

    /**
     * Empty here, so no text is drawn; MPAndroidChart starts with a placeholder label.
     */
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
