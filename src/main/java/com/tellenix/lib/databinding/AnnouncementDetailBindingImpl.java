/*
 * Binds the announcement detail screen to an AnnouncementDetailViewModel. The viewmodel's title,
 * message and image URL go to the text and image views, and its announcement id, voice message URI
 * and companion go to the included audio player binding. Two buttons route clicks back through
 * numbered callbacks. setViewmodel, invalidateAll and change notices from the nested binding set
 * bits in mDirtyFlags under the object's lock. executeBindings then reads and clears those bits in
 * one step, applies only the parts they select, and finally runs the nested player binding.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;
import com.tellenix.util.DatabindersKt;

public class AnnouncementDetailBindingImpl extends AnnouncementDetailBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: 0 is the root, 1 to 5 are tagged views, 6 is the included audio
        // player, and 7 to 10 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include under root slot 0 puts announcement_audio_player in slot 6, which the
        // constructor casts to AnnouncementAudioPlayerBinding.
        sIncludes.setIncludes(0, 
            new String[] {"announcement_audio_player"},
            new int[] {6},
            new int[] {R.layout.announcement_audio_player});
        // Views reached only by id fill slots 7 to 10; no expression binds them, so they are just
        // handed to the superclass as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.detailScroll, 8);
        sViewsWithIds.put(R.id.buttons, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView detailMessage;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id, 2 or 1, so one
     * method can tell the two buttons apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AnnouncementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-element array indexed as laid out in the
        // static block; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AnnouncementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the audio player binding, is
        // watched (see onFieldChange).
        super(bindingComponent, root, 1
            , (com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Tags are reset to null once mapBindings has located these views.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.detailTitle.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailMessage = (android.widget.TextView) bindings[3];
        this.detailMessage.setTag(null);
        // Registers the included player as a child binding so its changes arrive through
        // onFieldChange with local id 0.
        setContainedBinding(this.announcementDetailAudioPlayer);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tellenix.lib.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit so the first
        // executeBindings writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests it against 0x6, and 0x4 & 0x6
                // = 0x4 is nonzero, so viewmodel fields are pushed as well as listeners.
                mDirtyFlags = 0x4L;
        }
        // The nested player is invalidated too, so its own views are refreshed along with this
        // layout.
        announcementDetailAudioPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or the nested player has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (announcementDetailAudioPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id returns false to show it was
        // ignored.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.tellenix.util.AnnouncementDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.tellenix.util.AnnouncementDetailViewModel Viewmodel) {
        // The field is assigned before the bit is set, so executeBindings, which reads mViewmodel
        // after taking the flags, sees the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 matches the 0x6 mask but not 0x4, so a new viewmodel refreshes the views without
            // reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        announcementDetailAudioPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the audio player binding; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnnouncementDetailAudioPlayer((com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnnouncementDetailAudioPlayer(com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding AnnouncementDetailAudioPlayer, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; no mask in executeBindings tests that
        // bit, so it only marks work as pending and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under one lock, so a change made while binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelMessage = null;
        com.tellenix.util.AnnouncementDetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelImageUrl = null;
        java.lang.String viewmodelVoiceMessageUri = null;
        com.tellenix.util.AnnouncementsViewModel.Companion viewmodelAnnouncementsViewModelCompanion = null;
        java.lang.String viewmodelAnnouncementId = null;

        // With a null viewmodel every local stays null, so the views below are given null values
        // rather than left as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                    // read viewmodel.message
                    viewmodelMessage = viewmodel.getMessage();
                    // read viewmodel.imageUrl
                    viewmodelImageUrl = viewmodel.getImageUrl();
                    // read viewmodel.announcementId
                    viewmodelAnnouncementId = viewmodel.getAnnouncementId();
                    // read viewmodel.voiceMessageUri
                    viewmodelVoiceMessageUri = viewmodel.getVoiceMessageUri();
                    // read viewmodel.announcementsViewModelCompanion
                    viewmodelAnnouncementsViewModelCompanion = viewmodel.getAnnouncementsViewModelCompanion();


                    // read viewmodel.getAction1()
                    viewmodel.getAction1();
                    // read viewmodel.getAction2()
                    viewmodel.getAction2();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the announcement id, voice URI and companion to the nested player;
            // executeBindingsOn at the end applies them.
            this.announcementDetailAudioPlayer.setAnnouncementsViewModelCompanion(viewmodelAnnouncementsViewModelCompanion);
            this.announcementDetailAudioPlayer.setAnnouncementId(viewmodelAnnouncementId);
            this.announcementDetailAudioPlayer.setVoiceMessageUri(viewmodelVoiceMessageUri);
            // Both buttons get setVisibleOrGone with false and null text on every pass of this
            // block, whatever the viewmodel holds.
            DatabindersKt.setVisibleOrGone(this.button1, false);
            DatabindersKt.setVisibleOrGone(this.button2, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button1, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitle, viewmodelTitle);
            // fetchImageFromUrl receives the URL, which is null when there is no viewmodel.
            DatabindersKt.fetchImageFromUrl(this.imageView, viewmodelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailMessage, viewmodelMessage);
        }
        // Listeners are attached only on full refresh; they look up mViewmodel at click time, so
        // they need not change when the viewmodel does.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
        }
        // Runs the nested player's bindings after its new values were set above.
        executeBindingsOn(announcementDetailAudioPlayer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is button1 and 2 is button2; each case reads mViewmodel once into a local and
        // does nothing if it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.tellenix.util.AnnouncementDetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.getAction1();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.tellenix.util.AnnouncementDetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.getAction2();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementDetailAudioPlayer
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
