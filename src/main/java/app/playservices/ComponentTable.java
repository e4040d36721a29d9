/*
 * Lists the two default ComponentInfo entries, primary before secondary.
 */
package app.playservices;

public abstract class ComponentTable {
    public static final ComponentInfo[] components = {ComponentDefaults.primary, ComponentDefaults.secondary};
}
