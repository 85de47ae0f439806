/*
 * Builds a DefaultPushInteractor from four collaborators taken from the requesting scope: a
 * PushRepository, a NotificationMonitor, an ExternNotificationManager and a NotificationFactory.
 * They are passed to the constructor in that order.
 */
package ru.brirolor.extern.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultPushInteractor__Factory implements Factory<DefaultPushInteractor> {
    @Override
    public DefaultPushInteractor createInstance(Scope scope) {
        // The getInstance calls run in sequence; if one throws, the later lookups are skipped and
        // the exception leaves createInstance unhandled.
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.extern.repository.PushRepository param1 = targetScope.getInstance(ru.brirolor.extern.repository.PushRepository.class);
        ru.brirolor.extern.feature.notification.NotificationMonitor param2 = targetScope.getInstance(ru.brirolor.extern.feature.notification.NotificationMonitor.class);
        ru.brirolor.extern.feature.notification.ExternNotificationManager param3 = targetScope.getInstance(ru.brirolor.extern.feature.notification.ExternNotificationManager.class);
        ru.brirolor.extern.feature.notification.NotificationFactory param4 = targetScope.getInstance(ru.brirolor.extern.feature.notification.NotificationFactory.class);
        return new DefaultPushInteractor(
                param1,
                param2,
                param3,
                param4
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Every annotation query returns false, so the interactor is unscoped and is not reused by
     * this factory across requests.
     */
    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
