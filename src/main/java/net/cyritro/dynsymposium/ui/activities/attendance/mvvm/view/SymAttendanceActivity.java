/*
 * Shows one attendance in a screen with a header image, the event title and two tabs, registration
 * and event. The attendance and a created flag arrive as intent extras. onCreate reads them and
 * stops early when the attendance is missing, since every later step reads it. Otherwise the
 * screen sets up the toolbar, fills the header and the tab pager, and then colours the tabs.
 */
package net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;

import javax.inject.Inject;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.databinding.SymActivityAttendanceBinding;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.ui.activities.adapters.SymCustomPagerAdapter;
import net.cyritro.dynsymposium.ui.fragments.attendanceEvent.mvvm.view.SymAttendanceEventFragment;
import net.cyritro.dynsymposium.ui.fragments.attendanceRegistration.mvvm.view.SymAttendanceRegistrationFragment;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymAttendanceActivity extends SymBaseActivity {

    //region --Constants--
    public static final String TAG = SymAttendanceActivity.class.getSimpleName();

    /**
     * Intent extra keys: the first holds a parcelable SymAttendanceDetailsResponse, and the second
     * holds an int that is handed to the registration tab.
     */
    public static final String ATTENDANCE_ARG = "attendance";
    public static final String ATTENDANCE_CREATED_ARG = "attendance_created";
    //endregion

    private SymActivityAttendanceBinding binding;
    private SymAttendanceDetailsResponse attendance;
    private int attendanceCreated;

    //region --Inject Variables--
    @Inject
    Context context;
    //endregion

    public SymAttendanceActivity() {
        // Injection runs only when the app component already exists; otherwise the injected
        // context stays null.
        if(Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is bound before the extras are read, so the binding exists even when the
        // screen finishes right away.
        this.binding = DataBindingUtil.setContentView(this, R.layout.sym_activity_attendance);

        readIntentExtras();
        // readIntentExtras has already called finish() in this case. Returning here keeps
        // populateViews from dereferencing a null attendance.
        if (this.attendance == null) {
            return;
        }
        initViews();
    }

    private void initViews() {
        setupToolbar();
        populateViews();
        setupTabColors();
    }

    private void setupToolbar() {
        setSupportActionBar(this.binding.attendanceItemToolbar);
        // requireNonNull throws if there is no action bar, so the toolbar must be installed first,
        // as the line above does.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        // Tints the back arrow white with SRC_ATOP. This throws if the toolbar has no navigation
        // icon at this point.
        Objects.requireNonNull(this.binding.attendanceItemToolbar.getNavigationIcon()).setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
        this.binding.attendanceItemToolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void onNavigationClicked(View v) {
        this.onBackPressed();
    }

    private void populateViews() {
        this.binding.vOverShadow.setBackground(ResourcesCompat.getDrawable(getResources(),
                Symposium.getInstance(context).getDrawableRes().getOverShadowGradient(), getTheme()));
        this.binding.imgCurvedToAttendance.setImageResource(Symposium.getInstance(context).getDrawableRes().getCurvedViewLayer());

        getResources().getIdentifier("appCrueGlobalScreensBackground", "appCrueGlobalScreensBackground",
                "com.library.package");
        // SRC_IN keeps the curved layer's shape but paints it entirely in the screen background
        // colour.
        this.binding.imgCurvedToAttendance.setColorFilter(ContextCompat.getColor(this, net.cyritro.ucomillas.R.color.appCrueGlobalScreensBackground), PorterDuff.Mode.SRC_IN);

        this.binding.tvEventTitle.setText(this.attendance.getEvent().getTitle());

        // The header image is loaded only for a non-empty URL, and the URL is switched to https
        // first. Otherwise the header keeps what the layout gives it.
        if (!StringUtils.isEmptyOrNull(this.attendance.getEvent().getImage())) {
            BitmapsUtils.GlideLoadImage(context, SymUrlUtils.changeUrlProtocol(this.attendance.getEvent().getImage(), "https"), Integer.valueOf(R.drawable.symposium_pattern), this.binding.attendanceItemImgHeader, Integer.valueOf(R.drawable.symposium_pattern), null, true, true, null);
        }

        SymCustomPagerAdapter adapter = new SymCustomPagerAdapter(this.getSupportFragmentManager());

        // Tabs appear in the order they are added: registration first, then event. Their titles
        // are upper-cased with the default locale.
        adapter.addFragment(SymAttendanceRegistrationFragment.newInstance(this.attendance, this.attendanceCreated), getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_REGISTRATION).toUpperCase());
        adapter.addFragment(SymAttendanceEventFragment.newInstance(this.attendance), getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_EVENT).toUpperCase());

        // Calling setupWithViewPager before setAdapter works because the tab layout follows the
        // pager's adapter changes and builds its tabs once the adapter is set.
        this.binding.attendanceTabLayout.setupWithViewPager(this.binding.attendanceViewPager);

        this.binding.attendanceViewPager.setAdapter(adapter);
    }

    private void setupTabColors() {
        int primaryColor = getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary);
        int tabTextColor = getColor(net.cyritro.ucomillas.R.color.tabTextColor);
        int tabIndicatorColor = getColor(net.cyritro.ucomillas.R.color.tabIndicatorColor);

        // Unselected tabs use tabTextColor, and the selected tab uses the primary colour.
        this.binding.attendanceTabLayout.setTabTextColors(tabTextColor, primaryColor);
        this.binding.attendanceTabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            Bundle args = getIntent().getExtras();

            if (args != null) {
                this.attendance = args.getParcelable(ATTENDANCE_ARG);
                // getInt returns 0 when the created flag is absent.
                this.attendanceCreated = args.getInt(ATTENDANCE_CREATED_ARG);
            }
        }

        // finish() only schedules the close, so onCreate still has to return on its own, which it
        // does right after this method.
        if (attendance == null) {
            finish();
        }
    }
}
