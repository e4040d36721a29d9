package u;

/**
 * The font index and texture index the digital clock widgets draw with. Each widget sets both
 * from its stored choice just before it draws.
 */
public final class WidgetState {
    /**
     * Shared by every widget, so a value left here may be another widget's; set both just before
     * drawing.
     */
    public static int font;
    public static int shader;

    private WidgetState() {
    }
}
