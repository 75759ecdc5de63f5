/*
 * Keeps one process-wide registry that maps each feature repository class to a single repository
 * instance. The first getInstance() call creates the registry and fills it with every listed
 * repository, so all instances are built eagerly in one pass. Later lookups through getRepository
 * only read the map. Every caller asking for a given class therefore gets the same repository
 * object.
 */
package net.cyritro.di.factories;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.features.cashback.mvvm.repository.CashbackRepository;
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository;
import net.cyritro.features.contact.fragments.mvvm.repository.ContactRepository;
import net.cyritro.features.digitek.activities.mvvm.repository.DigitekRepository;
import net.cyritro.features.disclaimer.fragments.mvvm.repository.DisclaimersRepository;
import net.cyritro.features.events.activities.repository.EventsDetailRepository;
import net.cyritro.features.events.fragments.mvvm.repository.EventsRepository;
import net.cyritro.features.exams.fragments.mvvm.repository.ExamsRepository;
import net.cyritro.features.form.fragments.detail.mvvm.repository.FormDetailRepository;
import net.cyritro.features.form.fragments.general.mvvm.repository.FormRepository;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.lessons.mvvm.repository.LessonsRepository;
import net.cyritro.features.marks.fragments.mvvm.repository.MarksRepository;
import net.cyritro.features.navlist.fragments.mvvm.repository.NavListRepository;
import net.cyritro.features.navtext.fragments.mvvm.repository.NavTextRepository;
import net.cyritro.features.news.activities.mvvm.repository.NewsDetailRepository;
import net.cyritro.features.news.fragments.mvvm.repository.NewsRepository;
import net.cyritro.features.notices.activities.mvvm.repository.NoticesRepository;
import net.cyritro.features.notifications.activities.repository.NotificationDetailRepository;
import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository;
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository;
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository;
import net.cyritro.features.promotions.activities.mvvm.repository.PromotionsDetailRepository;
import net.cyritro.features.promotions.fragments.mvvm.repository.PromotionsRepository;
import net.cyritro.features.publicinfo.fragments.mvvm.repository.PublicInfoRepository;
import net.cyritro.features.qreader.activities.mvvm.repository.QRCodeRepository;
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.repository.UserSubscriptionsRepository;
import net.cyritro.features.simpletext.fragments.mvvm.repository.SimpleTextRepository;
import net.cyritro.features.social.mvvm.fragments.social.mvvm.repository.SocialRepository;
import net.cyritro.features.tesa.activities.mvvm.repository.TesaLoginRepository;
import net.cyritro.features.timetable.fragments.mvvm.repository.TimetableRepository;
import net.cyritro.features.tutorial.fragments.mvvm.repository.TutorialsRepository;
import net.cyritro.features.universitas.activities.mvvm.repository.UniversitasRepository;
import net.cyritro.features.webview.fragments.mvvm.repository.WebviewRepository;
import net.cyritro.global.datamodels.AppInfoRepository;

public class RepositoryFactoryEvolution {

    /**
     * Set lazily by getInstance() and never reset, so the registry and its repositories live as
     * long as the class stays loaded.
     */
    private static RepositoryFactoryEvolution mInstance = null;
    /**
     * Keyed by the concrete class object. A lookup must pass exactly that class, because a
     * superclass key such as BaseRepository.class finds nothing.
     */
    private final Map<Class<? extends BaseRepository>, BaseRepository> mRepositoryFactory = new HashMap<>();

    /**
     * Synchronized on the class, so concurrent first calls cannot both see null and build two
     * registries. The cost is taking a lock on every call, including calls made after setup.
     */
    public synchronized static RepositoryFactoryEvolution getInstance() {
        if (mInstance == null) {
            mInstance = new RepositoryFactoryEvolution();
            // The map is filled inside the lock and before the instance is returned, so no caller
            // of getInstance() sees a partly filled map.
            mInstance.initRepository();
        }
        return mInstance;
    }

