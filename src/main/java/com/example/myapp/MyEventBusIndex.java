/*
 * Supplies EventBus with a prebuilt subscriber index, so it can find each listed class's
 * subscriber methods without scanning them by reflection. A static block fills one map, keyed by
 * subscriber class, with the method name, event type, thread mode, priority and sticky flag of
 * each subscriber method. getSubscriberInfo then only looks classes up in that map. The index
 * takes effect once it is passed to the EventBus builder, and each method entry must match a real
 * method's name and single parameter type.
 */
package com.example.myapp;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengeActiveDetailFragment;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesListFragment;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import net.cyritro.features.seldatro.activities.SeldatroActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.promotions.fragments.events.PromoSubscribedEvent;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsListFragment;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.libcompmessaging.AppCrueBusAnalyticsEvent;
import net.cyritro.libcompmessaging.AppCrueBusDataEvent;
import net.cyritro.libcompmessaging.AppCrueBusLogsEvent;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libcompmessaging.AppCrueBusUiEvent;
import net.cyritro.utils.logs.LogsViewerService;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled once during class initialisation and only read afterwards, since no code outside the
     * static block writes to it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Entries that pass only a name and type use POSTING delivery, priority 0 and no sticky
        // flag. MAIN runs on the Android main thread, and BACKGROUND moves delivery off the main
        // thread when the event is posted from it. A true sticky flag also delivers the latest
        // sticky event of that type when the subscriber registers.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Initializao for ChallengesListFragment
        putIndex(new SimpleSubscriberInfo(ChallengesListFragment.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onParticipateEvent", ChallengeParticipateEvent.class, ThreadMode.MAIN, 0, true),
            }));

        // Initializao for ChallengesWidgetFragment
        putIndex(new SimpleSubscriberInfo(ChallengesWidgetFragment.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onParticipateEvent", ChallengeParticipateEvent.class, ThreadMode.MAIN, 0, true),
            }));

        // Initializao for CoreActivity
        putIndex(new SimpleSubscriberInfo(CoreActivity.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventAnalyticsReceived", AppCrueBusAnalyticsEvent.class),
                new SubscriberMethodInfo("onEventNavigationReceived", AppCrueBusNavigationEvent.class),
                new SubscriberMethodInfo("onEventDataReceived", AppCrueBusDataEvent.class, ThreadMode.BACKGROUND),
                new SubscriberMethodInfo("onEventUiReceived", AppCrueBusUiEvent.class, ThreadMode.MAIN),
            }));

        // Initializao for SeldatroActivity
        putIndex(new SimpleSubscriberInfo(SeldatroActivity.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", String.class, ThreadMode.MAIN),
            }));

        // Initializao for PromotionsWidgetFragment
        putIndex(new SimpleSubscriberInfo(PromotionsWidgetFragment.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPromotionSubscribed", PromoSubscribedEvent.class, ThreadMode.MAIN, 0, true),
            }));

        // Initializao for PromotionsActivity
        putIndex(new SimpleSubscriberInfo(PromotionsActivity.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", FirebaseNotification.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onPromotionSubscribed", PromoSubscribedEvent.class, ThreadMode.MAIN, 0, true),
            }));

        // Initializao for LoginActivity
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", String.class),
            }));

        // Initializao for PromotionsListFragment
        putIndex(new SimpleSubscriberInfo(PromotionsListFragment.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPromotionSubscribed", PromoSubscribedEvent.class, ThreadMode.MAIN, 0, true),
            }));

        // Initializao for ChallengeActiveDetailFragment
        putIndex(new SimpleSubscriberInfo(ChallengeActiveDetailFragment.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onParticipateEvent", ChallengeParticipateEvent.class),
            }));

        // Initializao for LogsViewerService
        putIndex(new SimpleSubscriberInfo(LogsViewerService.class, true,
            new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventLogReceived", AppCrueBusLogsEvent.class, ThreadMode.MAIN),
            }));

    }

    /**
     * A second entry for the same class would replace the first, because the subscriber class is
     * the key; each class appears only once here.
     */
    private static void putIndex(SubscriberInfo info) {
        // getSubscriberClass returns the class given as the first SimpleSubscriberInfo argument,
        // so that class becomes the entry's key.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a subclass of a listed class finds no entry of its own
        // here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Null means the class is not indexed, and EventBus then finds its subscriber methods by
        // reflection instead.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
