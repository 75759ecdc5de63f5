package net.cyritro.dynsymposium.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.libuniversiacore.DoubleClickViewController;

/**
 * Base fragment of the symposium module: the host activity, its loader, a double-click guard and
 * a flag telling whether a page is loading.
 */
public class SymBaseFragment extends Fragment {

    private final DoubleClickViewController clickController = new DoubleClickViewController();
    private boolean flagLoadingState = false;

    public AppCompatActivity getCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void showLoader(Boolean show) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoader(Boolean.TRUE.equals(show));
        }
    }

    public boolean allowClick() {
        return clickController.allowClick();
    }

    public boolean isFlagLoadingState() {
        return flagLoadingState;
    }

    public void setFlagLoadingState(boolean flagLoadingState) {
        this.flagLoadingState = flagLoadingState;
    }
}
