/*
 * Displays a list of BaseItem entries in a RecyclerView using four layouts: full image, full text,
 * partial and partial image. Each item's layout type string picks the layout. getItemViewType maps
 * that string to a code from 0 to 3, onCreateViewHolder inflates the matching data binding, and
 * onBindViewHolder fills it in and sends clicks to the AdapterClickListener. Items whose destiny
 * is "app" but that have no package stay in the list but are hidden with GONE. Partial items take
 * their margins from WidgetsUtils, based on how many partial items come directly before them. Call
 * setPublicInfoItems, which supplies both the list and the Context used for those margins, before
 * the list is bound.
 */
package com.caltemex.features.publicinfo.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemFullImageBinding;
import com.caltemex.databinding.ItemFullTextBinding;
import com.caltemex.databinding.ItemPartialBinding;
import com.caltemex.databinding.ItemPartialImageBinding;
import com.caltemex.features.dashboard.activities.widgets.WidgetSize;
import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.utils.logs.AppLog;

import java.util.List;

import net.cyritro.libuniversiacore.AspectRatioRelativeLayout;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.LayoutTypes;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class PublicInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag passed to AppLog when an unknown view type reaches onCreateViewHolder.
     */
    public static final String TAG = "PublicInfoAdapter";
    /**
     * Every visible item's click handler calls this without a null check, so setItemClickListener
     * must run before the user can tap an item.
     */
    private AdapterClickListener clickListener;
    /**
     * The list after WidgetsUtils.removeUnavailableApps has filtered it, so every adapter position
     * refers to this list, not to the list passed in. It stays null until setPublicInfoItems runs,
     * and getItemCount then reports 0.
     */
    private List<BaseItem> items;
    /**
     * Used only to compute the layout margins of partial items.
     */
    private Context context;
    /**
     * Index of the last bound partial item within its run of consecutive partial items. -1 means
     * none yet, so the first partial gets index 0. It follows adapter position, not bind order.
     */
    private int partialIndex = -1;

    // Función para seteo de la lista de items y contexto
    public void setPublicInfoItems(Context context, List<BaseItem> items) {
        // Nothing here notifies the adapter's observers, so a list set after the RecyclerView is
        // attached only appears once the caller notifies the adapter.
        this.context = context;
        this.items = WidgetsUtils.removeUnavailableApps(items);
    }

    // Función para pasar el listener de click a las vistas del adapter
    public void setItemClickListener(AdapterClickListener listener) {
        this.clickListener = listener;
    }

    // Función para crear el holder correspondiente según el tipo de layout
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is one of the codes 0 to 3 from getItemViewType: 0 full image, 1 full text, 2
        // partial, 3 partial image. Any other value is logged and falls back to the full text
        // layout.
        switch (viewType) {
            case 0:
                ItemFullImageBinding itemFullImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_full_image, parent, false);
                return new FullImageViewHolder(itemFullImageBinding);

            case 1:
                ItemFullTextBinding itemFullTextBinding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_full_text, parent, false);
                return new FullTextViewHolder(itemFullTextBinding1);

            case 2:
                ItemPartialBinding itemPartialBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_partial, parent, false);
                // Both partial layouts are forced to a square aspect ratio when created, so bind
                // time only has to set their margins.
                itemPartialBinding.arRelativePartial.setAspectRatio(AspectRatioRelativeLayout.AspectRatioType.ASPECT_SQUARE);
                return new PartialViewHolder(itemPartialBinding);

            case 3:
                ItemPartialImageBinding itemPartialImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_partial_image, parent, false);
                itemPartialImageBinding.arRelativePartial.setAspectRatio(AspectRatioRelativeLayout.AspectRatioType.ASPECT_SQUARE);
                return new PartialImageViewHolder(itemPartialImageBinding);

            default:
                AppLog.d(TAG, "onCreateViewHolder: viewType not found");
                ItemFullTextBinding itemFullTextBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_full_text, parent, false);
                return new FullTextViewHolder(itemFullTextBinding2);
        }
    }

    // Función que a cada posición le asigna un tipo de layout
    @Override
    public int getItemViewType(int position) {
        // Assumes items is not null, which holds whenever getItemCount has reported this position.
        BaseItem baseItem = this.items.get(position);
        String itemLayout = baseItem.getLayoutType();
        // A null or unrecognised layout string gives 1 (full text). For example, an item whose
        // layout equals LayoutTypes.PARTIAL's value gives 2, and one with no layout type gives 1.
        if (itemLayout != null) {
            if (itemLayout.equals(LayoutTypes.FULL_IMAGE.getValue())) {
                return 0;
            } else if (itemLayout.equals(LayoutTypes.PARTIAL.getValue())) {
                return 2;
            } else if (itemLayout.equals(LayoutTypes.PARTIAL_IMAGE.getValue())) {
                return 3;
            }
        }
        return 1;
    }

    // Función para rellenar los datos de los Items
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is looked up by the holder's current binding adapter position rather than the
        // position argument.
        final BaseItem item = this.items.get(holder.getBindingAdapterPosition());
        // Read from the global app config on every bind and passed to each binding's setSize
        // through WidgetSize.getWitgetSize.
        String widgetSize = AppInfoDataModel.getInstance().getAppConfig().getWidgetSize();
        // The holder's view type equals the code that onCreateViewHolder used, so each cast below
        // matches the holder class created for that code.
        switch (holder.getItemViewType()) {

            // Item full image
            case 0:
                ItemFullImageBinding vh = ((FullImageViewHolder) holder).getBinding();
                // Each bind sends a focus accessibility event from the item's root view.
                vh.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                // A full-width item ends a run of partial items. The partial cases still work out
                // their own index from adapter positions.
                partialIndex = -1;
                // Holders are recycled, so the else branch has to set VISIBLE again. Without it, a
                // holder that once showed an app without a package would stay hidden for the next
                // item bound to it.
                if (isAppWithoutPackage(item)) {
                    vh.itemView.setVisibility(View.GONE);
                } else {
                    vh.itemView.setVisibility(View.VISIBLE);
                    // The dark-image flag from the app config shows or hides an overlay above the
                    // background image.
                    boolean darkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
                    vh.overlayHeaderView.setVisibility(darkImage ? View.VISIBLE : View.GONE);

                    // The background image falls back to not_found_drawable, while the icon is
                    // loaded with no fallback drawable.
                    BitmapsUtils.GlideLoadImage(vh.itemFullImgBg.getContext(), item.getImage(), R.drawable.not_found_drawable, vh.itemFullImgBg, null,
                            null, true, true, null);
                    BitmapsUtils.GlideLoadImage(vh.itemFullImgIcon.getContext(), item.getIcon(), null, vh.itemFullImgIcon, null,
                            null, true, true, null);

                    // testView holds the destiny type as its content description and the name as
                    // its text, while the title uses the name for both.
                    vh.testView.setContentDescription(item.getDestinyType());
                    vh.testView.setText(item.getName());
                    vh.itemTitle.setContentDescription(item.getName());
                    vh.itemTitle.setText(item.getName());

                    vh.setSize(WidgetSize.getWitgetSize(widgetSize));

                    // The handler captures the final item of this bind, so a recycled holder
                    // reports the item it was most recently bound to.
                    vh.itemView.setOnClickListener(new OnSafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            clickListener.onListItemInfoClicked(item);
                        }
                    });
                }
                break;

            // Item full text
            case 1:
                // Same steps as the full image case, but with only an icon and no dark-image
                // overlay.
                ItemFullTextBinding fullTextBinding = ((FullTextViewHolder) holder).getBinding();
                fullTextBinding.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                partialIndex = -1;
                if (isAppWithoutPackage(item)) {
                    fullTextBinding.itemView.setVisibility(View.GONE);
                } else {
                    fullTextBinding.itemView.setVisibility(View.VISIBLE);
                    BitmapsUtils.GlideLoadImage(fullTextBinding.itemFullTextIcon.getContext(), item.getIcon(), null,
                            fullTextBinding.itemFullTextIcon, null, null,
                            true, true, null);
                    fullTextBinding.itemTitle.setText(item.getName());
                    fullTextBinding.testView.setContentDescription(item.getDestinyType());
                    fullTextBinding.testView.setText(item.getName());
                    fullTextBinding.itemTitle.setContentDescription(item.getName());

                    fullTextBinding.setSize(WidgetSize.getWitgetSize(widgetSize));

                    fullTextBinding.itemView.setOnClickListener(new OnSafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            clickListener.onListItemInfoClicked(item);
                        }
                    });
                }
                break;

            // Item partial
            case 2:
                ItemPartialBinding partialBinding = ((PartialViewHolder) holder).getBinding();
                partialBinding.itemViewPartial.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                // Se incrementa en 1 el contador de partiales y se recogen los márgenes en función de la posición
                partialIndex = getPartialIndex(holder.getBindingAdapterPosition());
                // The index is taken before the visibility check, so a hidden partial still uses up
                // an index and shifts the margins of the partials after it.
                ViewGroup.LayoutParams layoutPartialParams = WidgetsUtils.getInstance().getLayoutMargins(this.context, partialIndex);
                // Layout params are applied before the visibility check, so a recycled holder gets
                // margins for its new position even when it ends up hidden.
                partialBinding.itemViewPartial.setLayoutParams(layoutPartialParams);

                if (isAppWithoutPackage(item)) {
                    partialBinding.itemViewPartial.setVisibility(View.GONE);
                } else {
                    partialBinding.itemViewPartial.setVisibility(View.VISIBLE);
                    // Partial icons fall back to notification_icon instead of not_found_drawable.
                    BitmapsUtils.GlideLoadImage(partialBinding.itemPartialIcon.getContext(), item.getIcon(), R.drawable.notification_icon,
                            partialBinding.itemPartialIcon, null, null,
                            true, true, null);
                    partialBinding.itemTitle.setText(item.getName());
                    partialBinding.testView.setContentDescription(item.getDestinyType());
                    partialBinding.testView.setText(item.getName());
                    partialBinding.itemTitle.setContentDescription(item.getName());

                    partialBinding.setSize(WidgetSize.getWitgetSize(widgetSize));

                    partialBinding.itemViewPartial.setOnClickListener(new OnSafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            clickListener.onListItemInfoClicked(item);
                        }
                    });
                }
                break;

            // Item partial image
            case 3:
                ItemPartialImageBinding partialImageBinding = ((PartialImageViewHolder) holder).getBinding();
                partialImageBinding.itemViewPartialImg.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                // Partial and partial image items share one run, so their indices count up
                // together. For example, view types [1, 2, 3] give the partial image at position 2
                // an index of 1.
                partialIndex = getPartialIndex(holder.getBindingAdapterPosition());
                ViewGroup.LayoutParams layoutPartialImgParams = WidgetsUtils.getInstance().getLayoutMargins(this.context, partialIndex);
                partialImageBinding.itemViewPartialImg.setLayoutParams(layoutPartialImgParams);
                if (isAppWithoutPackage(item)) {
                    partialImageBinding.itemViewPartialImg.setVisibility(View.GONE);
                } else {
                    partialImageBinding.itemViewPartialImg.setVisibility(View.VISIBLE);
                    // Like the full image case, the dark-image flag controls the overlay above the
                    // background.
                    boolean darkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
                    partialImageBinding.overlayHeaderView.setVisibility(darkImage ? View.VISIBLE : View.GONE);

                    BitmapsUtils.GlideLoadImage(partialImageBinding.itemPartialImgBg.getContext(), item.getImage(), R.drawable.not_found_drawable, partialImageBinding.itemPartialImgBg, null,
                            null, true, true, null);
                    BitmapsUtils.GlideLoadImage(partialImageBinding.itemPartialImageIcon.getContext(), item.getIcon(), R.drawable.notification_icon,
                            partialImageBinding.itemPartialImageIcon, null, null,
                            true, true, null);
                    partialImageBinding.itemTitle.setText(item.getName());
                    partialImageBinding.testView.setContentDescription(item.getDestinyType());
                    partialImageBinding.testView.setText(item.getName());
                    partialImageBinding.itemTitle.setContentDescription(item.getName());

                    partialImageBinding.setSize(WidgetSize.getWitgetSize(widgetSize));

                    partialImageBinding.itemViewPartialImg.setOnClickListener(new OnSafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            clickListener.onListItemInfoClicked(item);
                        }
                    });

                }
                break;
        }
    }

    // Cuenta los items parciales consecutivos anteriores a la posición
    private int getPartialIndex(int position) {
        // Walks backwards from position - 1 and stops at the first item that is neither type 2 nor
        // type 3, or at the start of the list. For example, with view types [1, 2, 2, 3], position
        // 3 checks i = 2 (index 1), then i = 1 (index 2), then stops at i = 0, giving 2. Position
        // 0 always gives 0. Each bind costs time in proportion to the length of the run before it.
        int index = 0;
        for (int i = position - 1; i >= 0; i--) {
            int type = getItemViewType(i);
            if (type != 2 && type != 3) {
                break;
            }
            index++;
        }
        return index;
    }

    // Comprueba si el item es de destino tipo app con packageApp vacío o nulo
    private boolean isAppWithoutPackage(BaseItem item) {
        // The comparison with "app" is case-sensitive and calls equals on getDestinyType directly,
        // so every item needs a non-null destiny type. A package of null and an empty package are
        // treated the same.
        return item.getDestinyType().equals("app") && (item.getPackageApp() == null || item.getPackageApp().isEmpty());
    }

    // Función para obtener el número de items
    @Override
    public int getItemCount() {
        // A null list, before setPublicInfoItems has run, counts as empty, so nothing is bound.
        if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    // Listener para pasar el click a las vistas de la lista
    public interface AdapterClickListener {
        /**
         * Receives the item of the tapped view, taken from the filtered list.
         */
        void onListItemInfoClicked(BaseItem item);
    }

    /**
     * Each holder keeps its data binding so that onBindViewHolder can reach the layout's views
     * after casting on the view type. The root view is handed to RecyclerView.ViewHolder.
     */
    static class FullImageViewHolder extends RecyclerView.ViewHolder {
        private final ItemFullImageBinding binding;

        FullImageViewHolder(ItemFullImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemFullImageBinding getBinding() {
            return binding;
        }
    }

    static class FullTextViewHolder extends RecyclerView.ViewHolder {
        private final ItemFullTextBinding binding;

        FullTextViewHolder(ItemFullTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemFullTextBinding getBinding() {
            return binding;
        }
    }

    static class PartialViewHolder extends RecyclerView.ViewHolder {
        private final ItemPartialBinding binding;

        PartialViewHolder(ItemPartialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemPartialBinding getBinding() {
            return binding;
        }
    }

    static class PartialImageViewHolder extends RecyclerView.ViewHolder {
        private final ItemPartialImageBinding binding;

        PartialImageViewHolder(ItemPartialImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemPartialImageBinding getBinding() {
            return binding;
        }
    }
}
