/*
 * Shows a fixed list of news as widget-sized cards and leaves out one given item. The constructor
 * builds a filtered copy of the list once. Every row uses the single news_widget_item_layout, and
 * each bind gives it a width and margins from WidgetsUtils. Clicks on a card reach the
 * INewsClickListener with the bound item.
 */
package com.caltemex.features.news.fragments.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.NewsWidgetItemLayoutBinding;
import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.features.news.activities.INewsClickListener;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.News;
import com.caltemex.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class NewsWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<News> items;
    private final INewsClickListener listener;
    private final Activity context;

    public NewsWidgetAdapter(Activity context, List<News> items, News newToExclude,
                             INewsClickListener listener) {
        // The filtered copy is never null, even when the list passed in is null.
        this.items = excludeNews(items, newToExclude);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final NewsWidgetItemLayoutBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.news_widget_item_layout, parent, false);

        return new NewsWidgetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final News news = items.get(holder.getBindingAdapterPosition());
        final NewsWidgetItemLayoutBinding binding = ((NewsWidgetViewHolder) holder).getBinding();

        final CardView itemNewContent = binding.itemNewContent;
        itemNewContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // Layout params are applied again on every bind, so recycled cards keep the widget width
        // and margins.
        binding.itemNewContent.setLayoutParams(
                WidgetsUtils.getInstance().getWidgetItemWidthAndMargins(context.getApplicationContext()));

        binding.itemNewTitle.setText(news.getNewTitle());
        // Text items show the HTML-parsed description instead of the image. Other items make the
        // text INVISIBLE, so it still takes up its space, while the image uses GONE in the
        // opposite case.
        if(news.getCategory().equals("text")) {
            binding.itemNewBg.setVisibility(View.GONE);
            binding.itemNewTextType.setVisibility(View.VISIBLE);

            // Parseamos el string HTML con la función HtmlParser.setTextViewHTML()
            final String itemType = "Noticia";
            final HtmlParser.TextViewParams params = new HtmlParser.TextViewParams(itemType, news.getId(), news.getNewTitle(),
                    news.getNewDescription());
            binding.itemNewTextType.setText(HtmlParser.setTextViewHTML(params, context, false));
        }
        else {
            binding.itemNewTextType.setVisibility(View.INVISIBLE);
            binding.itemNewBg.setVisibility(View.VISIBLE);
            BitmapsUtils.GlideLoadImage(context.getApplicationContext(), news.getNewWidgetImage(),
                    R.drawable.not_found_drawable, binding.itemNewBg, null, null, true, true, null);
        }

        final boolean isDarkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
        binding.overlayHeaderView.setVisibility(isDarkImage ? View.VISIBLE : View.GONE);

        // The click reports the news captured at bind time, not a position looked up later.
        binding.itemNewContent.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onClickNew(news);
            }
        });

        // Both branches set visibility so a recycled card does not keep the previous item's video
        // marker.
        if (!StringUtils.isEmptyOrNull(news.getVideoUrl())) {
            binding.itemNewVideoView.setVisibility(View.VISIBLE);
        } else {
            binding.itemNewVideoView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Keeps every item whose id differs from newsToExclude, or copies all items when newsToExclude
     * is null. Example: ids 3, 7 and 9 with newsToExclude id 7 give 3 and 9; a null list gives an
     * empty one.
     */
    private List<News> excludeNews(List<News> items, News newsToExclude) {
        List<News> itemsList = new ArrayList<>();

        if (items != null) {
            for (News item : items) {
                if (newsToExclude != null) {
                    // Ids are compared through intValue because != on the Integer objects would
                    // test identity. Both ids must be non-null, or unboxing throws.
                    if(item.getId().intValue() != newsToExclude.getId().intValue()){
                        itemsList.add(item);
                    }
                }

                else {
                    itemsList.add(item);
                }
            }
        }

        return itemsList;
    }

    static class NewsWidgetViewHolder extends RecyclerView.ViewHolder {
        private final NewsWidgetItemLayoutBinding binding;

        public NewsWidgetViewHolder(NewsWidgetItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NewsWidgetItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
