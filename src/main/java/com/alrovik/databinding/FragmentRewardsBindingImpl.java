/*
 * Connects the rewards screen's views to a RewardsViewModel and forwards five click targets to
 * that model's navigator. mapBindings fills a 12-slot array. The table covers slots 6 to 11, and
 * the constructor passes all slots to the superclass. The constructor then clears tags, creates
 * five click wrappers with source ids 1 to 5, and calls invalidateAll. Only invalidateAll sets bit
 * 0x2, which is what makes executeBindings attach the wrappers; the model setter sets only 0x1.
 * Each click reads the current model and navigator inside _internalCallbackOnClick.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Acting as the Listener means every wrapper reports to _internalCallbackOnClick with its source
 * id.
 */
public class FragmentRewardsBindingImpl extends FragmentRewardsBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 11 are views that are looked up by id only. Slots 0 to 5 are the root and the
        // five click targets, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvReferralCode, 6);
        sViewsWithIds.put(R.id.llReferralHistory, 7);
        sViewsWithIds.put(R.id.tvRecentTransactionLabel, 8);
        sViewsWithIds.put(R.id.tvRewardPoints, 9);
        sViewsWithIds.put(R.id.pbPoints, 10);
        sViewsWithIds.put(R.id.tvRewardPointsInfo, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one past the highest table index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, matching onFieldChange always returning false. Slot
        // positions here must stay in step with the table above.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the root and the five click targets are reset after the lookup.
        this.fabFacebook.setTag(null);
        this.fabShare.setTag(null);
        this.fabWhatsapp.setTag(null);
        this.llHowReferralWorks.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWebsite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        // The field suffix is 56 higher than the source id. Example: mCallback59 carries 3 and
        // ends in fabShareClick, while mCallback58 carries 2 and ends in fabWhatsappClick.
        mCallback59 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.alrovik.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.alrovik.generated.callback.OnClickListener(this, 4);
        // This runs last so the wrappers already exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. executeBindings ignores that bit
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending work, even 0x1 alone, which leads to no view changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is handled. Other ids return false, and a value of another type
        // throws ClassCastException on the cast.
        if (38 == variableId) {
            setRewardsViewModel((com.alrovik.ui.rewards.RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardsViewModel(@Nullable com.alrovik.ui.rewards.RewardsViewModel RewardsViewModel) {
        // Click handlers read this field at click time, so swapping the model redirects clicks
        // immediately. A null model turns every click into a no-op.
        this.mRewardsViewModel = RewardsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing the bindable rewards model with id 38 are told it changed.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock keeps a concurrent setter's bit from being
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.rewards.RewardsViewModel rewardsViewModel = mRewardsViewModel;
        // Example: a setter call alone leaves 0x1, and 0x1 & 0x2 is 0, so the listeners are not
        // set again. They do not need to be, because they resolve the model per click.
        if ((dirtyFlags & 0x2L) != 0) {
            // Facebook goes to source 1, share to 3, WhatsApp to 2, the referral explanation row
            // to 4, and the website text to 5.
            this.fabFacebook.setOnClickListener(mCallback57);
            this.fabShare.setOnClickListener(mCallback59);
            this.fabWhatsapp.setOnClickListener(mCallback58);
            this.llHowReferralWorks.setOnClickListener(mCallback60);
            this.tvWebsite.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the model into a local, then calls the navigator only if both the model
        // and the navigator are non-null. Unknown source ids match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // rewardsViewModel
                com.alrovik.ui.rewards.RewardsViewModel rewardsViewModel = mRewardsViewModel;
                // rewardsViewModel.navigator
                com.alrovik.ui.rewards.RewardsNavigator rewardsViewModelNavigator = null;
                // rewardsViewModel != null
                boolean rewardsViewModelJavaLangObjectNull = false;

                rewardsViewModelJavaLangObjectNull = (rewardsViewModel) != (null);
                if (rewardsViewModelJavaLangObjectNull) {
                    rewardsViewModelNavigator = rewardsViewModel.getNavigator();
                    if (rewardsViewModelNavigator != null) {
                        rewardsViewModelNavigator.fabFacebookClick();
                    }
                }
                break;
            }
            // Source 2 is fabWhatsapp, routed to fabWhatsappClick.
            case 2: {
                // localize variables for thread safety
                // rewardsViewModel
                com.alrovik.ui.rewards.RewardsViewModel rewardsViewModel = mRewardsViewModel;
                // rewardsViewModel.navigator
                com.alrovik.ui.rewards.RewardsNavigator rewardsViewModelNavigator = null;
                // rewardsViewModel != null
                boolean rewardsViewModelJavaLangObjectNull = false;

                rewardsViewModelJavaLangObjectNull = (rewardsViewModel) != (null);
                if (rewardsViewModelJavaLangObjectNull) {
                    rewardsViewModelNavigator = rewardsViewModel.getNavigator();
                    if (rewardsViewModelNavigator != null) {
                        rewardsViewModelNavigator.fabWhatsappClick();
                    }
                }
                break;
            }
            // Source 3 is fabShare, routed to fabShareClick.
            case 3: {
                // localize variables for thread safety
                // rewardsViewModel
                com.alrovik.ui.rewards.RewardsViewModel rewardsViewModel = mRewardsViewModel;
                // rewardsViewModel.navigator
                com.alrovik.ui.rewards.RewardsNavigator rewardsViewModelNavigator = null;
                // rewardsViewModel != null
                boolean rewardsViewModelJavaLangObjectNull = false;

                rewardsViewModelJavaLangObjectNull = (rewardsViewModel) != (null);
                if (rewardsViewModelJavaLangObjectNull) {
                    rewardsViewModelNavigator = rewardsViewModel.getNavigator();
                    if (rewardsViewModelNavigator != null) {
                        rewardsViewModelNavigator.fabShareClick();
                    }
                }
                break;
            }
            // Source 4 is llHowReferralWorks, routed to llReferralWorksClick.
            case 4: {
                // localize variables for thread safety
                // rewardsViewModel
                com.alrovik.ui.rewards.RewardsViewModel rewardsViewModel = mRewardsViewModel;
                // rewardsViewModel.navigator
                com.alrovik.ui.rewards.RewardsNavigator rewardsViewModelNavigator = null;
                // rewardsViewModel != null
                boolean rewardsViewModelJavaLangObjectNull = false;

                rewardsViewModelJavaLangObjectNull = (rewardsViewModel) != (null);
                if (rewardsViewModelJavaLangObjectNull) {
                    rewardsViewModelNavigator = rewardsViewModel.getNavigator();
                    if (rewardsViewModelNavigator != null) {
                        rewardsViewModelNavigator.llReferralWorksClick();
                    }
                }
                break;
            }
            // Source 5 is tvWebsite, routed to tvWebsiteClick.
            case 5: {
                // localize variables for thread safety
                // rewardsViewModel
                com.alrovik.ui.rewards.RewardsViewModel rewardsViewModel = mRewardsViewModel;
                // rewardsViewModel.navigator
                com.alrovik.ui.rewards.RewardsNavigator rewardsViewModelNavigator = null;
                // rewardsViewModel != null
                boolean rewardsViewModelJavaLangObjectNull = false;

                rewardsViewModelJavaLangObjectNull = (rewardsViewModel) != (null);
                if (rewardsViewModelJavaLangObjectNull) {
                    rewardsViewModelNavigator = rewardsViewModel.getNavigator();
                    if (rewardsViewModelNavigator != null) {
                        rewardsViewModelNavigator.tvWebsiteClick();
                    }
                }
                break;
            }
        }
    }

}
