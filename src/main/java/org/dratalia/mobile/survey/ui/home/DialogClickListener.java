/*
 * Forwards each dialog button press, with the dialog and button index, to the static handler
 * SurveyFragment$setupBinding$1$7.onDialogButtonClick.
 */
package org.dratalia.mobile.survey.ui.home;

import android.content.DialogInterface;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
  public DialogClickListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    SurveyFragment$setupBinding$1$7.onDialogButtonClick(dialogInterface, which);
  }
}
