// Stand-in for the cn.addapp pickers library: divider line settings (kept, not drawn).
package cn.addapp.pickers.common;

public class LineConfig {
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
