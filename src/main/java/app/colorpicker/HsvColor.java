package app.colorpicker;

import android.graphics.Color;

public final class HsvColor {

    public float hue;

    public int color;

    public final float[] hsv = new float[3];
    public float saturation;

    public float[] hsvOut;

    public HsvColor(float hue, float saturation, float[] hsv) {
        setHsv(hue, saturation, hsv);
    }


    /**
     * Returns the hsv values as well as replacing the value. This avoid the need to create a new object
     * every time you want to change the value.
     *
     * @param value the new value.
     * @return the hsv values with the new value. [hue,saturation,value]
     */
    public final float[] withValue(float value) {
        // The first call clones hsv to create the buffer. Later calls reuse and return the same
        // array, so an earlier result is overwritten.
        boolean b = hsvOut == null;
        if (b) {
            hsvOut = hsv.clone();
        }
        hsvOut[0] = hsv[0];
        hsvOut[1] = hsv[1];
        hsvOut[2] = value;
        return hsvOut;
    }

    /**
     * Copies the three values rather than keeping the caller's array, so later edits to it do not
     * change this color. hsv needs at least three elements.
     */
    public final void setHsv(float hue, float saturation, float[] hsv) {
        this.hue = hue;
        this.saturation = saturation;
        this.hsv[0] = hsv[0];
        this.hsv[1] = hsv[1];
        this.hsv[2] = hsv[2];
        // color comes from the hsv array only. The hue and saturation arguments are stored but do
        // not feed into it.
        color = Color.HSVToColor(this.hsv);
    }
}
