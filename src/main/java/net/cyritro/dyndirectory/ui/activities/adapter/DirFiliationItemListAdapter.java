/*
 * Lists the details of one affiliation as rows of an icon and text, one row for each non-empty
 * field. The constructor takes one snapshot of the filiation as FiliationItem pairs of a fixed key
 * and a value, and the list does not change afterward. onBindViewHolder renders each value as HTML
 * text and picks the icon by comparing the item name with the same keys. It also turns e-mail text
 * into links when the value matches the platform pattern, and hides the separator under the final
 * row.
 */
package net.cyritro.dyndirectory.ui.activities.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dyndirectory.R;
import net.cyritro.dyndirectory.databinding.DirItemDirectoryListFiliationItemBinding;
import net.cyritro.dyndirectory.network.responses.DirFiliation;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.libuniversiacore.PatternUtils;
import net.cyritro.libuniversiacore.StringUtils;

final class DirFiliationItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<FiliationItem> items = new ArrayList<>();
    /**
     * These keys name each row and also choose its icon in onBindViewHolder. A name that matches
     * no key gets no icon, so the constructor and the bind method must use the same keys.
     */
    private final String ouKey = "ou";
    private final String businessCategoryKey = "businessCategory";
    private final String emailKey = "email";
    private final String phoneKey = "phone";
    private final String postalAddressKey = "postalAddress";
    private final String othersKey = "others";
    private final Activity activity;


    /**
     * Null or empty fields produce no row, and description never becomes a row. For example, a
     * filiation with only an email and a phone yields two rows. In ou, businessCategory,
     * postalAddress and others, each " $ " is replaced by a line break, so "Floor 2 $ Room 5"
     * shows on two lines; email and phone are kept as they are.
     */
    public DirFiliationItemListAdapter(Activity activity, DirFiliation filiation) {
        this.activity = activity;

        if (!StringUtils.isEmptyOrNull(filiation.getOu())) {
            items.add(new FiliationItem(ouKey, filiation.getOu().replace(" $ ", "\n")));
        }

        if (!StringUtils.isEmptyOrNull(filiation.getBusinessCategory())) {
            items.add(new FiliationItem(businessCategoryKey, filiation.getBusinessCategory().replace(" $ ", "\n")));
        }

        if (!StringUtils.isEmptyOrNull(filiation.getEmail())) {
            items.add(new FiliationItem(emailKey, filiation.getEmail()));
        }

        if (!StringUtils.isEmptyOrNull(filiation.getPhone())) {
            items.add(new FiliationItem(phoneKey, filiation.getPhone()));
        }

        if (!StringUtils.isEmptyOrNull(filiation.getPostalAddress())) {
            items.add(new FiliationItem(postalAddressKey, filiation.getPostalAddress().replace(" $ ", "\n")));
        }

        if (!StringUtils.isEmptyOrNull(filiation.getOthers())) {
            items.add(new FiliationItem(othersKey, filiation.getOthers().replace(" $ ", "\n")));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Every row uses this one layout. viewType is ignored because getItemViewType is not
     * overridden, so all rows share type 0.
     */
    public FiliationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final DirItemDirectoryListFiliationItemBinding binding = DirItemDirectoryListFiliationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false
        );
        return new FiliationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final FiliationItem item = items.get(position);

        final FiliationViewHolder holder = (FiliationViewHolder) viewHolder;
        final DirItemDirectoryListFiliationItemBinding binding = holder.getBinding();

        // Only the dark-mode case sets a text colour; otherwise the colour from the layout stays.
        if (Global.isDarkModeEnabled(activity)) {
            binding.tvFiliationItem.setTextColor(Color.WHITE);
        }

        binding.ivFiliationItem.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons)));

        AppLog.i("Directory Test", "onBindViewHolder: " + item.getValue());
        HtmlParser.TextViewParams texViewParams = new HtmlParser.TextViewParams("directory", "",
                activity.getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_OTHER_INFORMATION),
                item.getValue());
        // Selectable text combined with LinkMovementMethod lets links in the HTML output be tapped
        // while the text can still be copied.
        binding.tvFiliationItem.setText(HtmlParser.setTextViewHTML(texViewParams, activity, true));
        binding.tvFiliationItem.setTextIsSelectable(true);
        binding.tvFiliationItem.setMovementMethod(LinkMovementMethod.getInstance());


        // Names are compared with the constructor's keys, ignoring case, and the keys are
        // distinct, so each row matches exactly one branch.
        if (item.getName().equalsIgnoreCase(ouKey)) {
            binding.ivFiliationItem.setBackgroundResource(R.drawable.ic_directory_ou);
        } else if (item.getName().equalsIgnoreCase(businessCategoryKey)) {
            binding.ivFiliationItem.setBackgroundResource(R.drawable.ic_directory_portfolio);
        } else if (item.getName().equalsIgnoreCase(emailKey)) {
            binding.ivFiliationItem.setBackgroundResource(R.drawable.ic_directory_mail);
            // Linkify acts on the text already set above, so this step must follow setText. It
            // runs only when PatternUtils.match accepts the value against Patterns.EMAIL_ADDRESS.
            if(PatternUtils.match(Patterns.EMAIL_ADDRESS, item.getValue()))
                Linkify.addLinks(binding.tvFiliationItem, Linkify.EMAIL_ADDRESSES);
        }else if (item.getName().equalsIgnoreCase(phoneKey)) {
            binding.ivFiliationItem.setBackgroundResource(R.drawable.ic_directory_phone);
            if(PatternUtils.match(Patterns.PHONE,item.getValue())) {
                binding.llFiliationItem.setOnClickListener(new OnSafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        BaseItem baseItem = new BaseItem();
                        ArrayList<Param> params = new ArrayList<>();
                        Param param = new Param();
                        param.setName("phone");
                        param.setValue(binding.tvFiliationItem.getText().toString());
                        params.add(param);
                        baseItem.setParams(params);


                    }
                });
            }
        } else if (item.getName().equalsIgnoreCase(postalAddressKey)) {
            binding.ivFiliationItem.setBackgroundResource(R.drawable.ic_directory_location);
        } else if (item.getName().equalsIgnoreCase(othersKey)) {
            binding.ivFiliationItem.setBackgroundResource(R.drawable.ic_directory_more);
        }

        // Hides the separator on the final row. With 3 items, position 2 meets the first clause;
        // with a single item, position 0 meets only the second clause, because the first clause
        // excludes position 0.
        if ((position != 0 && position == items.size() - 1) || items.size() == 1) {
            binding.separator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FiliationViewHolder extends RecyclerView.ViewHolder {

        private final DirItemDirectoryListFiliationItemBinding binding;

        FiliationViewHolder(DirItemDirectoryListFiliationItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public DirItemDirectoryListFiliationItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holds one row's key and display value, with line breaks already substituted in the value.
     */
    public static class FiliationItem {

        private final String name;
        private final String value;

        public FiliationItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
