/*
 * Supplies a fixed strip of seven day cells for a calendar header, labelled with day-of-month
 * strings from a precomputed array. The cell at ROUND_POSITION uses its own layout, which shows
 * the day number and today's short weekday name. It is the only cell that forwards taps to the
 * listener given through setClickListener. View types decide both which layout onCreateViewHolder
 * inflates and which holder class onBindViewHolder casts to, so the two switches must stay
 * matched.
 */
package net.cyritro.features.home.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

import net.cyritro.R;
import net.cyritro.databinding.CalendarHeaderDayBinding;
import net.cyritro.databinding.CalendarHeaderTodayBinding;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.calendar.CalendarUtils;

public class HomeCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Index of the highlighted cell. It must stay below getItemCount(), or no cell gets the
	 * rounded layout.
	 */
	public static final int ROUND_POSITION = 4;

	//Data
	private final String[] days = CalendarUtils.getCalculatedDate("dd");
	private final Context mContext;

	//Interfaces
	private HomeCalendarClickListener mListener;

	public interface HomeCalendarClickListener {
		void onHomeCalendarClicked();
	}

	public static class TodayItemHolder extends RecyclerView.ViewHolder {

		private final CalendarHeaderTodayBinding mBinding;

		public TodayItemHolder(CalendarHeaderTodayBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}

		public CalendarHeaderTodayBinding getBinding() {
			return mBinding;
		}
	}

	public static class DayItemHolder extends RecyclerView.ViewHolder {

		private final CalendarHeaderDayBinding mBinding;

		public DayItemHolder(CalendarHeaderDayBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}

		public CalendarHeaderDayBinding getBinding() {
			return mBinding;
		}
	}

	@Override
	public int getItemCount() {
		// The count is fixed, so the days array needs at least seven entries; otherwise binding
		// throws ArrayIndexOutOfBoundsException.
		return 7;
	}

	private static final int ROUNDED_VIEW = 0;
	private static final int NORMAL_VIEW = 1;

	@Override
	public int getItemViewType(int position) {
		// Only ROUND_POSITION maps to the rounded layout; every other position shares the plain
		// day layout.
		if (position == ROUND_POSITION) {
			return ROUNDED_VIEW;
		}
		return NORMAL_VIEW;
	}

	public HomeCalendarAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		switch (holder.getItemViewType()) {
			case ROUNDED_VIEW:
				// This is the number of leading characters of the short weekday name to show: one
				// when the app language is "es", two otherwise.
				int textSize = LocaleHelper.getInstance(mContext).getLanguage().equals("es") ? 1 : 2;

				CalendarHeaderTodayBinding binding = ((TodayItemHolder) holder).getBinding();

				binding.itemCalendarToday.setText(days[position]);
				Calendar today = Calendar.getInstance();
				// Day names starting with "mi" are shown as "X"
				if (today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toLowerCase().startsWith("mi")) {
					binding.itemCalendarDayOfWeek.setText("X");
				} else {
					// The weekday comes from the clock at bind time, not from the days array. It
					// is named in the app's configured language, cut to textSize characters and
					// capitalized, so the name must have at least textSize characters.
					binding.itemCalendarDayOfWeek.setText(StringUtils.capitalize(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale(LocaleHelper.getInstance(mContext).getLanguage())).subSequence(0, textSize).toString()));
				}
				break;
			case NORMAL_VIEW:
				((DayItemHolder)holder).getBinding().itemCalendarDay.setText(days[position]);
				break;
			default:
				break;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case ROUNDED_VIEW:
				CalendarHeaderTodayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calendar_header_today, parent, false);
				// The listener is attached once at creation rather than on each bind. It reads
				// mListener only when tapped, so setClickListener may be called after the cells
				// exist.
				binding.getRoot().setOnClickListener(new OnSafeClickListener() {
					@Override
					public void onSafeClick(View view) {
						mListener.onHomeCalendarClicked();
					}
				});

				return new TodayItemHolder(binding);

			case NORMAL_VIEW:
				return new DayItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calendar_header_day, parent, false));
		}
		// Fallback for view types that getItemViewType never returns; it yields a plain day cell.
		return new DayItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.calendar_header_day, parent, false));
	}

	public void setClickListener(HomeCalendarClickListener mListener) {
		this.mListener = mListener;
	}
}
