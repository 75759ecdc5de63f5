/*
 * Builds a side-menu view from a layout with three containers: a header, a list of options filled
 * from an Adapter, and a footer whose image buttons trigger logout and "need help". Construction
 * reads the header and footer layout ids from XML attributes, then inflates the menu layout, finds
 * its containers, and inflates the header and footer into them. The containers, the footer view
 * and the click listener are static fields, so all instances share them and each new instance
 * replaces them. The static setFooterView can rebind the footer after home info becomes available.
 * Clicks are reported through OnMenuClickListener, which is read at click time.
 */
package com.caltemex.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public class DuoMenuView extends RelativeLayout {

    // Replaced in initViews by every new instance, so static callers such as bindNeedHelpItem act
    // on the containers of the most recently built menu.
    private static MenuLayouts menuLayouts;
    private int headerResId;
    private int footerResId;
    // Set by setFooter and read by the static attachMenuClickListeners and bindNeedHelpItem.
    private static View footerView;
    private int backgroundResId;
    private LayoutInflater layoutInflater;
    private Adapter adapter;
    private DataSetObserver dataObserver;
    private static OnMenuClickListener onMenuClickListener;


    public DuoMenuView(Context context) {
        this(context, null);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DuoMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        // The defaults are "not set" markers: -54320 for header and footer is what setHeader and
        // setFooter check before inflating.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DuoMenuView);
        try {
            backgroundResId = a.getResourceId(R.styleable.DuoMenuView_android_background, -54321);
            headerResId = a.getResourceId(R.styleable.DuoMenuView_header, -54320);
            footerResId = a.getResourceId(R.styleable.DuoMenuView_footer, -54320);
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            a.recycle();
        }
    }

    private void initViews() {
        // The layout is inflated into this view before MenuLayouts looks up its containers, and
        // layoutInflater is assigned before setHeader and setFooter use it, so this order must be
        // kept.
        ViewGroup viewMenuLayout = (ViewGroup) inflate(getContext(), R.layout.duo_view_menu, this);
        menuLayouts = new MenuLayouts(viewMenuLayout);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each adapter change rebuilds every option view and asks for a redraw and a new layout.
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                populateOptions();
                postInvalidate();
                requestLayout();
            }
        };
        setHeader();
        setFooter();
        attachMenuClickListeners();
    }

    // With no argument, the header is inflated from headerResId and is skipped when no id was
    // given or the layout has no header container. With one argument, that view is used as it is.
    private void setHeader(View... inflatedViews) {
        View headerView;
        if (inflatedViews.length == 0) {
            if (headerResId == -54320 || (null == menuLayouts.headerLayout)) return;
            headerView = layoutInflater.inflate(headerResId, null, false);
        } else {
            headerView = inflatedViews[0];
        }

        if (headerView != null) {
            // Clearing first keeps exactly one header, so calling setHeaderView again replaces the
            // header instead of stacking a second one.
            if (menuLayouts.headerLayout.getChildCount() > 0) {
                menuLayouts.headerLayout.removeAllViews();
            }
            menuLayouts.headerLayout.addView(headerView);
            // The "header" tag is how getHeaderView finds this view later.
            headerView.setTag("header");
            headerView.bringToFront();
            headerView.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onHeaderClicked();
                    }
                }
            });
        }
    }

    private void setFooter() {
        // Returns without a footer when no footer id was set or the menu layout has no footer
        // container. In that case footerView stays as it was, and the click binding below does
        // nothing.
        if (footerResId == -54320 || (null == menuLayouts.footerLayout)) return;
        View footerView = layoutInflater.inflate(footerResId, null, false);
        if (footerView != null) {
            this.footerView = layoutInflater.inflate(footerResId, null, false);
            if (menuLayouts.footerLayout.getChildCount() > 0) {
                menuLayouts.footerLayout.removeAllViews();
            }
            menuLayouts.footerLayout.addView(this.footerView);
            // The "footer" tag is what getFooterView searches for.
            this.footerView.setTag("footer");
            this.footerView.bringToFront();
        }
    }

    // Binds each direct ImageView child of the footer with a null widget. A "need help" click
    // before bindNeedHelpItem runs therefore reports null.
    private void attachMenuClickListeners() {
        if (footerView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) footerView;
            for (int j = 0; j < vg.getChildCount(); j++) {
                if (vg.getChildAt(j) instanceof ImageView) {
                    setItemClickListener(vg, j, null);
                }
            }
        }
    }

    // Reads the need-help widget from the application's home info and shows imgNeedHelp only when
    // that widget exists. It then rebinds every ImageView child so later clicks carry that widget,
    // which may be null.
    private static void bindNeedHelpItem() {
        if (footerView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) footerView;
            for (int j = 0; j < vg.getChildCount(); j++) {
                if (vg.getChildAt(j) instanceof ImageView) {
                    BaseItem widget = AppCrueApplication.getAppInstance().
                            getHomeInfo().getNeedHelpWidget();
                    if (widget != null) {
                        menuLayouts.footerLayout.findViewById(R.id.imgNeedHelp).
                                setVisibility(VISIBLE);
                    }
                    setItemClickListener(vg, j, widget);

                }
            }
        }
    }

    // Dispatch is by view id. Only imgNeedHelp and imgDrawerLogout map to callbacks, so clicks on
    // any other ImageView do nothing.
    private static void setItemClickListener(ViewGroup vg, int j, BaseItem widget) {
        vg.getChildAt(j).setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (onMenuClickListener != null) {
                    switch (v.getId()) {
                        case R.id.imgNeedHelp:
                            onMenuClickListener.onNeedHelpClicked(widget);
                            break;
                        case R.id.imgDrawerLogout:
                            onMenuClickListener.onLogoutClicked(v);
                            break;
                    }
                }
            }
        });
    }

    private void populateOptions() {
        // A null or empty adapter leaves any existing option views in place rather than clearing
        // them.
        if (adapter != null && !adapter.isEmpty() && menuLayouts.optionsLayout != null) {
            if (menuLayouts.optionsLayout.getChildCount() > 0) {
                menuLayouts.optionsLayout.removeAllViews();
            }

            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                // No convertView is passed, so every rebuild inflates fresh views for all
                // positions.
                View optionView = adapter.getView(i, null, DuoMenuView.this);
                if (optionView != null) {
                    menuLayouts.optionsLayout.addView(optionView);
                    optionView.setOnClickListener(new OnSafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            if (onMenuClickListener != null) {
                                // The item is fetched from the adapter when clicked. With three
                                // items, tapping the second view reports position 1 and
                                // adapter.getItem(1), tagged "sideMenuItem".
                                onMenuClickListener.onOptionClicked(position, adapter.getItem(position),
                                        "sideMenuItem");
                            }
                        }
                    });
                }
            }
        }
    }


    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        // Stored statically, so the listener set on any instance handles clicks for every menu.
        DuoMenuView.onMenuClickListener = onMenuClickListener;
    }

    public View getHeaderView() {
        return this.findViewWithTag("header");
    }

    // Replaces the header with a fresh inflation of the given layout, using the same checks as
    // construction.
    public void setHeaderView(int headerResId) {
        this.headerResId = headerResId;
        setHeader();
    }

    public void setCustomHeaderLogo(Drawable drawable) {
        // Inflates the stock header layout and puts the drawable into its logoMenu image. It then
        // hands that view to setHeader so it replaces the current header.
        View headerView = layoutInflater.inflate(R.layout.duo_view_header, null, false);
        ImageView logo = headerView.findViewById(R.id.logoMenu);
        logo.setImageDrawable(drawable);
        setHeader(headerView);
    }

    public View getFooterView() {
        return this.findViewWithTag("footer");
    }

    public static void setFooterView() {
        bindNeedHelpItem();
    }

    public void setBackground(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // Unregistering the old adapter stops its changes from rebuilding this menu. The new adapter
    // must be non-null because it is registered directly.
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataObserver);
        populateOptions();
    }


    // Any of the three containers can be null if the layout lacks that id, which is why callers
    // check them before use.
    private static class MenuLayouts {

        private final LinearLayout optionsLayout;
        private final ViewGroup headerLayout;
        private final ViewGroup footerLayout;

        MenuLayouts(ViewGroup viewMenuLayout) {
            optionsLayout = viewMenuLayout.findViewById(R.id.duo_view_menu_options_layout);
            headerLayout = viewMenuLayout.findViewById(R.id.duo_view_menu_header_layout);
            footerLayout = viewMenuLayout.findViewById(R.id.duo_view_menu_footer_layout);
        }
    }

    // Callbacks for header taps, option taps with position and item, logout taps, and need-help
    // taps with the widget, which may be null.
    public interface OnMenuClickListener {
        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked, String optionType);

        void onLogoutClicked(View view);

        void onNeedHelpClicked(BaseItem needHelpWiget);
    }
}