    /**
     * Runs once per registry and calls every repository's factory in turn, so any work those
     * factories do happens during the first getInstance() call.
     */
    private void initRepository() {
        // This is the only entry taken from an accessor named getInstance() rather than a
        // newInstance() factory.
        mRepositoryFactory.put(AppInfoRepository.class, AppInfoRepository.getInstance());
        // Most entries go through a Companion object; HomeRepository, TimetableRepository,
        // DisclaimersRepository and WebviewRepository call a static newInstance() directly.
        mRepositoryFactory.put(PublicInfoRepository.class, PublicInfoRepository.Companion.newInstance());
        mRepositoryFactory.put(NavListRepository.class, NavListRepository.Companion.newInstance());
        mRepositoryFactory.put(NavTextRepository.class, NavTextRepository.Companion.newInstance());
        mRepositoryFactory.put(ContactRepository.class, ContactRepository.Companion.newInstance());
        // The keys here are all distinct, so each put adds a new entry; repeating a class would
        // silently replace the earlier instance.
        mRepositoryFactory.put(FormDetailRepository.class, FormDetailRepository.Companion.newInstance());
        mRepositoryFactory.put(FormRepository.class, FormRepository.Companion.newInstance());
        mRepositoryFactory.put(MarksRepository.class, MarksRepository.Companion.newInstance());
        mRepositoryFactory.put(SocialRepository.class, SocialRepository.Companion.newInstance());
        mRepositoryFactory.put(SimpleTextRepository.class, SimpleTextRepository.Companion.newInstance());
        mRepositoryFactory.put(NewsRepository.class, NewsRepository.Companion.newInstance());
        mRepositoryFactory.put(NewsDetailRepository.class, NewsDetailRepository.Companion.newInstance());
        mRepositoryFactory.put(ChallengesRepository.class, ChallengesRepository.Companion.newInstance());
        mRepositoryFactory.put(HomeRepository.class, HomeRepository.newInstance());
        mRepositoryFactory.put(ProfileRepository.class, ProfileRepository.Companion.newInstance());
        mRepositoryFactory.put(NotificationsRepository.class, NotificationsRepository.Companion.newInstance());
        mRepositoryFactory.put(NotificationDetailRepository.class, NotificationDetailRepository.Companion.newInstance());
        mRepositoryFactory.put(PromotionsRepository.class, PromotionsRepository.Companion.newInstance());
        mRepositoryFactory.put(PromotionsDetailRepository.class, PromotionsDetailRepository.Companion.newInstance());
        mRepositoryFactory.put(LessonsRepository.class, LessonsRepository.Companion.newInstance());
        mRepositoryFactory.put(TimetableRepository.class, TimetableRepository.newInstance());
        mRepositoryFactory.put(ExamsRepository.class, ExamsRepository.Companion.newInstance());
        mRepositoryFactory.put(EventsRepository.class, EventsRepository.Companion.newInstance());
        mRepositoryFactory.put(EventsDetailRepository.class, EventsDetailRepository.Companion.newInstance());
        mRepositoryFactory.put(DisclaimersRepository.class, DisclaimersRepository.newInstance());
        mRepositoryFactory.put(WebviewRepository.class, WebviewRepository.newInstance());
        mRepositoryFactory.put(UserSubscriptionsRepository.class, UserSubscriptionsRepository.Companion.newInstance());
        mRepositoryFactory.put(QRCodeRepository.class, QRCodeRepository.Companion.newInstance());
        mRepositoryFactory.put(NoticesRepository.class,NoticesRepository.Companion.newInstance());
        mRepositoryFactory.put(TesaLoginRepository.class,TesaLoginRepository.Companion.newInstance());
        mRepositoryFactory.put(DigitekRepository.class,DigitekRepository.Companion.newInstance());
        mRepositoryFactory.put(UniversitasRepository.class, UniversitasRepository.Companion.newInstance());
        mRepositoryFactory.put(TutorialsRepository.class,TutorialsRepository.Companion.newInstance());
        mRepositoryFactory.put(OnboardRepository.class,OnboardRepository.Companion.newInstance());
        // Adding a repository means registering it in this method; a class left out makes
        // getRepository return null for it.
        mRepositoryFactory.put(CashbackRepository.class, CashbackRepository.Companion.newInstance());
    }

    /**
     * Returns the stored instance cast to T with no runtime check, and an unregistered class
     * yields null. For example, getRepository(NewsRepository.class) returns the one NewsRepository
     * built at setup, while getRepository(BaseRepository.class) returns null.
     */
    public <T> T getRepository(Class<T> clazz) {
        // The cast is erased at runtime, so a type mismatch would only show up as a
        // ClassCastException where the caller assigns the result.
        return (T) mRepositoryFactory.get(clazz);
    }



}
