/*
 * Hands each widget grid's adapter request to a new CalendarRemoteViewsFactory, passing the
 * application context and the intent that carries the grid's data.
 */
package com.ixdario.services;

import app.widget.CalendarRemoteViewsFactory;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class MyWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = this.getApplicationContext();
        return new CalendarRemoteViewsFactory(applicationContext, intent);
    }
}
