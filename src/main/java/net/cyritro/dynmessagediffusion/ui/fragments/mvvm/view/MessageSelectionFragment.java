package net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynmessagediffusion.R;
import net.cyritro.dynmessagediffusion.base.MsgDiffBaseFragment;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageSelectionSubjectsBinding;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;
import net.cyritro.dynmessagediffusion.ui.fragments.adapter.ItemsSelectionAdapter;
import net.cyritro.dynmessagediffusion.ui.fragments.adapter.TargetsSpinnerAdapter;
import net.cyritro.dynmessagediffusion.utils.ITargetSelectionClickListener;

/**
 * Fragment to select the targets
 */
public class MessageSelectionFragment extends MsgDiffBaseFragment implements AdapterView.OnItemSelectedListener {
    public static final String TAG = "MessageSelectionFragment";
    private static final String TARGETS_KEY = "TARGETS";

    private FragmentMessageSelectionSubjectsBinding binding;
    private ITargetSelectionClickListener listener;
    private TargetsSpinnerAdapter spinnerAdapter;
    private List<NotificationTargetsResponse.Target> targets;

    /**
     * The framework makes the fragment again with this constructor when the activity is recreated:
     * the targets come back from the arguments, and the listener is the host activity, taken in
     * onAttach.
     */
    public MessageSelectionFragment() {
    }

    /**
     * The targets travel as JSON in the arguments. The listener must be the host activity, which
     * onAttach takes, so it is not kept from here.
     */
    public static MessageSelectionFragment newInstance(
            List<NotificationTargetsResponse.Target> targets,
            ITargetSelectionClickListener listener) {
        MessageSelectionFragment fragment = new MessageSelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putString(TARGETS_KEY, new Gson().toJson(targets));
        fragment.setArguments(arguments);
        return fragment;
    }

    /*******************
     * Lifecycle
     ******************/

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (ITargetSelectionClickListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targets = new Gson().fromJson(requireArguments().getString(TARGETS_KEY),
                new TypeToken<List<NotificationTargetsResponse.Target>>() {}.getType());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_selection_subjects, container, false);

        setupViews();

        return binding.getRoot();
    }

    /**
     * Updates the next button state when the fragment becomes visible
     *
     * @param visible visibility
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Runs only while visible with an attached activity. Next is enabled only with at least
        // one selected item, and a null selection counts as none.
        if (visible && getMessageActivity() != null)
            getMessageActivity().enableDisableNextButton(getMessageActivity().getSelectedItems() != null && getMessageActivity().getSelectedItems().size() > 0);
    }


    /**
     * Sets views with initial data
     */
    private void setupViews() {
        // A null or empty list shows the empty state and never builds the spinner.
        if (targets != null && targets.size() > 0) {
            setupSpinner();
            // The first entry that has items is shown at once. If no entry has items,
            // showTargets switches to the empty state.
            List<NotificationTargetsResponse.Target> withItems = filterTargetsWithItems(targets);
            showTargets(withItems.isEmpty() ? targets.get(0) : withItems.get(0));
        } else {
            setNoTargetsVisible(true);
        }
    }

    /**
     * Sets the spinner for the different kind of targets
     */
    private void setupSpinner() {
        binding.itemsSpinner.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMessageActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
        // The listener is set before the adapter exists, which is why onItemSelected checks
        // spinnerAdapter for null.
        binding.itemsSpinner.setOnItemSelectedListener(this);

        // The spinner offers only targets that have at least one item. This local shadows the
        // field.
        List<NotificationTargetsResponse.Target> targets = filterTargetsWithItems(this.targets);

        spinnerAdapter = new TargetsSpinnerAdapter(getMessageActivity(), targets);
        binding.itemsSpinner.setAdapter(spinnerAdapter);
        binding.itemsSpinner.setSelection(0);

        // With exactly one usable target there is nothing to choose, so the spinner is dimmed and
        // disabled.
        if (targets.size() == 1)
            disableSpinner();
    }

    /**
     * Cleans the list from the targets without items
     *
     * @param targets list of targets
     * @return list of targets filtered
     */
    private List<NotificationTargetsResponse.Target> filterTargetsWithItems(List<NotificationTargetsResponse.Target> targets) {
        // Keeps input order and drops targets whose item list is null or empty.
        List<NotificationTargetsResponse.Target> filtered = new ArrayList<>();
        for (NotificationTargetsResponse.Target target : targets)
            if (target.getTargets() != null && target.getTargets().size() > 0)
                filtered.add(target);

        return filtered;
    }

    /**
     * Shows the items of the given target in the list
     */
    private void showTargets(NotificationTargetsResponse.Target selected) {
        if (selected.getTargets() != null && !selected.getTargets().isEmpty()) {
            binding.rvTargetsList.setAdapter(null);
            // The adapter title comes from the spinner's current selection, not from the selected
            // argument. The adapter is rebuilt on every selection.
            binding.rvTargetsList.setAdapter(new ItemsSelectionAdapter(
                    ((NotificationTargetsResponse.Target) binding.itemsSpinner.getSelectedItem()).getTitle(),
                    selected.getTargets(),
                    listener::onSelected
            ));
            binding.rvTargetsList.setHasFixedSize(false);
            binding.rvTargetsList.setLayoutManager(new LinearLayoutManager(getMessageActivity()));
            if (binding.rvTargetsList.getAdapter() != null)
                binding.rvTargetsList.getAdapter().notifyDataSetChanged();

        } else {
            // The empty state also hides the spinner and its prompt.
            setNoTargetsVisible(true);
        }
    }

    /**
     * Disables the spinner because there is only one item in the list
     */
    private void disableSpinner() {
        binding.itemsSpinner.setAlpha(0.5f);
        binding.itemsSpinner.setEnabled(false);
    }

    /**
     * Shows the targets of the selected item
     *
     * @param selected selected target
     */
    private void onTargetSelected(NotificationTargetsResponse.Target selected) {
        // A null item from the spinner adapter is ignored.
        if (selected == null) return;
        showTargets(selected);
    }

    /**
     * Sets the visibility of all the view related with the visibility of the targets
     *
     * @param visible to target view
     */
    private void setNoTargetsVisible(boolean visible) {
        // Only the true branch hides the spinner and prompt. The false branch does not bring them
        // back.
        if (visible) {
            binding.rvTargetsList.setVisibility(View.GONE);
            binding.tvTitleNoTargets.setVisibility(View.VISIBLE);
            binding.fmItemsSpinner.setVisibility(View.GONE);
            binding.tvSelectTargets.setVisibility(View.GONE);
        } else {
            binding.tvTitleNoTargets.setVisibility(View.GONE);
            binding.rvTargetsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (spinnerAdapter != null)
            this.onTargetSelected(spinnerAdapter.getItem(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
