package model;

/**
 * A request from the apply screen's widget button: which widget sheet to show, by its layout id.
 */
public final class ViewEvent {
    public final String name;
    /**
     * The layout resource of the sheet, not a view id.
     */
    public final int layoutId;

    public ViewEvent(String name, int layoutId) {
        this.name = name;
        this.layoutId = layoutId;
    }
}
