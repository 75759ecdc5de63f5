package net.cyritro.libuniversiacore;

import net.cyritro.features.base.BaseDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

/**
 * Dialog that shows one help message in the alert_login_help layout, styled with the text
 * appearance given at construction.
 */
public class AlertLoginHelp extends BaseDialogFragment {

    public static String TAG = AlertLoginHelp.class.getSimpleName();

    @StyleRes
    private int mTextStyle;
    private String mHelpMessage;

    public AlertLoginHelp(@StyleRes int textStyle, String helpMessage) {
        this.mTextStyle = textStyle;
        this.mHelpMessage = helpMessage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.alert_login_help, container, false);
        TextView txtMessage = view.findViewById(R.id.txtLoginHelp);
        // The appearance is applied before the text is set; both values come only from the
        // constructor.
        TextViewCompat.setTextAppearance(txtMessage, mTextStyle);
        txtMessage.setText(mHelpMessage);
        return view;
    }
}
