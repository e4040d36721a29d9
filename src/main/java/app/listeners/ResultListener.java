/*
 * Callback interface that receives one Event result through onResult.
 */
package app.listeners;

import events.Event;

public interface ResultListener {
    void onResult(Event result);
}
