package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

/**
 * View binding for <code>et_residence_room_item.xml</code>.
 *
 */
public final class EtResidenceRoomItemBinding implements ViewBinding {

    /**
     * Root of et_residence_room_item. bind stores this same object in rlResidenceRoomListItem.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivResidenceRoom;

    /**
     * This is the same instance as rootView, not a child found by id.
     */
    @NonNull
    public final RelativeLayout rlResidenceRoomListItem;

    @NonNull
    public final AppCompatTextView tvResidenceRoom;

    private EtResidenceRoomItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivResidenceRoom,
            @NonNull RelativeLayout rlResidenceRoomListItem,
            @NonNull AppCompatTextView tvResidenceRoom) {
        this.rootView = rootView;
        this.ivResidenceRoom = ivResidenceRoom;
        this.rlResidenceRoomListItem = rlResidenceRoomListItem;
        this.tvResidenceRoom = tvResidenceRoom;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidenceRoomItemBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidenceRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no container layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidenceRoomItemBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidenceRoomItemBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidenceRoomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call, so the parent here only shapes the layout
        // parameters.
        final View root = inflater.inflate(R.layout.et_residence_room_item, parent, false);

        // A true attachToParent with a null parent makes addView run on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidenceRoomItemBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidenceRoomItemBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidenceRoomItemBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivResidenceRoom;
            // Lookups run in a fixed order. If both children are missing, the message names
            // ivResidenceRoom.
            AppCompatImageView ivResidenceRoom = ViewBindings.findChildViewById(root, id);
            if (ivResidenceRoom == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Otherwise this throws ClassCastException before
            // tvResidenceRoom is checked.
            RelativeLayout rlResidenceRoomListItem = (RelativeLayout) root;

            id = R.id.tvResidenceRoom;
            AppCompatTextView tvResidenceRoom = ViewBindings.findChildViewById(root, id);
            if (tvResidenceRoom == null) {
                break missingId;
            }

            return new EtResidenceRoomItemBinding((RelativeLayout) root, ivResidenceRoom,
                    rlResidenceRoomListItem, tvResidenceRoom);
        }
        // Turns the id of the first failed lookup into its resource name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
