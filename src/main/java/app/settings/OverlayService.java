/*
 * Abstract Android Service base that declares no members of its own.
 */
package app.settings;

import android.app.Service;

public abstract class OverlayService extends Service {}
