/*
 * Hands out the view models for the feature screens, with one getter per type. Each getter calls
 * that type's no-argument constructor and returns a new object. Nothing is cached or shared
 * between calls, so calling a getter twice gives two independent instances with separate state.
 * The Application passed to the constructor is neither stored nor used, so the factory holds no
 * state at all.
 */
package net.cyritro.global.models;

import android.app.Application;

import net.cyritro.features.cashback.mvvm.viewmodel.CashbackViewModel;
import net.cyritro.features.contact.fragments.mvvm.model.ContactViewModel;
import net.cyritro.features.digitek.activities.mvvm.model.DigitekViewModel;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.events.activities.viewmodel.EventsDetailViewModel;
import net.cyritro.features.events.fragments.mvvm.viewmodel.EventsViewModel;
import net.cyritro.features.exams.fragments.mvvm.viewmodel.ExamsViewModel;
import net.cyritro.features.form.fragments.detail.mvvm.viewmodel.FormDetailFragmentViewModel;
import net.cyritro.features.form.fragments.general.mvvm.viewmodel.FormFragmentViewModel;
import net.cyritro.features.lessons.mvvm.model.LessonsViewModel;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import net.cyritro.features.marks.fragments.mvvm.model.MarksViewModel;
import net.cyritro.features.mycalendar.fragments.mvvm.viewmodel.MyCalendarViewModel;
import net.cyritro.features.navlist.fragments.mvvm.viewmodel.NavListViewModel;
import net.cyritro.features.navtext.fragments.mvvm.viewmodel.NavTextViewModel;
import net.cyritro.features.news.activities.mvvm.viewmodel.NewDetailViewModel;
import net.cyritro.features.news.fragments.mvvm.viewmodel.NewsViewModel;
import net.cyritro.features.notices.activities.mvvm.model.NoticesBaseViewModel;
import net.cyritro.features.notices.activities.mvvm.model.NoticesViewModel;
import net.cyritro.features.notifications.activities.model.NotificationsDetailViewModel;
import net.cyritro.features.notifications.fragments.mvvm.model.NotificationsViewModel;
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiFinishViewModel;
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiGatherViewModel;
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiInfoViewModel;
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiPhotoViewModel;
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiStartViewModel;
import net.cyritro.features.promotions.fragments.mvvm.viewmodel.PromotionsViewModel;
import net.cyritro.features.publicinfo.fragments.mvvm.viewmodel.PublicInfoViewModel;
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.UserSubscriptionsViewModel;
import net.cyritro.features.simpletext.fragments.mvvm.viewmodel.SimpleTextViewModel;
import net.cyritro.features.social.mvvm.fragments.social.mvvm.viewmodel.SocialFragmentViewModel;
import net.cyritro.features.tesa.activities.mvvm.model.TesaLoginViewModel;
import net.cyritro.features.timetable.fragments.mvvm.model.TimetableViewModel;
import net.cyritro.features.tutorial.fragments.mvvm.viewmodel.TutorialsViewModel;
import net.cyritro.features.universitas.activities.mvvm.viewmodel.UniversitasViewModel;

/**
 * ViewModelFactory
 */

public class AppViewModelFactory {

    /**
     * The argument is discarded, and no getter depends on it.
     */
    public AppViewModelFactory(Application application) {
    }

    /**
     * A new instance is made on every call. A screen that needs the same view model across
     * recreation must keep the returned object itself, because the factory will not return it
     * again.
     */
    public CashbackViewModel getCashbackViewModel() {
        return new CashbackViewModel();
    }

    public ContactViewModel getContactViewModel() {
        return new ContactViewModel();
    }

    public DisclaimersViewModel getDisclaimersViewModel() {
        return new DisclaimersViewModel();
    }

    public EventsDetailViewModel getEventsDetailViewModel() {
        return new EventsDetailViewModel();
    }

    public EventsViewModel getEventsViewModel() {
        return new EventsViewModel();
    }

