/*
 * A final, empty subclass of MainDispatcherBase with no members of its own.
 */
package dispatch.core;

import mainthread.MainDispatcherBase;

public final class MainDispatcher extends MainDispatcherBase {}
