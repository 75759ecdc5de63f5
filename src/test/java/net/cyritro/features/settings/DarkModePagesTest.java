package net.cyritro.features.settings;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.form.activities.FormActivity;
import net.cyritro.features.form.fragments.detail.mvvm.view.FormDetailFragment;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidenceDetailActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesTypesActivity;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;

/** With dark mode switched on in Settings, the pages whose texts take the theme's colour read on what lies behind them: a form of the help list, a challenge's detail (and its related challenges), a residence's detail and its personal data form. */
@RunWith(AppSandboxRunner.class)
public class DarkModePagesTest {

    @Test
    public void formAndChallengeTextsReadAtNight() throws Exception {
        HomeActivity home = SettingsScreens.darkHome();
        // the help form: its description and its terms' words
        FormActivity forms = ContentScreens.open(home, "form", 10, "help", "Ayuda", FormActivity.class);
        RecyclerView list = ContentScreens.rows(forms.findViewById(R.id.rvFormItems), 2);
        ContentScreens.layout(list);
        StartFlow.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(net.cyritro.R.id.itemFormsView));
        StartFlow.await(() -> forms.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FormDetailFragment && f.getView() != null));
        View form = forms.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FormDetailFragment).findFirst().map(Fragment::requireView).get();
        TextView description = form.findViewById(R.id.txtFormDetail), terms = form.findViewById(R.id.checkBoxTv);
        ContentScreens.await(() -> description.isShown() && description.length() > 0);
        ContentScreens.readsOn(description.getCurrentTextColor(), description);
        ContentScreens.readsOn(terms.getCurrentTextColor(), terms);
        // a challenge's detail: its description on the challenge's white page
        ChallengesActivity challenges = ContentScreens.open(home, "challenges", 21, "challenges", "Retos", ChallengesActivity.class);
        RecyclerView active = ContentScreens.rows(challenges.findViewById(R.id.rvChallengesActiveList), 3);
        ContentScreens.tapItem(active, 0);
        ChallengeDetailActivity detail = (ChallengeDetailActivity) StartFlow.follow(challenges, ChallengeDetailActivity.class);
        TextView text = (TextView) net.cyritro.SignedInStart.await(detail, R.id.tvChallengeDescText, v -> ((TextView) v).length() > 0);
        ContentScreens.readsOn(text.getCurrentTextColor(), text);
        // and the related challenges' heading, which its widget's fragment inflates into that page
        TextView related = (TextView) net.cyritro.SignedInStart.await(detail, R.id.txtWidgetTitleChallenges, v -> ((TextView) v).length() > 0);
        ContentScreens.readsOn(related.getCurrentTextColor(), related);
        // a residence's detail (Et): its title, name and headings in their fixed blue and dark grey on its page
        NavigationManager.navigateToDestiny(home, new BaseItem("", "Residencias", "etBooking"));
        Activity types = StartFlow.follow(home, EtResidencesTypesActivity.class);
        ContentScreens.tapItem(firstRows(types, net.cyritro.libuniversiaet.R.id.rvResidencesTypes), 0);
        Activity residences = StartFlow.follow(types, EtResidencesActivity.class);
        ContentScreens.tapItem(firstRows(residences, net.cyritro.libuniversiaet.R.id.rvResidences), 0);
        Activity residence = StartFlow.follow(residences, EtResidenceDetailActivity.class);
        for (int id : new int[] {net.cyritro.libuniversiaet.R.id.tvTbTitle, net.cyritro.libuniversiaet.R.id.tvResidenceDetailName,
                net.cyritro.libuniversiaet.R.id.tvResidenceApply, net.cyritro.libuniversiaet.R.id.tvResidenceRooms}) {
            TextView heading = residence.findViewById(id);
            ContentScreens.await(() -> heading.isShown() && heading.length() > 0);
            ContentScreens.readsOn(heading.getCurrentTextColor(), heading);
        }
        // its booking button, with no personal data yet, asks for them in an alert (its words on its white card), then opens the data form: its title, a field's heading and the focused field
        StartFlow.tap(residence.findViewById(net.cyritro.libuniversiaet.R.id.btnResidenceDetailBook));
        StartFlow.settle();
        DialogFragment incomplete = (DialogFragment) ((FragmentActivity) residence).getSupportFragmentManager().findFragmentByTag("EtAlertIncompleteUserDataFragment");
        TextView ask = incomplete.requireDialog().findViewById(net.cyritro.libuniversiaet.R.id.tvIncompleteDataDesc);
        net.cyritro.BarContrast.reads("the alert's words", ask.getCurrentTextColor(), ask);
        StartFlow.tap(incomplete.requireDialog().findViewById(net.cyritro.libuniversiaet.R.id.btnAcceptCompleteData));
        Activity data = StartFlow.follow(residence, EtFormActivity.class);
        EtFormInputItem nif = data.findViewById(net.cyritro.libuniversiaet.R.id.etFormInputItemNif);
        for (TextView words : new TextView[] {data.findViewById(net.cyritro.libuniversiaet.R.id.tvTbTitle), nif.findViewById(net.cyritro.libuniversiaet.R.id.tvFormInputItemTitle)}) {
            ContentScreens.readsOn(words.getCurrentTextColor(), words);
        }
        ContentScreens.focusedReads(nif.mTiFormInputItem);
        // the "Ejército" options: their words and their circles (the unchecked one's colour) on the page
        for (int id : new int[] {net.cyritro.libuniversiaet.R.id.tvFormRadioBtnOne, net.cyritro.libuniversiaet.R.id.tvFormRadioBtnTwo}) {
            TextView option = data.findViewById(id);
            ContentScreens.readsOn(option.getCurrentTextColor(), option);
            ContentScreens.readsOn(com.google.android.material.color.MaterialColors.getColor(option, androidx.appcompat.R.attr.colorControlNormal), option);
        }
        // "Otro" shows the other army's field, whose box the code tints white: the words typed in it and its hint read on that box, as in each field of the form
        StartFlow.tap(data.findViewById(net.cyritro.libuniversiaet.R.id.tvFormRadioBtnTwo));
        StartFlow.settle();
        EtFormInputItem army = data.findViewById(net.cyritro.libuniversiaet.R.id.etFormInputItemMilitaryCustom);
        org.junit.Assert.assertTrue(army.isShown());
        army.mTxtInputFormInputItem.setText("Aire");
        for (int id : new int[] {net.cyritro.libuniversiaet.R.id.etFormInputItemNif, net.cyritro.libuniversiaet.R.id.etFormInputItemName,
                net.cyritro.libuniversiaet.R.id.etFormInputItemCountry, net.cyritro.libuniversiaet.R.id.etFormInputItemMilitaryCustom}) {
            typedReads(data.findViewById(id));
        }
        // a field's choices: the drop-down's rows on its popup
        android.widget.Spinner job = ((net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem) data.findViewById(net.cyritro.libuniversiaet.R.id.etSpinnerItemMilitaryJob)).mSpnSpinnerItem;
        TextView choice = job.getAdapter().getDropDownView(1, null, job).findViewById(net.cyritro.libuniversiaet.R.id.tvSpinnerDefault);
        org.junit.Assert.assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(choice.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) job.getPopupBackground()).getColor().getDefaultColor()) >= 4.5);
        // and, none chosen yet, its hint on the field's white box
        TextView unchosen = job.getSelectedView().findViewById(net.cyritro.libuniversiaet.R.id.tvSpinnerDefault);
        org.junit.Assert.assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(unchosen.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) job.getBackground()).getColor().getDefaultColor()) >= 3);
    }

    /** A form field's typed words (about 4.5:1) and its hint (3:1) on its box: the colour the code tints it, or its own fill. */
    private static void typedReads(EtFormInputItem field) {
        android.widget.EditText input = field.mTxtInputFormInputItem;
        int box = input.getBackgroundTintList() != null ? input.getBackgroundTintList().getDefaultColor() : field.mTiFormInputItem.getBoxBackgroundColor();
        String name = field.getResources().getResourceEntryName(field.getId());
        int words = input.getCurrentTextColor(), hint = input.getHintTextColors().getDefaultColor();
        org.junit.Assert.assertTrue(String.format("%s: its words #%08X on its box #%08X", name, words, box),
                androidx.core.graphics.ColorUtils.calculateContrast(words, box | 0xFF000000) >= 4.5);
        org.junit.Assert.assertTrue(String.format("%s: its hint #%08X on its box #%08X", name, hint, box),
                androidx.core.graphics.ColorUtils.calculateContrast(hint, box | 0xFF000000) >= 3);
    }

    private static RecyclerView firstRows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        ContentScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }
}
