package net.cyritro.libuniversiaet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesTypesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel;
import net.cyritro.libuniversiaet.utils.EtOpeningParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import standin.server.StandInServer;

/** The Et component, configured as NavigationManager's etBooking destination does: residence types, the residences of one type from the server, and a booking sent for one of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EtBookingTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        net.cyritro.StartFlow.mainThreadCallbacks();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void settle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void listsResidencesOfATypeAndBooksOne() {
        AppCompatActivity origin = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Et.getInstance(origin.getApplicationContext()).getComponentIfz().configure(new EtInterface() {
            @Override public EtOpeningParams getEtOpeningParams() { return new EtOpeningParams("etBooking", "Residences", "", ""); }
            @Override public OkHttpClient getOkHttp() { return new OkHttpClient(); }
            @Override public String getBaseUrl() { return server.baseUrl() + "/"; }
            @Override public String getFileProviderAuthority() { return "net.example.campus.fileprovider"; }
            @Override public AppCompatActivity getOriginActivityContext() { return origin; }
            @Override public String getEnvironment() { return "test"; }
            @Override public String getScope() { return "test"; }
        }).launchComponentView();
        Intent types = shadowOf(origin).getNextStartedActivity();
        assertEquals(EtResidencesTypesActivity.class.getName(), types.getComponent().getClassName());

        EtResidencesTypesActivity typesActivity = Robolectric.buildActivity(EtResidencesTypesActivity.class, types).setup().get();
        RecyclerView typeList = typesActivity.findViewById(R.id.rvResidencesTypes);
        settle(typeList);
        typeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent residences = shadowOf(typesActivity).getNextStartedActivity();
        EtResidencesActivity residencesActivity = Robolectric.buildActivity(EtResidencesActivity.class, residences).setup().get();
        RecyclerView list = residencesActivity.findViewById(R.id.rvResidences);
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The two rest residences (RMASD) the server holds.
        assertEquals(2, list.getAdapter().getItemCount());

        EtSendBookingViewModel booking = new ViewModelProvider(residencesActivity, new net.cyritro.libuniversiaet.di.factories.EtViewModelFactory()).get(EtSendBookingViewModel.class);
        MutableLiveData<String> reference = booking.sendResidenceBooking(Et.Companion.getMEtBooking(), "1");
        end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && reference.getValue() == null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ET-1-1", reference.getValue());
    }
}
