/*
 * Feeds a RecyclerView with a paged list of attendances, in which a null entry stands for a
 * loading row. Callers append data with addAttendances, show the loader with addNullData and drop
 * it with removeNull. getItemViewType maps each entry to 0 for a row or 1 for the loader, and
 * onCreateViewHolder inflates the matching layout. Bound rows load the event image, mark
 * cancellation and status, and forward taps to the listener given at construction.
 */
package net.cyritro.dynsymposium.ui.fragments.attendances.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import net.cyritro.global.datamodels.AppInfoDataModel;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymAttendanceListItemLayoutBinding;
import net.cyritro.dynsymposium.databinding.SymItemListProgressLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymAttendance;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymAttendancesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = SymAttendancesAdapter.class.getSimpleName();

    /* Attributes */
    private final List<SymAttendance> attendances = new ArrayList<>();

    private final Context context;
    private final IAttendancesClickListener clickListener;


    public interface IAttendancesClickListener {
        void onClickAttendance(SymAttendance attendance);
    }

    public SymAttendancesAdapter(Context context, IAttendancesClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Appends a null so a spinner row follows the data, and notifies only that insertion. For
     * example, with 10 items it inserts at index 10, giving size 11.
     */
    public void addNullData() {
        attendances.add(null);
        notifyItemInserted(attendances.size() - 1);
    }

    public void removeNull() {
        // Acts only when the last entry is the placeholder, so it does nothing if no loader is
        // shown. After removal the size equals the removed index, e.g. 11 becomes 10 and position
        // 10 is notified.
        if(attendances.size() > 0 && getItemViewType(attendances.size() - 1) == 1) {
            attendances.remove(attendances.size() - 1);
            notifyItemRemoved(attendances.size());
        }
    }

    public void addAttendances(List<SymAttendance> attendances) {
        // Appends after whatever is currently last, including a placeholder still in the list,
        // then redraws the whole list.
        this.attendances.addAll(attendances);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SymAttendanceListItemLayoutBinding attendanceBinding;
        SymItemListProgressLayoutBinding progressBinding;
        // Type 0 inflates a row; any other type gets the progress layout.
        if(viewType == 0){
            attendanceBinding = DataBindingUtil.inflate(inflater, R.layout.sym_attendance_list_item_layout, parent, false);
            viewHolder = new AttendanceViewHolder(attendanceBinding);
        } else {
            progressBinding = DataBindingUtil.inflate(inflater, R.layout.sym_item_list_progress_layout, parent, false);
            // The loader animation is tinted once, when its holder is created.
            BitmapsUtils.changeLottieAnimatioColor(progressBinding.listItemLoader, context.getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary));
            viewHolder = new ProgressViewHolder(progressBinding);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttendanceViewHolder) {
            // Reads the holder's current adapter position instead of the position argument.
            SymAttendance attendance = getItem(holder.getBindingAdapterPosition());
            SymAttendanceListItemLayoutBinding binding = ((AttendanceViewHolder) holder).getBinding();

            if(StringUtils.isEmptyOrNull(attendance.getEventImage())) {
                // Cancels any pending Glide load on this recycled view, so an earlier row's image
                // cannot arrive late and replace the pattern.
                Glide.with(context).clear(binding.itemAttendanceBg);
                binding.itemAttendanceBg.setBackgroundResource(R.drawable.symposium_pattern);
            } else {
                // The image URL is switched to the https scheme before loading.
                BitmapsUtils.GlideLoadImage(context, StringUtils.isEmptyOrNull(attendance.getEventImage()) ? null : SymUrlUtils.changeUrlProtocol(attendance.getEventImage(), "https"), R.drawable.symposium_pattern, binding.itemAttendanceBg, R.drawable.symposium_pattern, null, true, true, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // A failed load hides the dark overlay. Returning false leaves Glide's
                        // usual failure handling in place.
                        binding.overlayHeaderView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
            }

            // Overlay visibility comes from the global app config on every bind. Because the image
            // loads asynchronously, a failing load can hide the overlay again afterwards.
            boolean isDarkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
            binding.overlayHeaderView.setVisibility(isDarkImage ? View.VISIBLE : View.GONE);

            binding.itemAttendanceTitle.setText(attendance.getEventTitle());
            // The cancelled label is set independently of the status switch below.
            binding.tvAttendanceCanceled.setVisibility(attendance.getCanceled() ? View.VISIBLE : View.GONE);
            binding.tvAttendanceCanceled.setTextColor(context.getColor(net.cyritro.ucomillas.R.color.appCrueColorErrorColour));
            // The lambda captures this row's attendance, so each tap reports the item that was
            // bound.
            binding.itemAttendanceContent.setOnClickListener(view -> onItemClicked(attendance, view));
            // The list uses "confirm", not the "confirmed" used on the registration screen. Text
            // is set only for the three values matched; color falls back to the layout default.
            binding.tvAttendanceStatus.setText(null);
            binding.tvAttendanceStatus.setTextColor(((AttendanceViewHolder) holder).defaultStatusColors);
            switch(attendance.getConfirm()) {
                case "confirm":
                    binding.tvAttendanceStatus.setText(context.getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_CONFIRMED));
                    binding.tvAttendanceStatus.setTextColor(context.getColor(net.cyritro.ucomillas.R.color.success_color));
                    break;

                case "pending":
                    binding.tvAttendanceStatus.setText(context.getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_PENDING));
                    break;

                case "rejected":
                    binding.tvAttendanceStatus.setText(context.getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_REJECTING));
                    binding.tvAttendanceStatus.setTextColor(context.getColor(net.cyritro.ucomillas.R.color.warning_color));
                    break;
            }
        }
    }

    private void onItemClicked(SymAttendance attendance, View view) {
        clickListener.onClickAttendance(attendance);
    }

    @Override
    public int getItemCount() {
        return this.attendances.size();
    }

    public SymAttendance getItem(int position) {
        // Has no bounds check and returns null for a placeholder position.
        return attendances.get(position);
    }

    // 0: attendance row, 1: loading placeholder (null entry)
    @Override
    public int getItemViewType(int position) {
        if(attendances.get(position) != null) {
            return 0;
        } else {
            return 1;
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final SymItemListProgressLayoutBinding binding;

        public ProgressViewHolder(SymItemListProgressLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        private final SymAttendanceListItemLayoutBinding binding;
        /**
         * Captured in the constructor, before any bind recolours the text, so it keeps the
         * layout's original colours for resetting.
         */
        private final ColorStateList defaultStatusColors;

        AttendanceViewHolder(SymAttendanceListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultStatusColors = binding.tvAttendanceStatus.getTextColors();
        }

        public SymAttendanceListItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
