/*
 * The view model's targets answer builds the four step pages and opens the first. The activity
 * keeps the chosen items, the trimmed title and body, and the recipient count. It exposes them to
 * the step pages through getters and through the onSelected and setMessage callbacks. Paging
 * happens only through the Previous and Next buttons, and Next is enabled on each step according
 * to that state. On the resume step, Next sends the message, and the answer moves the flow to the
 * final step.
 */
package net.cyritro.dynmessagediffusion.ui.activities.mvvm.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cyritro.dynmessagediffusion.MessageDiffusion;
import net.cyritro.dynmessagediffusion.R;
import net.cyritro.dynmessagediffusion.base.MsgDiffBaseActivity;
import net.cyritro.dynmessagediffusion.databinding.ActivityMessageDiffusionBinding;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory;
import net.cyritro.dynmessagediffusion.network.responses.MsgDiffSendResponse;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel.MessageDiffusionViewModel;
import net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view.MessageCreationFragment;
import net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view.MessageResumeFragment;
import net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view.MessageSelectionFragment;
import net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view.MessageSendedFragment;
import net.cyritro.dynmessagediffusion.utils.ITargetSelectionClickListener;

/**
 * Sends a message to chosen targets in steps: choose the targets, write the message, check it and
 * send it, then the result.
 */
public class MessageDiffusionActivity extends MsgDiffBaseActivity implements ITargetSelectionClickListener {

    /**
     * Page indices in the ViewPager. STEP_SENDED is also the number of indicator steps, because
     * the last page has no indicator step of its own.
     */
    private static final int STEP_SELECTION = 0;
    private static final int STEP_CREATION = 1;
    private static final int STEP_RESUME = 2;
    private static final int STEP_SENDED = 3;

    @Inject MsgDiffViewModelFactory mViewModelFactory;

    private ActivityMessageDiffusionBinding binding;
    private MessageDiffusionViewModel viewModel;
    private final List<Fragment> steps = new ArrayList<>();
    private final List<NotificationTargetsResponse.Item> selectedItems = new ArrayList<>();
    /**
     * Empty until setMessage runs, so Next stays disabled on the creation step until both trimmed
     * fields have text.
     */
    private String messageTitle = "";
    private String messageBody = "";
    /**
     * Set from the send answer before the final page is shown.
     */
    private int recipients;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model lookup below, which needs mViewModelFactory.
        // getMessageDiffusionComponent must return non-null here.
        MessageDiffusion.getMessageDiffusionComponent().injectDeps(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_diffusion);
        binding.toolbarMsgDiffusion.setTitle(net.cyritro.R.string.title_dynmessagediffusion);
        binding.toolbarMsgDiffusion.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbarMsgDiffusion.setNavigationOnClickListener(v -> finish());
        // Swiping is off, so the current page changes only through showStep.
        binding.vpMessageDifusion.setUserInputEnabled(false);
        // Previous is visible only on pages 1 and 2, so the index never goes below 0.
        binding.tvPrevious.setOnClickListener(v -> showStep(binding.vpMessageDifusion.getCurrentItem() - 1));
        binding.tvNext.setOnClickListener(v -> onNext());