    public ExamsViewModel getExamsViewModel() {
        return new ExamsViewModel();
    }

    /**
     * The getter name drops "Fragment" from the class it returns; getFormsViewModel below does the
     * same for FormFragmentViewModel.
     */
    public FormDetailFragmentViewModel getFormDetailViewModel() {
        return new FormDetailFragmentViewModel();
    }

    public FormFragmentViewModel getFormsViewModel() {
        return new FormFragmentViewModel();
    }

    public LessonsViewModel getLessonsViewModel() {
        return new LessonsViewModel();
    }

    public MarksViewModel getMarksViewModel() {
        return new MarksViewModel();
    }

    public NavListViewModel getNavListViewModel() {
        return new NavListViewModel();
    }

    public NavTextViewModel getNavTextViewModel() {
        return new NavTextViewModel();
    }

    public NewDetailViewModel getNewDetailViewModel() {
        return new NewDetailViewModel();
    }

    public NewsViewModel getNewsViewModel() {
        return new NewsViewModel();
    }

    /**
     * NoticesViewModel and NoticesBaseViewModel come from separate getters, and an instance from
     * one is never handed out by the other.
     */
    public NoticesViewModel getNoticesViewModel() {
        return new NoticesViewModel();
    }

    public NoticesBaseViewModel getNoticesBaseViewModel() {
        return new NoticesBaseViewModel();
    }

    public NotificationsDetailViewModel getNotificationsDetailViewModel() {
        return new NotificationsDetailViewModel();
    }

    public NotificationsViewModel getNotificationsViewModel() {
        return new NotificationsViewModel();
    }

    public PromotionsViewModel getPromotionsViewModel() {
        return new PromotionsViewModel();
    }

    public PublicInfoViewModel getPublicInfoViewModel() {
        return new PublicInfoViewModel();
    }

    public MyCalendarViewModel getMyCalendarViewModel() {
        return new MyCalendarViewModel();
    }

    public DigitekViewModel getDigitekViewModel() {
        return new DigitekViewModel();
    }

    public SimpleTextViewModel getSimpleTextViewModel() {
        return new SimpleTextViewModel();
    }

    /**
     * Returns SocialFragmentViewModel, whose name differs from the getter's.
     */
    public SocialFragmentViewModel getSocialViewModel() {
        return new SocialFragmentViewModel();
    }

    public TesaLoginViewModel getTesaLoginViewModel() {
        return new TesaLoginViewModel();
    }

    public TimetableViewModel getTimetableViewModel() {
        return new TimetableViewModel();
    }

    public TutorialsViewModel getTutorialsViewModel() {
        return new TutorialsViewModel();
    }

    public UniversitasViewModel getUniversitasViewModel() {
        return new UniversitasViewModel();
    }

    public UserDataViewModel getUserDataViewModel() {
        return new UserDataViewModel();
    }

    public UserSubscriptionsViewModel getUserSubscriptionsViewModel() {
        return new UserSubscriptionsViewModel();
    }

    /**
     * The onboarding view models from here on are each built fresh, so the factory carries no data
     * from one onboarding screen to the next.
     */
    public OnboardTuiStartViewModel getOnboardTuiStartViewModel() {
        return new OnboardTuiStartViewModel();
    }

    public OnboardTuiInfoViewModel getOnboardTuiInfoViewModel() {
        return new OnboardTuiInfoViewModel();
    }

    public OnboardTuiPhotoViewModel getOnboardTuiPhotoViewModel() {
        return new OnboardTuiPhotoViewModel();
    }

    public OnboardTuiFinishViewModel getOnboardTuiFinishViewModel() {
        return new OnboardTuiFinishViewModel();
    }

    /**
     * Like the others, it takes no arguments and needs no setup before use.
     */
    public OnboardTuiGatherViewModel getOnboardTuiGatherViewModel(){
        return new OnboardTuiGatherViewModel();
    }

}
