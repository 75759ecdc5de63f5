/*
 * Shows one programme item passed in the launching intent, together with a timezone string.
 * onCreate reads the extras, closes the screen when no programme arrived, and otherwise sets up
 * the toolbar and fills the views. The date line, the time range, the title and an HTML-rendered
 * description are all formatted in the given timezone and the device language.
 */
package net.cyritro.dynsymposium.ui.activities.programme.mvvm.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import net.cyritro.utils.texts.HtmlParser;

import java.util.Locale;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.databinding.SymActivityProgrammeBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;

public class SymProgrammeActivity extends SymBaseActivity {

	public static final String TAG = SymProgrammeActivity.class.getSimpleName();

	public static final String PROGRAMME_ARG = "programme";
	public static final String TIMEZONE_ARG = "timezone";

	private SymActivityProgrammeBinding binding;

	private SymEvent.Programme programme;
	private String timezone;

	public SymProgrammeActivity() {

		if(Symposium.getSymposiumComponent() != null)
			Symposium.getSymposiumComponent().injectDeps(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.sym_activity_programme);
		readIntentExtras();
		// finish() in readIntentExtras does not stop onCreate, so this return keeps bindProgramme
		// from running with a null programme.
		if( programme == null ) {
			return;
		}
		setupViews();
	}

	private void setupViews() {
		setupToolbar();
		bindProgramme();
	}

	private void setupToolbar() {
		setSupportActionBar(binding.tbProgrammeToolbar);
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);

			binding.tbProgrammeToolbar.setNavigationOnClickListener(this::onNavigationClick);
		}
	}

	private void onNavigationClick(View v) {
		onBackPressed();
	}

	private void bindProgramme() {
		// The getter values are scaled by 1000 before formatting; the long literal keeps the
		// product in long arithmetic, since a value like 1,700,000,000 times 1000 would overflow
		// an int.
		long openingDate = programme.getOpeningDate() * 1000L;
		long closingDate = programme.getClosingDate() * 1000L;

		String date = SymDateUtils.getLocaleDateString(openingDate, String.valueOf(this.getString(R.string.SYMP2_DATE_FORMAT)), Locale.getDefault().getLanguage(), this.timezone);
		String openingHour = SymDateUtils.getLocaleDateString(openingDate, "HH:mm", Locale.getDefault().getLanguage(), this.timezone);
		String closingHour = "";

		// When start and end fall on the same day of the month in the timezone, the end shows only
		// "HH:mm", giving "10:00 - 12:30"; otherwise it also carries "dd MMM" so the range shows
		// which day it ends.
		if(SymDateUtils.getDayOfMonth(openingDate, this.timezone) == SymDateUtils.getDayOfMonth(closingDate, this.timezone)) {
			closingHour = SymDateUtils.getLocaleDateString(closingDate, "HH:mm", Locale.getDefault().getLanguage(), this.timezone);
		} else {
			closingHour = SymDateUtils.getLocaleDateString(closingDate, "dd MMM HH:mm", Locale.getDefault().getLanguage(), this.timezone);
		}

		binding.tvProgrammeDate.setText(date);
		binding.tvProgrammeTime.setText(String.format("%s - %s", openingHour, closingHour));
		binding.tvProgrammeTitle.setText(programme.getTitle());

		// The description is treated as HTML and converted by HtmlParser into text for the view.
		HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams("symposium", "", "", programme.getDescription());
		binding.tvProgrammeDescription.setText(HtmlParser.setTextViewHTML(textViewParams, this, true));
	}

	/**
	 * Both extras come from the same bundle; timezone stays null when it is absent, and the
	 * activity finishes whenever no programme was read.
	 */
	private void readIntentExtras() {
		if(getIntent() != null) {
			Bundle bundle = getIntent().getExtras();

			if( bundle != null ) {
				programme = bundle.getParcelable(PROGRAMME_ARG);
				timezone = bundle.getString(TIMEZONE_ARG);
			}
		}

		if( programme == null ) {
			this.finish();
		}
	}
}
