package net.cyritro.features.home.activities.mvvm.view;

import android.view.LayoutInflater;

import java.util.Map;
import java.util.function.Consumer;

import net.cyritro.libuniversiacore.BaseItem;

import org.ocpsoft.prettytime.PrettyTime;
import org.ocpsoft.prettytime.TimeUnit;

public final class ForwardingConsumer implements Consumer {
    public final int code;
    public final Object target;
    public final Object argument;

    public ForwardingConsumer(int code, Object target, Object argument) {
        this.code = code;
        this.target = target;
        this.argument = argument;
    }

    // Dispatches to the handler selected by code.
    @Override
    public final void accept(Object obj) {
        // Code 0 treats the target as a HomeActivity and the argument as a LayoutInflater. Any
        // other code forwards to PrettyTime.a. Casts happen on every call, so a mismatched pairing
        // throws ClassCastException.
        switch (code) {
            case 0:
                HomeActivity.addHighlightedItem((HomeActivity) this.target, (LayoutInflater) this.argument, (BaseItem) obj);
                return;
            default:
                PrettyTime.a((PrettyTime) this.target, (Map) this.argument, (TimeUnit) obj);
                return;
        }
    }
}
