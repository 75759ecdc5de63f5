package net.cyritro.features.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Proxy;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.contact.activities.ContactActivity;
import net.cyritro.features.navlist.activities.NavListActivity;
import net.cyritro.features.navtext.activities.NavTextActivity;
import net.cyritro.features.simpletext.activities.SimpleTextActivity;
import net.cyritro.features.social.mvvm.activities.SocialActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static net.cyritro.features.content.ContentPageScreens.*;

/** Contact shows the locations and the other contacts, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class ContactTest {

    @SuppressWarnings("unchecked")
    private static <T> T wrapping(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> ObjectWrapper.wrap(args == null ? null : args[0]));
    }

    @Test
    public void contactShowsTheLocationsAndTheOtherContacts() throws Exception {
        // No Play services maps module runs here: its marker and camera factories wrap what they are given.
        BitmapDescriptorFactory.zza(wrapping(zzi.class));
        CameraUpdateFactory.zza(wrapping(ICameraUpdateFactoryDelegate.class));
        ContactActivity contact = ContentScreens.open("contact", 30, "contact", "Contacto", ContactActivity.class);
        // with a located place, the sheet lists every contact, the one with no place too
        RecyclerView contacts = filled(contact, R.id.rvContactItems, 2);
        assertEquals("Rectorado", text(contacts, 0, R.id.tvContactName));
        assertEquals("Secretaría", text(contacts, 1, R.id.tvContactName));
        // the first row's name shows inside its row, on the sheet
        assertTrue(contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContactName).getGlobalVisibleRect(new android.graphics.Rect()));
        // its number stands in its tag, the frame described to a screen reader as the row's position
        assertEquals("1", ((TextView) contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flTagContainer).findViewById(R.id.tvPosContactItemList)).getText().toString());
        // the sheet's open/close arrow and the row's tag image show their pictures
        android.widget.ImageView arrow = contact.findViewById(R.id.icSelectableContact), tag = contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgContacItemList);
        assertTrue(arrow.getDrawable() != null && arrow.getWidth() > 0 && tag.getDrawable() != null && tag.getWidth() > 0);
        // the first row bound again, as the list does for a recycled or changed row: each row keeps its own contact
        contacts.getAdapter().bindViewHolder(contacts.findViewHolderForAdapterPosition(0), 0);
        assertEquals("Rectorado", text(contacts, 0, R.id.tvContactName));
        assertEquals("Secretaría", text(contacts, 1, R.id.tvContactName));
    }
}
