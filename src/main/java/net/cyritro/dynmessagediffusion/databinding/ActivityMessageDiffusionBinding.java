/*
 * Declares the data-binding holder for activity_message_diffusion, with final references to its
 * toolbar, step view, view pager, three text views, a button frame and a not-found layout. The
 * class is abstract, so every instance comes through ViewDataBinding: either inflateInternal,
 * which inflates the layout and binds it, or ViewDataBinding.bind on an existing view. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
 * Data binding of activity_message_diffusion (no variables).
 */
public abstract class ActivityMessageDiffusionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rlDiffusionBtns;

    @NonNull
    public final net.cyritro.dynmessagediffusion.utils.MsgDiffNotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final com.shuhart.stepview.StepView stvMessageSteps;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarMsgDiffusion;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNext;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrevious;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProfile;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpMessageDifusion;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the view fields below are set once
     * here and never reassigned.
     */
    protected ActivityMessageDiffusionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rlDiffusionBtns, net.cyritro.dynmessagediffusion.utils.MsgDiffNotFoundRelativeLayout rlNotFoundLayout, com.shuhart.stepview.StepView stvMessageSteps, androidx.appcompat.widget.Toolbar toolbarMsgDiffusion, androidx.appcompat.widget.AppCompatTextView tvNext, androidx.appcompat.widget.AppCompatTextView tvPrevious, androidx.appcompat.widget.AppCompatTextView tvProfile, androidx.viewpager2.widget.ViewPager2 vpMessageDifusion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDiffusionBtns = rlDiffusionBtns;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.stvMessageSteps = stvMessageSteps;
        this.toolbarMsgDiffusion = toolbarMsgDiffusion;
        this.tvNext = tvNext;
        this.tvPrevious = tvPrevious;
        this.tvProfile = tvProfile;
        this.vpMessageDifusion = vpMessageDifusion;
    }

    @NonNull
    public static ActivityMessageDiffusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageDiffusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which XML is inflated. root and attachToRoot follow LayoutInflater
        // rules, so the view is added to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<ActivityMessageDiffusionBinding>inflateInternal(inflater, R.layout.activity_message_diffusion, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with root null and attachToRoot false, so the view comes
        // back unattached and without parent layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageDiffusionBinding bind(@NonNull View view) {
        // The view must come from activity_message_diffusion, because the cast assumes that
        // binding this layout id yields this type.
        return (ActivityMessageDiffusionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_diffusion);
    }
}
