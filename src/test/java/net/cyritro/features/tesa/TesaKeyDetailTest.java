package net.cyritro.features.tesa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.R;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaKeysListActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaSiteCardDetailActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Home's tesa destination: the keys list under its title, each key with a delete icon one can tap, and a key's detail
 * opened from the list showing the date its key is valid until (the TESA service's end date), as when it opens directly.
 */
@RunWith(AppSandboxRunner.class)
public class TesaKeyDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aKeyOpenedFromTheListShowsItsValidDate() throws Exception {
        System.setProperty("standin.tesaUrl", StartFlow.server().baseUrl() + "/tesa/");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        HomeActivity home = StartFlow.login();
        NavigationManager.navigateToDestiny(home, new BaseItem("tesa"));
        TesaKeysListActivity keys = (TesaKeysListActivity) StartFlow.follow(home, TesaKeysListActivity.class);
        assertEquals(keys.getString(net.cyritro.ucomillas.R.string.TESA_SIDECARD_TITLE_KEYS), keys.getSupportActionBar().getTitle());
        assertNotNull(keys.findViewById(R.id.tbTesaKeys).getBackground());

        View root = keys.getWindow().getDecorView();
        RecyclerView rows = keys.findViewById(R.id.rvTesaKeys);
        StartFlow.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2200);
            return rows.getChildCount() == 2;
        });
        View campus = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView delete = rows.getChildAt(i).findViewById(R.id.ivDeleteKey);
            assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0 && delete.getDrawable() != null);
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvSiteName)).getText().toString().startsWith("Campus Norte")) campus = rows.getChildAt(i);
        }

        campus.performClick();
        TesaSiteCardDetailActivity detail = (TesaSiteCardDetailActivity) StartFlow.follow(keys, TesaSiteCardDetailActivity.class);
        assertEquals("Campus Norte", ((TextView) detail.findViewById(R.id.tvSiteName)).getText().toString());
        assertEquals("30 jun 2030", ((TextView) detail.findViewById(R.id.tvSiteCardDoorDate)).getText().toString());
    }
}
