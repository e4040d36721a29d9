package app.settings;

public final class AppNameEntity {
    public String names;

    public int colorBg;

    public int colorBorder;

    /**
     * 0 marks a row not yet inserted. The insert query turns it into NULL.
     */
    public long id;
}
