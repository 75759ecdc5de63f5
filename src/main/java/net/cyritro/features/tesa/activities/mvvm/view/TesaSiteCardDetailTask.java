package net.cyritro.features.tesa.activities.mvvm.view;

// Runs one of the activity's callbacks, chosen by index
public final /* synthetic */ class TesaSiteCardDetailTask implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ TesaSiteCardDetailActivity activity;

    public /* synthetic */ TesaSiteCardDetailTask(TesaSiteCardDetailActivity tesaSiteCardDetailActivity, int n) {
        this.index = n;
        this.activity = tesaSiteCardDetailActivity;
    }

    @Override
    public final void run() {
        int n = this.index;
        TesaSiteCardDetailActivity tesaSiteCardDetailActivity = this.activity;
        // Index 1 runs runSecondaryAction and 0 runs runPrimaryAction; any other index falls to
        // runDefaultAction after the switch.
        switch (n) {
            case 1: {
                TesaSiteCardDetailActivity.runSecondaryAction(tesaSiteCardDetailActivity);
                return;
            }
            case 0: {
                TesaSiteCardDetailActivity.runPrimaryAction(tesaSiteCardDetailActivity);
                return;
            }
        }
        TesaSiteCardDetailActivity.runDefaultAction(tesaSiteCardDetailActivity);
    }
}
