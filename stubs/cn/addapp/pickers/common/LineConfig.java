// Stand-in for LineConfig (cn.addapp.pickers), which no registry serves: only the members this app calls.
package cn.addapp.pickers.common;

import android.graphics.Color;

/**
 * How a WheelListView draws the lines around its selected row, and whether it shades the others.
 */
public class LineConfig {

    private int color = Color.LTGRAY;
    private int alpha = 255;
    private float thick = 1;
    private boolean shadowVisible;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setThick(float thick) {
        this.thick = thick;
    }

    public float getThick() {
        return thick;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }
}