        viewModel = new ViewModelProvider(this, mViewModelFactory).get(MessageDiffusionViewModel.class);
        viewModel.getLoading().observe(this, this::showLoader);
        viewModel.getError().observe(this, this::onError);
        // Each targets value rebuilds the pages from scratch.
        viewModel.getTargets().observe(this, this::showSteps);
    }

    private void showSteps(NotificationTargetsResponse response) {
        // Cleared first, so a second answer leaves four pages rather than eight.
        steps.clear();
        steps.add(MessageSelectionFragment.newInstance(response.getTargets(), this));
        steps.add(MessageCreationFragment.newInstance());
        steps.add(MessageResumeFragment.newInstance());
        steps.add(MessageSendedFragment.newInstance());
        // Three indicator steps cover four pages. For example, page 2 goes to indicator 2, and
        // page 3 also goes to 2 and marks the indicator done.
        binding.stvMessageSteps.setStepsNumber(STEP_SENDED);
        // A new adapter each time; it returns the fragments built above rather than creating them
        // on demand.
        binding.vpMessageDifusion.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return steps.get(position);
            }

            @Override
            public int getItemCount() {
                return steps.size();
            }
        });
        showStep(STEP_SELECTION);
    }

    private void showStep(int step) {
        // false jumps to the page without the scroll animation.
        binding.vpMessageDifusion.setCurrentItem(step, false);
        binding.stvMessageSteps.go(Math.min(step, STEP_SENDED - 1), true);
        binding.stvMessageSteps.done(step == STEP_SENDED);
        // Previous is hidden on pages 0 and 3, and the whole button bar is gone on page 3.
        binding.tvPrevious.setVisibility(step == STEP_CREATION || step == STEP_RESUME ? View.VISIBLE : View.INVISIBLE);
        binding.tvNext.setText(step == STEP_RESUME ? net.cyritro.ucomillas.R.string.BTN_SEND : net.cyritro.ucomillas.R.string.ACCESSIBILITY_NEXT_BUTTON);
        binding.rlDiffusionBtns.setVisibility(step == STEP_SENDED ? View.GONE : View.VISIBLE);
        // Next reflects the state kept for the page. It needs at least one chosen item on page 0
        // and a non-empty title and body on page 1, and it is always enabled on page 2.
        if (step == STEP_SELECTION) {
            enableDisableNextButton(!selectedItems.isEmpty());
        } else if (step == STEP_CREATION) {
            enableDisableNextButton(!messageTitle.isEmpty() && !messageBody.isEmpty());
        } else {
            enableDisableNextButton(true);
        }
    }

    private void onNext() {
        int step = binding.vpMessageDifusion.getCurrentItem();
        // Only page 2 sends; from pages 0 and 1, Next just moves forward one page.
        if (step != STEP_RESUME) {
            showStep(step + 1);
            return;
        }
        List<String> ids = new ArrayList<>();
        for (NotificationTargetsResponse.Item item : selectedItems) {
            ids.add(item.getId());
        }
        // Next is disabled while the send is in flight, so the message cannot be sent twice;
        // onError enables it again.
        enableDisableNextButton(false);
        LiveData<MsgDiffSendResponse> result = viewModel.sendMessage(messageTitle, messageBody, ids);
        // Drops this activity's observers on the returned data first, so a LiveData that is handed
        // back again is not observed twice.
        result.removeObservers(this);
        result.observe(this, this::onMessageSent);
    }

    private void onMessageSent(MsgDiffSendResponse response) {
        // Stored before showStep, so getRecipients holds the count once the final page is shown.
        recipients = response.getRecipients();
        showStep(STEP_SENDED);
    }

    private void onError(Integer code) {
        // A null code shows nothing. Any other code shows the failure toast and enables Next
        // again.
        if (code != null) {
            Toast.makeText(this, getString(net.cyritro.ucomillas.R.string.SEND_MESSAGE_FAILED), Toast.LENGTH_LONG).show();
            enableDisableNextButton(true);
        }
    }

    public void enableDisableNextButton(boolean enable) {
        binding.tvNext.setEnabled(enable);
        // Half opacity marks the disabled state.
        binding.tvNext.setAlpha(enable ? 1f : 0.5f);
    }

    public List<NotificationTargetsResponse.Item> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onSelected(NotificationTargetsResponse.Item item, boolean selected) {
        // Removing first keeps at most one entry per item, so selecting A twice leaves one A, and
        // deselecting A removes it. List.remove uses equals, which Item does not override, so only
        // the same object matches.
        selectedItems.remove(item);
        if (selected) {
            selectedItems.add(item);
        }
        enableDisableNextButton(!selectedItems.isEmpty());
    }

    /** The creation step reports the message as it is written. */
    public void setMessage(String title, String body) {
        // Both arguments must be non-null. Trimming makes a title of only spaces count as empty: "
        // " becomes "", which keeps Next disabled.
        messageTitle = title.trim();
        messageBody = body.trim();
        enableDisableNextButton(!messageTitle.isEmpty() && !messageBody.isEmpty());
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public int getRecipients() {
        return recipients;
    }
}
