/*
 * Declares a single-method function that maps one object to another, with no type limits on either
 * side.
 */
package app.event;

public interface Transform {
    Object apply(Object obj);
}
