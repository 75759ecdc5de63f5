package es.seldatro.android.iseolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import es.seldatro.android.SeldatroHost;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.iseolock.domain.SdkIseo;
import es.seldatro.android.iseolock.ui.objects.LockIseoUI;
import es.seldatro.android.iseolock.ui.viewmodel.IseoViewModel;
import es.seldatro.android.iseolock.ui.viewmodel.IseoViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** ISEO scan: with the credentials refreshed, the scan lists the enabled lock that advertises nearby. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IseoScanTest {
    private StandInServer server;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void stopServer() {
        SeldatroHost.logout();
        ArchTaskExecutor.getInstance().setDelegate(null);
        server.stop();
    }

    /** An Argo lock's advertisement: flags, its 16-bit service values (device type X1R, normal state, CSL, system state) and its serial as name. */
    private static ScanRecord argoAdvertisement(String serial) throws Exception {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06});
        int[] uuids = {0xF001, 0xF040, 0x0001, 0xE040};
        adv.write(1 + 2 * uuids.length);
        adv.write(0x03);
        for (int uuid : uuids) { adv.write(uuid & 0xFF); adv.write(uuid >> 8); }
        byte[] name = serial.getBytes(StandardCharsets.US_ASCII);
        adv.write(1 + name.length);
        adv.write(0x09);
        adv.write(name);
        return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) adv.toByteArray());
    }

    /** The lock as a Bluetooth LE device at the given address. */
    private static BluetoothDevice lock(String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        return device;
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheEnabledLockInRange() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        SeldatroHost.login(server, context);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new IseoProvider().show(activity, Map.of("serviceUrl", server.baseUrl() + "/seldatro/iseo/api/"));
        IseoCommons.INSTANCE.setJagoDomainUrl(server.baseUrl() + "/");
        IseoViewModel viewModel = new IseoViewModelFactory(new SdkIseo(LifecycleOwnerKt.getLifecycleScope(activity), activity)).create(IseoViewModel.class);
        AtomicReference<Evento<Exception>> error = new AtomicReference<>();
        AtomicReference<LockIseoUI> found = new AtomicReference<>();
        viewModel.getErrorObservable().observeForever(error::set);
        viewModel.getCerraduraEncontradaObservable().observeForever(found::set);

        viewModel.createJagoSdk();
        idleUntil(() -> error.get() != null || !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        Set<ScanCallback> callbacks = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
        for (ScanCallback callback : callbacks) {
            // first a lock the user holds no credential for: it is not listed
            callback.onScanResult(1, new ScanResult(lock("00:11:22:33:44:55"), argoAdvertisement("AR-00099"), -60, 0));
            callback.onScanResult(1, new ScanResult(lock("00:11:22:33:44:71"), argoAdvertisement("AR-00071"), -55, 0));
        }
        idleUntil(() -> error.get() != null || found.get() != null);

        assertNull(error.get() == null ? null : error.get().getContenido());
        assertEquals("Aula 1.01", found.get().getName());
        assertEquals("AR-00071", found.get().getSerialNumber());
    }
}
