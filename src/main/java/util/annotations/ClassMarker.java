/*
 * Marker annotation with no members; default retention keeps it out of runtime reflection.
 */
package util.annotations;

public @interface ClassMarker {
}
