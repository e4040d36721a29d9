/*
 * A concrete, serializable subclass of RandomHolder that adds no members.
 */
package app.random;

import java.io.Serializable;

public final class SerialRandomHolder extends RandomHolder implements Serializable {
}
