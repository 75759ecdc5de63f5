package net.cyritro.libuniversiaet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiaet.models.EtPartner;
import net.cyritro.libuniversiaet.models.EtResidence;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtBookingActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtForeignersResidenceDetailActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidenceDetailActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesTypesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtUserDataResumeActivity;
import net.cyritro.libuniversiaet.ui.fragments.EtAlertIncompleteUserDataFragment;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem;
import net.cyritro.libuniversiaet.utils.EtOpeningParams;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * From the app's start, the etBooking destination as a user books: a residence type, a residence of the server, its
 * booking button, the personal data asked for and saved, then the six steps (who stays, dates and reason, a room, no
 * parking, a companion added, the summary) and the booking sent, which the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class EtBookingTest {

    @After
    public void deviceSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void type(Activity activity, int id, String value) {
        ((EtFormInputItem) activity.findViewById(id)).mTxtInputFormInputItem.setText(value);
    }

    private static void check(Activity activity, int id) {
        ((EtFormCheckBoxItem) activity.findViewById(id)).mCbFormCheckboxItem.performClick();
        StartFlow.settle();
    }

    private static void choose(Activity activity, int id, int position) {
        ((EtFormSpinnerItem) activity.findViewById(id)).mSpnSpinnerItem.setSelection(position);
        StartFlow.settle();
    }

    /** Taps the date field and picks the date in the picker it opens. */
    private static void pickDate(Activity activity, int id, Calendar date) {
        ((EtFormCalendarItem) activity.findViewById(id)).mEtCalendarPicker.performClick();
        StartFlow.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A list laid out as on the screen, its first row shown and tapped. */
    private static void tapFirstRow(RecyclerView list) {
        StartFlow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(list.getHeight() > 0 && row.isShown() && row.getHeight() > 0);
        row.performClick();
    }

    /** At night the screen, pinned white, keeps its words dark: each text id on the page, and the bar's residence card, if shown, draws its words on a light card. */
    private static void readsAtNight(Activity night, int... ids) {
        StartFlow.settle();
        CardView card = night.findViewById(R.id.cvTbBooking);
        for (int id : new int[] {R.id.tvTbResidenceName, R.id.tvTbResidencePlace}) {
            TextView words = card.findViewById(id);
            assertTrue(!card.isShown() || ColorUtils.calculateContrast(words.getCurrentTextColor(), card.getCardBackgroundColor().getDefaultColor()) >= 4.5);
        }
        for (int id : ids) {
            TextView words = night.findViewById(id);
            BarContrast.reads("\"" + words.getText() + "\"", words.getCurrentTextColor(), words);
        }
    }

    @Test
    public void booksAResidenceThroughTheScreens() throws Exception {
        // On a device a spinner reports a selection once it lays its row out, never with no row.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        StartFlow.prepare();
        Activity onboarding = StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), OnBoardingActivity.class);
        onboarding.findViewById(net.cyritro.ucomillas.R.id.skipOnboarding).performClick();
        AppCompatActivity publicInfo = (AppCompatActivity) StartFlow.follow(onboarding, PublicInfoActivity.class);
        NavigationManager.navigateToDestiny(publicInfo, new BaseItem("", "Residencias", "etBooking"));

        Activity types = StartFlow.follow(publicInfo, EtResidencesTypesActivity.class);
        assertEquals("Residencias", text(types, R.id.tvTbTitle));
        tapFirstRow(types.findViewById(R.id.rvResidencesTypes));
        Activity residences = StartFlow.follow(types, EtResidencesActivity.class);
        RecyclerView list = residences.findViewById(R.id.rvResidences);
        tapFirstRow(list);
        // the two rest residences (RMASD) the server holds
        assertEquals(2, list.getAdapter().getItemCount());

        Activity detail = StartFlow.follow(residences, EtResidenceDetailActivity.class);
        View book = detail.findViewById(R.id.btnResidenceDetailBook);
        assertTrue(book.isShown());
        assertEquals(detail.getString(R.string.ET_LABEL_RESIDENCE_BOOKING), ((TextView) book.findViewById(net.cyritro.libuniversiacore.R.id.tvButtonText)).getText().toString());
        StartFlow.tap(book);
        StartFlow.settle();
        // no personal data yet: the alert asks for them
        DialogFragment alert = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("EtAlertIncompleteUserDataFragment");
        assertTrue(alert instanceof EtAlertIncompleteUserDataFragment && alert.getDialog().isShowing());
        StartFlow.tap(alert.getDialog().findViewById(R.id.btnAcceptCompleteData));

        Activity form = StartFlow.follow(detail, EtFormActivity.class);
        EtFormInputItem nif = form.findViewById(R.id.etFormInputItemNif);
        // an untouched form shows no error, each field its hint
        assertFalse(nif.mTvFormInputItemError.isShown());
        assertEquals(form.getString(R.string.ET_HINT_NIF), nif.mTxtInputFormInputItem.getHint().toString());
        type(form, R.id.etFormInputItemNif, "12345678Z");
        type(form, R.id.etFormInputItemName, "Laura");
        type(form, R.id.etFormInputItemFirstLastName, "Gómez");
        type(form, R.id.etFormInputItemSecondLastName, "Ruiz");
        type(form, R.id.etFormInputItemAddress, "Calle Mayor 1");
        type(form, R.id.etFormInputItemPostalCode, "28001");
        type(form, R.id.etFormInputItemProvince, "Madrid");
        type(form, R.id.etFormInputItemMunicipality, "Madrid");
        type(form, R.id.etFormInputItemPhone, "600000000");
        type(form, R.id.etFormInputItemEmail, "laura@university.example");
        type(form, R.id.etFormInputItemRepeatEmail, "laura@university.example");
        type(form, R.id.etFormInputItemCountry, "España");
        choose(form, R.id.etSpinnerItemMilitaryJob, 1);
        // in active service the destination is asked
        choose(form, R.id.etSpinnerItemAdministrative, 1);
        assertTrue(form.findViewById(R.id.etFormInputItemDest).isShown());
        type(form, R.id.etFormInputItemDest, "Cuartel General");
        type(form, R.id.etFormInputItemProvinceDest, "Madrid");
        type(form, R.id.etFormInputItemMunicipalityDest, "Madrid");
        StartFlow.tap(form.findViewById(R.id.btnSave));
        StartFlow.settle();
        // the saved-data snackbar goes after its time, and the summary of the data opens
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Activity resume = StartFlow.follow(form, EtUserDataResumeActivity.class);
        assertEquals("12345678Z", text(resume, R.id.tvEtUserDataResumeNif));
        StartFlow.tap(resume.findViewById(R.id.btnStartBooking));

        EtBookingActivity booking = (EtBookingActivity) StartFlow.follow(resume, EtBookingActivity.class);
        View next = booking.findViewById(R.id.rlBtnBookingNext);
        assertEquals("1 de 6", text(booking, R.id.tvBookingSteps));
        // step 1: the stay is for the holder
        assertTrue(((EtFormCheckBoxItem) booking.findViewById(R.id.etCheckboxOwner)).mCbFormCheckboxItem.isChecked());
        assertTrue(next.isEnabled());
        next.performClick();
        StartFlow.settle();

        // step 2: dates and reason
        assertFalse(next.isEnabled());
        Calendar arrival = Calendar.getInstance();
        arrival.add(Calendar.DAY_OF_MONTH, 5);
        Calendar departure = (Calendar) arrival.clone();
        departure.add(Calendar.DAY_OF_MONTH, 4);
        pickDate(booking, R.id.etCalendarItemCheckIn, arrival);
        pickDate(booking, R.id.etCalendarItemCheckOut, departure);
        choose(booking, R.id.etSpinnerItemReason, 2);
        assertTrue(next.isEnabled());
        next.performClick();
        StartFlow.settle();

        // step 3: a single room
        assertFalse(next.isEnabled());
        check(booking, R.id.etCheckboxSingle);
        assertTrue(booking.findViewById(R.id.etNumberPickerSingle).isShown());
        next.performClick();
        StartFlow.settle();

        // step 4: no parking; step 5: a companion added in its form
        next.performClick();
        StartFlow.settle();
        assertFalse(next.isEnabled());
        StartFlow.tap(booking.findViewById(R.id.btnAddPartner));
        StartFlow.settle();
        type(booking, R.id.etFormInputItemPartnerName, "Pablo");
        type(booking, R.id.etFormInputItemPartnerFirstLastName, "Gómez");
        type(booking, R.id.etFormInputItemPartnerSecondLastName, "Ruiz");
        type(booking, R.id.etFormInputItemPartnerNif, "87654321X");
        Calendar birth = Calendar.getInstance();
        birth.set(2010, Calendar.APRIL, 15);
        pickDate(booking, R.id.etCalendarPartner, birth);
        choose(booking, R.id.etSpinnerRelationPartner, 2);
        StartFlow.tap(booking.findViewById(R.id.btnSavePartner));
        StartFlow.settle();
        assertTrue(next.isShown() && next.isEnabled());
        next.performClick();
        StartFlow.settle();

        // step 6: the summary, then the booking sent
        assertEquals(booking.getString(R.string.ET_LABEL_BOOKING_BUTTON_SEND_FORM), text(booking, R.id.tvButtonTitle));
        assertTrue(booking.findViewById(R.id.rlEtBookingResumeRoomSingle).isShown());
        assertEquals("1", text(booking, R.id.tvEtBookingResumeRoomSingle));
        type(booking, R.id.etFormInputItemObservations, "Llegada por la tarde");
        next.performClick();
        StartFlow.await(() -> booking.findViewById(R.id.btnSuccessAcceptBooking) != null && booking.findViewById(R.id.btnSuccessAcceptBooking).isShown());

        String held;
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(StartFlow.server().baseUrl() + "/api/external/et/reservations").build()).execute()) {
            held = answer.body().string();
        }
        JsonArray bookings = JsonParser.parseString(held).getAsJsonArray();
        assertEquals(1, bookings.size());
        JsonObject received = bookings.get(0).getAsJsonObject();
        assertEquals(1, received.get("residenceId").getAsInt());
        JsonObject data = received.getAsJsonObject("reservation").getAsJsonObject("bookingData");
        assertEquals(text(booking, R.id.tvEtBookingResumeCheckIn), data.get("arrivalDate").getAsString());
        assertEquals("Llegada por la tarde", data.get("observations").getAsString());
        assertEquals(1, data.getAsJsonArray("requestedRooms").size());
        assertEquals("87654321X", data.getAsJsonArray("petitionerAndAccompanyingBeneficiaries").get(0).getAsJsonObject().get("nif").getAsString());

        // at night: the data's summary, the booking's steps (their residence card, step 3's number picker) and the foreign residences' page
        readsAtNight(BarContrast.atNight(EtUserDataResumeActivity.class, resume.getIntent()), R.id.tvEtUserDataSubTitle);
        EtBookingActivity night = BarContrast.atNight(EtBookingActivity.class, booking.getIntent());
        readsAtNight(night, R.id.tvBookingSteps);
        // step 3 at night: a room ticked, its number picker's title and count read on the page
        night.findViewById(R.id.rlBtnBookingNext).performClick();
        StartFlow.settle();
        pickDate(night, R.id.etCalendarItemCheckIn, arrival);
        pickDate(night, R.id.etCalendarItemCheckOut, departure);
        choose(night, R.id.etSpinnerItemReason, 2);
        night.findViewById(R.id.rlBtnBookingNext).performClick();
        StartFlow.settle();
        check(night, R.id.etCheckboxSingle);
        View picker = night.findViewById(R.id.etNumberPickerSingle);
        assertTrue(picker.isShown());
        for (int id : new int[] {R.id.tvNumberPickerItemTitle, R.id.tvQuantity}) {
            TextView words = picker.findViewById(id);
            BarContrast.reads("\"" + words.getText() + "\"", words.getCurrentTextColor(), words);
        }
        readsAtNight(BarContrast.atNight(EtForeignersResidenceDetailActivity.class, new Intent(types, EtForeignersResidenceDetailActivity.class)), R.id.tvForeignersResidenceExplainDesc);
    }

    /** The data's summary tapped to start the booking while its stored data are still loading: the tap waits for them, the screen stays. */
    @Test
    @Config(application = Application.class)
    public void startsNoBookingBeforeTheUserDataHaveLoaded() {
        // a slow disk: the database's reads wait until the end of the test
        java.util.List<Runnable> reads = new java.util.ArrayList<>();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { synchronized (reads) { reads.add(runnable); } }
            @Override public void postToMainThread(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
        try {
            Activity resume = Robolectric.buildActivity(EtUserDataResumeActivity.class, new Intent(RuntimeEnvironment.getApplication(), EtUserDataResumeActivity.class)).setup().get();
            StartFlow.tap(resume.findViewById(R.id.btnStartBooking));
            StartFlow.settle();
            assertFalse(resume.isFinishing());
            assertNull(shadowOf(resume).getNextStartedActivity());
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
            synchronized (reads) { reads.forEach(ArchTaskExecutor.getInstance()::executeOnDiskIO); }
        }
    }

    /** A residence with a photo, its detail screen recreated by the system (a rotation): the photo page comes back with its url. */
    @Test
    @Config(application = Application.class)
    public void showsTheResidencePhotoAgainWhenTheDetailIsRecreated() {
        EtResidence residence = new Gson().fromJson("{\"id\": 1, \"name\": \"Residencia Central\", \"admittedUsers\": [], \"services\": [],"
                + " \"rooms\": [], \"photos\": [\"http://127.0.0.1/residences/1/photo.jpg\"]}", EtResidence.class);
        ActivityController<EtResidenceDetailActivity> detail = Robolectric.buildActivity(EtResidenceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EtResidenceDetailActivity.class).putExtra("RESIDENCE_DETAIL_KEY", residence)).setup();
        StartFlow.settle();
        assertTrue(detail.get().findViewById(R.id.ivResidencePhoto).isShown());
        detail.recreate();
        StartFlow.settle();
        assertTrue(detail.get().findViewById(R.id.ivResidencePhoto).isShown());
    }

    /** The booking's steps opened alone, the module set up as the app sets it up (the backend's address, a client). */
    private static ActivityController<EtBookingActivity> bookingSteps() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        StartFlow.mainThreadCallbacks();
        Et.getInstance(RuntimeEnvironment.getApplication()).getComponentIfz().configure(new EtInterface() {
            @Override public String getScope() { return ""; }
            @Override public String getBaseUrl() { return StartFlow.server().baseUrl() + "/"; }
            @Override public String getEnvironment() { return ""; }
            @Override public OkHttpClient getOkHttp() { return new OkHttpClient(); }
            @Override public String getFileProviderAuthority() { return ""; }
            @Override public EtOpeningParams getEtOpeningParams() { return null; }
            @Override public AppCompatActivity getOriginActivityContext() { return null; }
        });
        ActivityController<EtBookingActivity> booking = Robolectric.buildActivity(EtBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EtBookingActivity.class)).setup();
        StartFlow.settle();
        return booking;
    }

    /** Three companions added, the first deleted, one more added: the new one gets an id of its own, so deleting it leaves the other two. */
    @Test
    @Config(application = Application.class)
    public void givesANewCompanionAnIdNoOtherHolds() throws Exception {
        ActivityController<EtBookingActivity> booking = bookingSteps();
        EtPartner[] companions = {new EtPartner(), new EtPartner(), new EtPartner(), new EtPartner()};
        List<EtPartner> listed = Et.Companion.getMEtBooking().getBookingData().getPartners();
        try {
            for (int i = 0; i < 3; i++) booking.get().addPartnerToList(companions[i]);
            booking.get().deletePartnerFomList(companions[0]);
            booking.get().addPartnerToList(companions[3]);
            booking.get().deletePartnerFomList(companions[3]);
            assertEquals(Arrays.asList(companions[1], companions[2]), listed);
        } finally {
            listed.clear();
        }
    }

    /** The booking sent twice from the last step, both refused (no residence chosen) before the screen shows either refusal: one error alert is shown, the screen stays. */
    @Test
    @Config(application = Application.class)
    public void showsOneErrorAlertForTwoRefusedSends() throws Exception {
        ActivityController<EtBookingActivity> booking = bookingSteps();
        booking.get().selectStepItem(5);
        StartFlow.settle();
        View send = booking.get().findViewById(R.id.rlBtnBookingNext);
        send.performClick();
        send.performClick();
        // both answers handed to the main thread before it runs either
        okhttp3.Dispatcher calls = Et.getInstance(RuntimeEnvironment.getApplication()).getOkHttpRes().dispatcher();
        while (calls.runningCallsCount() > 0) Thread.sleep(10);
        StartFlow.settle();
        assertTrue(((FragmentActivity) booking.get()).getSupportFragmentManager().findFragmentByTag("EtAlertSendBookingErrorFragment").isAdded());
        assertFalse(booking.get().isFinishing());
    }

    /** The booking's steps destroyed by the system to be made again (a rotation) with a companion added: the booking keeps its data; closing the steps clears them. */
    @Test
    @Config(application = Application.class)
    public void keepsTheBookingDataWhenTheStepsAreDestroyedToBeRecreated() throws Exception {
        EtPartner companion = new EtPartner();
        ActivityController<EtBookingActivity> booking = bookingSteps();
        booking.get().addPartnerToList(companion);
        booking.pause().stop().destroy();
        List<EtPartner> listed = Et.Companion.getMEtBooking().getBookingData().getPartners();
        assertEquals(Arrays.asList(companion), listed);
        ActivityController<EtBookingActivity> again = bookingSteps();
        again.get().finish();
        again.pause().stop().destroy();
        assertTrue(listed.isEmpty());
    }
}
