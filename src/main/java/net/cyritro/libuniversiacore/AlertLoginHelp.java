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
 * appearance given at construction. Both are kept in the arguments, so the system can rebuild the
 * dialog with the no-argument constructor.
 */
public class AlertLoginHelp extends BaseDialogFragment {

    public static String TAG = AlertLoginHelp.class.getSimpleName();
    private static final String TEXT_STYLE = "textStyle";
    private static final String HELP_MESSAGE = "helpMessage";

    @StyleRes
    private int mTextStyle;
    private String mHelpMessage;

    public AlertLoginHelp() {
    }

    public AlertLoginHelp(@StyleRes int textStyle, String helpMessage) {
        Bundle arguments = new Bundle();
        arguments.putInt(TEXT_STYLE, textStyle);
        arguments.putString(HELP_MESSAGE, helpMessage);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.alert_login_help, container, false);
        TextView txtMessage = view.findViewById(R.id.txtLoginHelp);
        mTextStyle = requireArguments().getInt(TEXT_STYLE);
        mHelpMessage = requireArguments().getString(HELP_MESSAGE);
        // The appearance is applied before the text is set; both values come from the arguments.
        TextViewCompat.setTextAppearance(txtMessage, mTextStyle);
        txtMessage.setText(mHelpMessage);
        return view;
    }
}
