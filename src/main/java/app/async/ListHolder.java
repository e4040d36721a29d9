/*
 * Holds one list shared by all instances, plus an owner reference.
 */
package app.async;

import java.util.ArrayList;

public abstract class ListHolder
{
    public static final ArrayList items = new ArrayList ();

    public Object owner;
}
