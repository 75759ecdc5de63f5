/*
 * Feeds a RecyclerView with one row per DirFiliation from the list given at construction, kept as
 * passed. Each bound row shows the filiation's description rendered through HtmlParser on a tinted
 * background. It also hosts a nested vertical RecyclerView whose DirFiliationItemListAdapter is
 * built from that same filiation. A null list yields zero rows.
 */
package net.cyritro.dyndirectory.ui.activities.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.texts.HtmlParser;

import java.util.List;
import java.util.Objects;

import net.cyritro.dyndirectory.R;
import net.cyritro.dyndirectory.databinding.DirItemDirectoryListFiliationBinding;
import net.cyritro.dyndirectory.network.responses.DirFiliation;


public class DirFiliationsListAdapter extends RecyclerView.Adapter<DirFiliationsListAdapter.FiliationViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The activity is kept because the nested adapter and HtmlParser receive it on every bind.
     */
    private final Activity activity;
    private final List<DirFiliation> filiations;


    public DirFiliationsListAdapter(Activity activity, List<DirFiliation> filiations) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity.getApplicationContext());
        this.filiations = filiations;

    }


    @Override
    public FiliationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DirItemDirectoryListFiliationBinding binding =
                DirItemDirectoryListFiliationBinding.inflate(inflater, parent, false);
        return new FiliationViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(FiliationViewHolder holder, int position) {

        DirFiliation filiation = this.filiations.get(position);
        // A fresh nested adapter and layout manager are created on every bind, so a recycled
        // holder never keeps the previous filiation's items.
        DirFiliationItemListAdapter adapter = new DirFiliationItemListAdapter(this.activity, filiation);
        DirItemDirectoryListFiliationBinding binding = holder.getBinding();

        binding.rvFiliationItemList.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
        // The params are the "directory" tag, the business category, the localized
        // other-information label and the description as the HTML body.
        HtmlParser.TextViewParams params = new HtmlParser.TextViewParams(
                "directory",
                filiation.getBusinessCategory(),
                this.activity.getApplicationContext().getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_OTHER_INFORMATION),
                filiation.getDescription()
        );
        binding.tvFiliationDescription.setText(HtmlParser.setTextViewHTML(params,this.activity, true));
        binding.tvFiliationDescription.setBackgroundColor(Color.parseColor("#96C9C9C9"));

        binding.rvFiliationItemList.setAdapter(adapter);
        // requireNonNull cannot fail here because the adapter was just set; the call forces a full
        // redraw of the nested list.
        Objects.requireNonNull(binding.rvFiliationItemList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (filiations != null? filiations.size() : 0);
    }


    static class FiliationViewHolder extends RecyclerView.ViewHolder{

        private final DirItemDirectoryListFiliationBinding binding;

        public FiliationViewHolder(DirItemDirectoryListFiliationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DirItemDirectoryListFiliationBinding getBinding() {
            return binding;
        }

    }
}
