package net.cyritro.features.home.activities.mvvm.view;

import android.view.LayoutInflater;

import java.util.Map;
import java.util.function.Consumer;

import net.cyritro.libuniversiacore.BaseItem;

import org.ocpsoft.prettytime.PrettyTime;
import org.ocpsoft.prettytime.TimeUnit;

public final class ForwardingConsumer implements Consumer {
    public final int switching_field;
    public final Object val$tag;
    public final Object val$consumerToForward;

    public ForwardingConsumer(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.val$tag = obj;
        this.val$consumerToForward = obj2;
    }

    // Dispatches to the target selected by switching_field.
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Code 0 treats the tag as a HomeActivity and the second object as a LayoutInflater. Any
        // other code forwards to PrettyTime.a. Casts happen on every call, so a mismatched pairing
        // throws ClassCastException.
        switch (switching_field) {
            case 0:
                HomeActivity.addHighlightedItem((HomeActivity) this.val$tag, (LayoutInflater) this.val$consumerToForward, (BaseItem) obj);
                return;
            default:
                PrettyTime.a((PrettyTime) this.val$tag, (Map) this.val$consumerToForward, (TimeUnit) obj);
                return;
        }
    }
}
