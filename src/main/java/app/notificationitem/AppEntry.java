/*
 * Holds one app's icon bytes, label, package name and category.
 */
package app.notificationitem;

public final class AppEntry {
    public byte[] icon;
    public String label;
    public String packageName;
    public String category;
}
