/*
 * Shows the detail screen for one DirContact passed in the launching intent's extras: photo, name,
 * collapsible email and phone lists, and a list of filiations. onCreate inflates the binding, sets
 * up the toolbar, logs an openScreen analytics event, fills the header sections and then the
 * filiations. The email and phone sections expand and collapse on tap, based on the child count of
 * their containers. When the contact has no filiations, both sections start expanded. Expanded
 * phone entries dial through NavigationManager, while email entries become links.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dyndirectory.R;
import net.cyritro.dyndirectory.base.DirBaseActivity;
import net.cyritro.dyndirectory.databinding.DirActivityDirectoryContactDetailBinding;
import net.cyritro.dyndirectory.network.responses.DirContact;
import net.cyritro.dyndirectory.ui.activities.adapter.DirFiliationsListAdapter;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.libuniversiacore.PatternUtils;
import net.cyritro.libuniversiacore.StringUtils;


public class DirContactDetailActivity extends DirBaseActivity {

    public static final String CONTACT_KEY = "contact_key";
    public static final String TAG = "DirectoryContDetailAct";
    public static final String SEPARATOR = " $ ";
    private DirActivityDirectoryContactDetailBinding binding;
    private DirContact contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DirActivityDirectoryContactDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getExtras() != null) {
            // The contact is read only when the key is present; otherwise it stays null, and the
            // screen shows an empty name with no sections.
            if (getIntent().getExtras().containsKey(CONTACT_KEY)) {
                contact = (DirContact) getIntent().getExtras().get(CONTACT_KEY);
            }
        }

        setupToolbar();
        initActivity();

        // The header sections are filled before setupFiliations, because setupFiliations may
        // expand them right away.
        if (binding != null) {
            unregisterAllReceivers();
            setupFiliations();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initActivity() {
        // analytics
        Bundle data = new Bundle();
        data.putString("screenName", "directoryDetail");
        logAnalytics(data, "openScreen");
    }

    @Override
    public void logAnalytics(Bundle bundle, String... params) {
        // Only params[0] is used, as the event name; a null bundle or empty params logs nothing.
        if (bundle != null && params != null && params.length > 0) {
            BaseAnalytics.Companion.getInstance(this).logEvent(params[0], bundle);
        }
    }

    /**
     * Fills the photo, the name and the email and phone section headers. The photo is a Base64
     * string decoded into a bitmap and loaded into ivPhoto with BitmapsUtils.GlideLoadImage. If it
     * is missing or undecodable, or anything throws (a null contact included), the photo view is
     * hidden.
     */
    private void unregisterAllReceivers() {
        try {
            if (!StringUtils.isEmptyOrNull(contact.getPhoto())) {
                Bitmap bitmap = BitmapsUtils.getBitmapFromBase64String(contact.getPhoto());
                if (bitmap != null) {
                    BitmapsUtils.GlideLoadImage(getApplicationContext(), bitmap, R.drawable.ic_user, binding.ivPhoto, null, null, true, true, null, true);
                } else {
                    binding.ivPhoto.setVisibility(View.GONE);
                }

            } else {
                binding.ivPhoto.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            AppLog.e(TAG, "setContactInfo: " + e.getMessage());
            binding.ivPhoto.setVisibility(View.GONE);
        }
        binding.tvContactName.setText((contact != null ? contact.getCn() : ""));

        //add emails to layout
        if (contact != null && contact.getEmails() != null && contact.getEmails().size() > 0) {
            binding.llEmails.setVisibility(View.VISIBLE);
            binding.ivArrowEmails.setColorFilter(getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));
            binding.llEmails.setOnClickListener(this::toggleEmails);
        }
        //add phones to layout
        if (contact != null && contact.getPhones() != null && contact.getPhones().size() > 0) {
            binding.llPhones.setVisibility(View.VISIBLE);
            binding.ivArrowPhones.setColorFilter(getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary));
            binding.llPhones.setOnClickListener(this::togglePhones);
        }
    }

    /**
     * More than one child means the list is expanded, so a tap collapses it (collapse keeps only
     * the first child); otherwise the tap expands it.
     */
    private void toggleEmails(View view) {

        if (binding.llEmails.getChildCount() > 1) {
            registerDownloadReceiver();

        } else {
            hideSystemUi();
        }
    }

    /**
     * Same toggle rule as toggleEmails, applied to the phone section.
     */
    private void togglePhones(View view) {

        if (binding.llPhones.getChildCount() > 1) {
            collapsePhones();

        } else {
            restartApplication();
        }
    }

    /**
     * Expands the emails: the arrow turns 180 degrees and one row is added per email.
     */
    private void hideSystemUi() {
        binding.ivArrowEmails.setRotation(180);
        addExpandableItems(binding.llEmails, contact.getEmails());

    }

    private void registerDownloadReceiver() {
        binding.ivArrowEmails.setRotation(0);
        // Removes children from the last one down to index 1, so only the first child remains; for
        // example, 4 children removes indexes 3, 2 and 1.
        for (int i = binding.llEmails.getChildCount(); i > 1; i--) {
            binding.llEmails.removeViewAt(i - 1);
        }
    }

    /**
     * Expands the phones the same way hideSystemUi expands the emails.
     */
    private void restartApplication() {
        binding.ivArrowPhones.setRotation(180);
        addExpandableItems(binding.llPhones, contact.getPhones());

    }

    private void collapsePhones() {
        binding.ivArrowPhones.setRotation(0);
        for (int i = binding.llPhones.getChildCount(); i > 1; i--) {
            binding.llPhones.removeViewAt(i - 1);
        }
    }

    /**
     * Appends one inflated row per item to llParent. Each call adds rows, so the toggles expand
     * only when just one child exists.
     */
    private void addExpandableItems(ViewGroup llParent, List<String> items) {

        for (int i = 0; i < items.size(); i++) {
            final View view = getLayoutInflater().inflate(R.layout.dir_item_list_expandable, null);
            TextView textView = view.findViewById(R.id.tvItemExp);
            // An empty entry is shown as "-", and that value is also what the link and click logic
            // below sees.
            String separator = "-";
            if (!items.get(i).isEmpty()) {
                separator = items.get(i);
            }
            HtmlParser.TextViewParams params = new HtmlParser.TextViewParams(
                    "directory",
                    "",
                    getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_OTHER_INFORMATION),
                    separator

            );
            textView.setText(HtmlParser.setTextViewHTML(params,this, true));
            // Entries matching the email pattern become email links; everything else, "-"
            // included, gets a tap that dials the text.
            if (PatternUtils.match(Patterns.EMAIL_ADDRESS, separator)) {
                Linkify.addLinks(textView, Linkify.EMAIL_ADDRESSES);
            } else {
                String finalSeparator = separator;
                textView.setOnClickListener((v) -> dialPhone(finalSeparator, v));
            }
            View topSub = view.findViewById(R.id.vTopSub);
            // The last row hides its vTopSub view; for example, with three items only the third
            // row does.
            if (i == items.size() - 1) {
                topSub.setVisibility(View.GONE);
            }
            llParent.addView(view);
        }
    }

    /**
     * Builds a BaseItem with destiny type speedDial and one param named phone holding the number,
     * and lets NavigationManager route it.
     */
    private void dialPhone(String phone, View v) {
        BaseItem item = new BaseItem();
        ArrayList<Param> params = new ArrayList<>();
        Param param = new Param();
        param.setName("phone");
        param.setValue(phone);
        params.add(param);
        item.setParams(params);
        item.setDestinyType("speedDial");
        NavigationManager.navigateToDestiny(this, item);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.tbDirContact);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_CONTACT_TITLE));
            // The standard AppCompat back arrow is tinted with the appCrueColorTextAndIcons color
            // before being set as the up indicator.
            Drawable backDrawable = ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert backDrawable != null;
            backDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons),
                    BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(backDrawable);
            // Toolbar navigation clicks also go back, alongside the home handling in
            // onOptionsItemSelected.
            binding.tbDirContact.setNavigationOnClickListener(this::onToolbarNavigationClick);
        }
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    private void setupFiliations() {

        // With filiations, the list is shown through DirFiliationsListAdapter. Without them, the
        // email and phone sections are expanded at once, each only if it has entries.
        if (contact != null && contact.getFiliations() != null && contact.getFiliations().size() > 0) {

            binding.rvFiliationList.setLayoutManager(new LinearLayoutManager(this));
            DirFiliationsListAdapter adapter = new DirFiliationsListAdapter(this, contact.getFiliations());
            binding.rvFiliationList.setAdapter(adapter);
            binding.rvFiliationList.getAdapter().notifyDataSetChanged();
        } else {
            if (contact != null && contact.getEmails() != null && contact.getEmails().size() > 0) {
                hideSystemUi();
            }
            if (contact != null && contact.getPhones() != null && contact.getPhones().size() > 0) {
                restartApplication();
            }
        }

    }
}
