/*
 * Backs a paginated news list in which a null entry in items marks a loading footer row.
 * getItemViewType maps real items to type 0 and null entries to type 1, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder fills only news rows and leaves loading holders
 * as inflated. Callers append a page with addNews and show or hide the footer with addNullData and
 * removeNull; clicks on a row go to the INewsClickListener.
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
import com.caltemex.databinding.ListProgressLayoutBinding;
import com.caltemex.databinding.NewsListItemLayoutBinding;
import com.caltemex.features.base.common.holders.LoadingViewHolder;
import com.caltemex.features.news.activities.INewsClickListener;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.News;
import com.caltemex.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<News> items;
    private final INewsClickListener listener;
    private final Activity activity;

    public NewsAdapter(INewsClickListener listener, Activity activity) {
        this.items = new ArrayList<>();
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 inflates the progress layout, which matches the 1 that
        // getItemViewType returns for null entries.
        if (viewType == 0) {
            // Noticias
            NewsListItemLayoutBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.news_list_item_layout, parent, false);

            return new NewsViewHolder(binding);
        } else {
            // Progress View
            ListProgressLayoutBinding binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.list_progress_layout, parent, false);

            return new LoadingViewHolder(binding);
        }
    }

    /**
     * Appends the null placeholder at the end, which getItemViewType turns into a loading row at
     * the last position.
     */
    public void addNullData() {
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    public void removeNull() {
        // Removes only a trailing null; if the last entry is a real item, nothing changes. After
        // removal the size equals the old last index: five entries with null at index 4 become
        // four, and position 4 is reported removed.
        if (items.size() > 0 && getItemViewType(items.size() - 1) == 1) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }


    /**
     * New items go after whatever is already there, including a null footer. Example: three items
     * plus a footer (size 4) and two new news items are reported inserted at positions 4 and 5.
     */
    public void addNews(List<News> newsToAdd) {
        int initialSize = this.items.size();
        this.items.addAll(newsToAdd);

        notifyItemRangeInserted(initialSize, newsToAdd.size());
    }

    /**
     * Only empties the backing list; no change is reported to the RecyclerView here.
     */
    public void clearData() {
        this.items.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // verificamos si estamos en una vista de Noticias o en una de Progreso
        if (holder instanceof NewsViewHolder) {
            final News news = items.get(holder.getBindingAdapterPosition());
            final NewsListItemLayoutBinding binding = ((NewsViewHolder) holder).getBinding();

            CardView itemNewContent = binding.itemNewContent;
            itemNewContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            binding.itemNewTitle.setText(news.getNewTitle());
            // Items whose category is "text" hide the image and show the description parsed from
            // HTML, so getCategory must not be null. Other categories hide that text and load the
            // widget image, with not_found_drawable as the fallback.
            if (news.getCategory().equals("text")) {
                binding.itemNewBg.setVisibility(View.GONE);
                binding.itemNewTextType.setVisibility(View.VISIBLE);

                // Parseamos el string HTML con la función HtmlParser.setTextViewHTML()
                final String itemType = "Noticia";
                final HtmlParser.TextViewParams params = new HtmlParser.TextViewParams(itemType, news.getId(), news.getNewTitle(),
                        news.getNewDescription());
                binding.itemNewTextType.setText(HtmlParser.setTextViewHTML(params, activity, false));
            } else {
                binding.itemNewTextType.setVisibility(View.GONE);
                binding.itemNewBg.setVisibility(View.VISIBLE);
                BitmapsUtils.GlideLoadImage(binding.itemNewBg.getContext(), news.getNewWidgetImage(),
                        R.drawable.not_found_drawable, binding.itemNewBg, null, null, true, true, null);
            }

            // The listener captures this bound news object, so a click reports the item shown at
            // bind time.
            binding.itemNewContent.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onClickNew(news);
                }
            });

            // Both branches set visibility because holders are recycled and may still carry the
            // previous row's video marker.
            if (!StringUtils.isEmptyOrNull(items.get(holder.getAdapterPosition()).getVideoUrl())) {
                binding.itemNewVideoView.setVisibility(View.VISIBLE);
            }
            else {
                binding.itemNewVideoView.setVisibility(View.GONE);
            }

            // The dark overlay follows the app-wide dark image setting, not the individual item.
            final boolean isDarkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
            binding.overlayHeaderView.setVisibility(isDarkImage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) != null) {
            return 0; // News View Type
        }

        return 1; // Loading View Type
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        private final NewsListItemLayoutBinding binding;

        NewsViewHolder(NewsListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NewsListItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
