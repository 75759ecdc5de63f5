/*
 * Shows a speaker profile passed as a parcelable in the launching intent. onCreate reads the extra
 * and closes the screen when it is missing; otherwise bindSpeaker sets up the toolbar, loads the
 * picture, and fills in the name, the location and an HTML curriculum with clickable links.
 */
package net.cyritro.dynsymposium.ui.activities.speaker.mvvm.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import net.cyritro.utils.texts.HtmlParser;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.databinding.SymActivitySpeakerBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymSpeakerActivity extends SymBaseActivity {

	public static final String TAG = SymSpeakerActivity.class.getSimpleName();

	public static final String SPEAKER_ARG = "speaker";

	private SymActivitySpeakerBinding binding;

	private SymEvent.Speaker speaker;

	public SymSpeakerActivity() {

		if(Symposium.getSymposiumComponent() != null)
			Symposium.getSymposiumComponent().injectDeps(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.sym_activity_speaker);
		readIntentExtras();
		// finish() in readIntentExtras does not end onCreate, so this return keeps bindSpeaker
		// from reading a null speaker.
		if( speaker == null ) {
			return;
		}
		bindSpeaker();
	}

	private void setupToolbar() {
		setSupportActionBar(binding.tbSpeakerToolbar);
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);

			binding.tbSpeakerToolbar.setNavigationOnClickListener(this::onNavigationClick);
		}
	}

	private void onNavigationClick(View v) {
		onBackPressed();
	}

	private void bindSpeaker() {
		// The toolbar is set up only on this path, so it is never configured when the speaker is
		// missing.
		setupToolbar();

		// The picture is loaded only when a URL is present, after its protocol is rewritten to
		// https; ic_user is passed to the loader along with the image view.
		if(!StringUtils.isEmptyOrNull(speaker.getPicture())) {
			String url = SymUrlUtils.changeUrlProtocol(speaker.getPicture(), "https");
			BitmapsUtils.GlideLoadImage(this, url, R.drawable.ic_user, binding.ivSpeaker, null, null, true, true, null, true);
		}

		binding.tvSpeakerLocation.setText(speaker.getCurrentLocation());
		binding.tvSpeakerName.setText(speaker.getName());

		HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams("symposium", "", "", speaker.getCurriculum());
		binding.tvSpeakerCurriculum.setText(HtmlParser.setTextViewHTML(textViewParams, this, true));
		// LinkMovementMethod lets links inside the converted HTML curriculum respond to taps.
		binding.tvSpeakerCurriculum.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void readIntentExtras() {
		if(getIntent() != null) {
			Bundle bundle = getIntent().getExtras();

			if( bundle != null ) {
				speaker = bundle.getParcelable(SPEAKER_ARG);
			}
		}

		if( speaker == null ) {
			this.finish();
		}
	}
}
