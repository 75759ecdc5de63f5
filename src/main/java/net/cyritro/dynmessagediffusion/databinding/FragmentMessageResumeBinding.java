/*
 * Declares the data-binding holder for fragment_message_resume, which holds twelve views: title
 * and body text views, several RelativeLayout and LinearLayout containers, an arrow image, a
 * separator and further text views. The class is abstract. Its constructor forwards the component,
 * root and local field count to ViewDataBinding and stores the views. The static inflate and bind
 * methods are the entry points, and all of them default to DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynmessagediffusion.R;

/**
 * Data binding of fragment_message_resume (no variables).
 */
public abstract class FragmentMessageResumeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrow;

    @NonNull
    public final android.widget.RelativeLayout lyDescription;

    @NonNull
    public final android.widget.RelativeLayout lyMessageTitle;

    @NonNull
    public final android.widget.LinearLayout lyMorePanel;

    @NonNull
    public final android.widget.RelativeLayout rlMoreContent;

    @NonNull
    public final android.widget.RelativeLayout rlShowMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageBody;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectSubjectsTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectTargets;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShowMessage;

    /**
     * Typed as a plain View, so the layout may use any view class for this id.
     */
    @NonNull
    public final android.view.View vSeparator;

    /**
     * Argument order matches field declaration order. Swapping two arguments of the same type,
     * such as two of the RelativeLayouts, would still compile but bind the wrong views.
     */
    protected FragmentMessageResumeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivArrow, android.widget.RelativeLayout lyDescription, android.widget.RelativeLayout lyMessageTitle, android.widget.LinearLayout lyMorePanel, android.widget.RelativeLayout rlMoreContent, android.widget.RelativeLayout rlShowMessage, androidx.appcompat.widget.AppCompatTextView tvMessageBody, androidx.appcompat.widget.AppCompatTextView tvMessageTitle, androidx.appcompat.widget.AppCompatTextView tvSelectSubjectsTitle, androidx.appcompat.widget.AppCompatTextView tvSelectTargets, androidx.appcompat.widget.AppCompatTextView tvShowMessage, android.view.View vSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.lyDescription = lyDescription;
        this.lyMessageTitle = lyMessageTitle;
        this.lyMorePanel = lyMorePanel;
        this.rlMoreContent = rlMoreContent;
        this.rlShowMessage = rlShowMessage;
        this.tvMessageBody = tvMessageBody;
        this.tvMessageTitle = tvMessageTitle;
        this.tvSelectSubjectsTitle = tvSelectSubjectsTitle;
        this.tvSelectTargets = tvSelectTargets;
        this.tvShowMessage = tvShowMessage;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static FragmentMessageResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally set default component; a component can be passed explicitly only
        // through the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_message_resume and returns its binding. root's layout params are
        // applied when root is non-null, and the tree is added to root only when attachToRoot is
        // also true.
        return ViewDataBinding.<FragmentMessageResumeBinding>inflateInternal(inflater, R.layout.fragment_message_resume, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageResumeBinding bind(@NonNull View view) {
        // The cast relies on binding a fragment_message_resume view yielding this type. Unlike the
        // inflate methods, the result is not marked @NonNull.
        return (FragmentMessageResumeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message_resume);
    }
}
