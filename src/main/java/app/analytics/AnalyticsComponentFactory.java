/*
 * Supplies one shared ComponentFactory whose create call passes the container straight to the
 * analytics connector registrar's component lambda and returns whatever it builds.
 */
package app.analytics;

import components.ComponentContainer;

import factories.ComponentFactory;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements ComponentFactory {
    public static final AnalyticsComponentFactory instance = new AnalyticsComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }
}
