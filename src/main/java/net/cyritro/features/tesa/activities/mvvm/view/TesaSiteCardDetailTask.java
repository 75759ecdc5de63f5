/*
 * Runnable that forwards to a static TesaSiteCardDetailActivity action picked by index: 1 runs the
 * secondary action, 0 the primary one, and any other value the default.
 */
package net.cyritro.features.tesa.activities.mvvm.view;

// Runs one of the activity's callbacks, chosen by index
public final class TesaSiteCardDetailTask implements Runnable {
    public final int index;
    public final TesaSiteCardDetailActivity activity;

    public TesaSiteCardDetailTask(TesaSiteCardDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 1: {
                TesaSiteCardDetailActivity.runSecondaryAction(this.activity);
                return;
            }
            case 0: {
                TesaSiteCardDetailActivity.runPrimaryAction(this.activity);
                return;
            }
        }
        // Reached only for indices other than 0 and 1, since both of those cases return early.
        TesaSiteCardDetailActivity.runDefaultAction(this.activity);
    }
}
