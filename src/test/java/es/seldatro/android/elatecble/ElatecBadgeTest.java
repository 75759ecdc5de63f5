package es.seldatro.android.elatecble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import net.cyritro.AppSandboxRunner;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.elatecble.ui.ElatecBLEMainActivity;
import es.seldatro.android.elatecble.viewmodel.ElatecBLEViewModel;
import es.seldatro.android.elatecble.viewmodel.ElatecProfile;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Elatec badge, opened from the app's Home: a first search with no reader in range ends in its timeout; then the phone, as GATT peripheral, passes a reader's AES challenges and sends the user's identifier. */
@RunWith(AppSandboxRunner.class)
public class ElatecBadgeTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        SeldatroHost.logout();
    }

    /** The reader's AES-ECB with the key the badge service shares with it (stand-in data). */
    private static byte[] aes(int mode, byte[] block) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(ElatecBLEViewModel.hexStringToByteArray("000102030405060708090A0B0C0D0E0F"), "AES"));
        return cipher.doFinal(block);
    }

    /** A text of the module's screens (strings the app's code does not name are not in its R class). */
    private static String text(android.content.Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** The reader writes a 16-byte block to the phone's characteristic and reads the answer back. */
    private static byte[] write(ShadowBluetoothGattServer phone, BluetoothDevice reader, BluetoothGattCharacteristic characteristic, byte[] block) {
        phone.clearResponses();
        phone.notifyOnCharacteristicWriteRequest(reader, 1, characteristic, false, true, 0, block);
        StartFlow.settle();
        return phone.getResponses().get(0);
    }

    @Test
    public void sendsTheUsersIdentifierToTheReaderAfterTheChallenges() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothManager bluetooth = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(bluetooth.getAdapter()).setEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        net.cyritro.features.home.activities.mvvm.view.HomeActivity home = SeldatroHost.home("student@example.com", "secret1");
        ElatecBLEMainActivity badge = SeldatroHost.open(home, "elatec", ElatecBLEMainActivity.class);

        // the service's settings read, Bluetooth on, the screen asks Play services whether location is on: its answer
        // (settings satisfied) stands in for the Play services this machine lacks
        ElatecBLEViewModel viewModel = new ViewModelProvider(badge).get(ElatecBLEViewModel.class);
        StartFlow.await(() -> ReflectionHelpers.getField(viewModel, "mBluetoothManager") != null);
        viewModel.iniciarDispositivoBLE();
        // the user starts the sending with no reader around: the search ends at the service's search time (10 s) and
        // the screen says so, offering to start again
        TextView start = badge.findViewById(es.seldatro.android.elatecble.R.id.button_inicio);
        StartFlow.await(start::isShown);
        assertEquals(text(badge, "elatec_iniciar"), start.getText().toString());
        start.performClick();
        BluetoothAdapter adapter = bluetooth.getAdapter();
        StartFlow.await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        StartFlow.await(start::isShown);
        TextView title = badge.findViewById(es.seldatro.android.elatecble.R.id.textView_titulo);
        assertEquals(badge.getString(es.seldatro.android.elatecble.R.string.estado_lector_no_encontrado), title.getText().toString());
        // the title and its hint, in the warning colour the screen sets, read on its white page
        TextView hint = badge.findViewById(es.seldatro.android.elatecble.R.id.textView_incidencia_proceso);
        assertEquals(text(badge, "ayuda_lector_no_encontrado"), hint.getText().toString());
        ContentScreens.readsOn(title.getCurrentTextColor(), title);
        ContentScreens.readsOn(hint.getCurrentTextColor(), hint);
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        start.performClick();
        StartFlow.await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        // the reader advertises itself (Elatec's manufacturer id 1874) close by, and connects
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        byte[] advertisement = {0x09, (byte) 0xFF, 0x52, 0x07, 1, 2, 1, 1, 1, 0};
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ReflectionHelpers.ClassParameter.from(byte[].class, advertisement));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(reader, record, -50, System.nanoTime()));
        // the radio between them: the GATT server the app opened, which the reader reaches
        BluetoothGattServer server = ReflectionHelpers.getField(viewModel, "mBluetoothGattServer");
        ShadowBluetoothGattServer phone = shadowOf(server);
        phone.notifyConnection(reader);
        BluetoothGattCharacteristic characteristic = server.getService(ElatecProfile.ELATEC_SERVICE).getCharacteristic(ElatecProfile.ELATEC_CHARACTERISTIC);

        // 1: the phone proves the key on the reader's challenge; 2: it gives its own; 3: the reader proves the key, the phone sends the identifier
        byte[] readerChallenge = "reader-challenge".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(aes(Cipher.ENCRYPT_MODE, readerChallenge), write(phone, reader, characteristic, readerChallenge));
        byte[] phoneChallenge = write(phone, reader, characteristic, new byte[16]);
        byte[] identifier = write(phone, reader, characteristic, aes(Cipher.ENCRYPT_MODE, phoneChallenge));
        assertEquals("100200300", new String(identifier, StandardCharsets.US_ASCII));
        // the screen ends on the sent message
        StartFlow.await(() -> badge.findViewById(es.seldatro.android.elatecble.R.id.button_finalizar) != null);
        TextView sent = badge.findViewById(es.seldatro.android.elatecble.R.id.textView_titulo_fin_transmision);
        assertTrue(sent.isShown());
        assertEquals(text(badge, "elatec_fin_transmision"), sent.getText().toString());

        // A university whose app_info names no Seldatro service: the ISEO locks destination opens nothing, and the app stays up.
        java.lang.reflect.Field seldatro = net.cyritro.global.models.ThirdPartyServices.class.getDeclaredField("mSeldatroService");
        seldatro.setAccessible(true);
        seldatro.set(net.cyritro.global.datamodels.AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices(), null);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        net.cyritro.utils.navigation.NavigationManager.navigateToDestiny(home, new net.cyritro.libuniversiacore.BaseItem("iseo"));
        StartFlow.settle();
        org.junit.Assert.assertNull(shadowOf(home).getNextStartedActivity());
    }
}
