/*
 * Binds an audio-player row to a shared player state object: a progress bar that follows loading,
 * a play/pause image that starts playback on click, and a seek bar for play and buffer progress.
 * Setters and LiveData change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and updates only the views whose inputs changed. The
 * four LiveData values come from the companion object and are observed through local field ids 0
 * to 3, which onFieldChange maps back to dirty bits. The click handler reads the current
 * companion, announcement id and URI at click time.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

public class AnnouncementAudioPlayerBindingImpl extends AnnouncementAudioPlayerBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so nothing is included and no extra views are mapped by id; the bindings
     * array holds only the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView2;
    /**
     * Its visibility call gets the unboxed isLoading value.
     */
    private final android.widget.ProgressBar mboundView1;
    /**
     * Primary progress follows playProgress and secondary progress follows bufferProgress.
     */
    private final android.widget.SeekBar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AnnouncementAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds the four bound views under root, at indices 0 to 3, and hands them to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnnouncementAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the count of observable local fields, the LiveData ids 0 to 3 used by
        // onFieldChange; bindings[0] goes to the superclass as a LinearLayout.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free again.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.SeekBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaControls.setTag(null);
        // Marks root as belonging to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        // Requests the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x80 alone. Every section of executeBindings tests a mask that
        // includes 0x80, so every view is refreshed and the click listener is reattached.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work left. The read is locked because setters and
        // LiveData callbacks write the same field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id so the caller can tell nothing was set; a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.announcementsViewModelCompanion == variableId) {
            setAnnouncementsViewModelCompanion((com.tellenix.util.AnnouncementsViewModel.Companion) variable);
        }
        else if (BR.announcementId == variableId) {
            setAnnouncementId((java.lang.String) variable);
        }
        else if (BR.voiceMessageUri == variableId) {
            setVoiceMessageUri((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which every LiveData mask (0x91, 0x92, 0x94, 0x98) contains, so all four LiveData
     * values are re-read and re-registered against the new object.
     */
    public void setAnnouncementsViewModelCompanion(com.tellenix.util.AnnouncementsViewModel.Companion AnnouncementsViewModelCompanion) {
        this.mAnnouncementsViewModelCompanion = AnnouncementsViewModelCompanion;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.announcementsViewModelCompanion);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which no mask in executeBindings tests, so no view is redrawn; the id is only
     * read when mboundView2 is clicked.
     */
    public void setAnnouncementId(java.lang.String announcementId) {
        this.mAnnouncementId = announcementId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.announcementId);
        super.requestRebind();
    }
    /**
     * Sets 0x40; mask 0xc0 then recomputes whether the URI is non-null and updates mediaControls.
     */
    public void setVoiceMessageUri(java.lang.String voiceMessageUri) {
        this.mVoiceMessageUri = voiceMessageUri;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.voiceMessageUri);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, 0 to 3. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAnnouncementsViewModelCompanionIsPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAnnouncementsViewModelCompanionIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAnnouncementsViewModelCompanionPlayProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAnnouncementsViewModelCompanionBufferProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all marks 0x1, so only the play/pause drawable is recomputed; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeAnnouncementsViewModelCompanionIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> AnnouncementsViewModelCompanionIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which reruns both visibility calls.
     */
    private boolean onChangeAnnouncementsViewModelCompanionIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> AnnouncementsViewModelCompanionIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which refreshes only the seek bar's primary progress.
     */
    private boolean onChangeAnnouncementsViewModelCompanionPlayProgress(androidx.lifecycle.LiveData<java.lang.Integer> AnnouncementsViewModelCompanionPlayProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which refreshes only the secondary progress.
     */
    private boolean onChangeAnnouncementsViewModelCompanionBufferProgress(androidx.lifecycle.LiveData<java.lang.Integer> AnnouncementsViewModelCompanionBufferProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the pending bits under the lock, so a change that arrives while the views
        // update sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so every section of this pass uses the same object and URI.
        com.tellenix.util.AnnouncementsViewModel.Companion announcementsViewModelCompanion = mAnnouncementsViewModelCompanion;
        androidx.lifecycle.LiveData<java.lang.Boolean> announcementsViewModelCompanionIsPlaying = null;
        java.lang.Boolean announcementsViewModelCompanionIsPlayingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> announcementsViewModelCompanionIsLoading = null;
        java.lang.String voiceMessageUri = mVoiceMessageUri;
        java.lang.Boolean announcementsViewModelCompanionIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> announcementsViewModelCompanionPlayProgress = null;
        int announcementsViewModelCompanionBufferProgressGetValueUnbox = 0;
        boolean voiceMessageUriNotNull = false;
        boolean announcementsViewModelCompanionIsLoadingNotNull = false;
        boolean voiceMessageUriNotNullAnnouncementsViewModelCompanionIsLoadingNot = false;
        androidx.lifecycle.LiveData<java.lang.Integer> announcementsViewModelCompanionBufferProgress = null;
        boolean announcementsViewModelCompanionIsPlayingGetValueBoole = false;
        java.lang.Integer announcementsViewModelCompanionPlayProgressGetValue = null;
        android.graphics.drawable.Drawable playPauseButton = null;
        java.lang.Integer announcementsViewModelCompanionBufferProgressGetValue = null;
        int announcementsViewModelCompanionPlayProgressGetValueUnbox = 0;

        // 0x9f covers the four LiveData bits, the companion bit and the full-invalidate bit; each
        // inner block adds its own LiveData bit to 0x90.
        if ((dirtyFlags & 0x9fL) != 0) {


                // Example: isPlaying emits, so dirtyFlags is 0x1. Then 0x1 & 0x91 is nonzero and
                // this block runs, while 0x92, 0x94 and 0x98 all give zero and their blocks are
                // skipped.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (announcementsViewModelCompanion != null) {
                            // read announcementsViewModelCompanion.isPlaying
                            announcementsViewModelCompanionIsPlaying = announcementsViewModelCompanion.isPlaying();
                        }
                        // Moves the observer for id 0 to the current LiveData; with a null
                        // companion the registration gets null and the old one is dropped.
                        // LiveData is only observed once a lifecycle owner is set on the binding.
                        updateLiveDataRegistration(0, announcementsViewModelCompanionIsPlaying);


                        // A missing LiveData and a null value both become false after safeUnbox,
                        // so the play drawable is chosen.
                        if (announcementsViewModelCompanionIsPlaying != null) {
                            // read announcementsViewModelCompanion.isPlaying.getValue()
                            announcementsViewModelCompanionIsPlayingGetValue = announcementsViewModelCompanionIsPlaying.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isPlaying.getValue())
                        announcementsViewModelCompanionIsPlayingGetValueBoole = androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanionIsPlayingGetValue);


                        if((dirtyFlags & 0x91L) != 0) {
                            if(announcementsViewModelCompanionIsPlayingGetValueBoole) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isPlaying.getValue()) ? @drawable/pause_button : @drawable/play_button)
                        playPauseButton = ((announcementsViewModelCompanionIsPlayingGetValueBoole) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.pause_button)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.play_button)));
                }
                // isLoading section: it produces the loading flag for mboundView1 and its negation
                // for mboundView2, so exactly one of the two calls gets true.
                if ((dirtyFlags & 0x92L) != 0) {

                        if (announcementsViewModelCompanion != null) {
                            // read announcementsViewModelCompanion.isLoading
                            announcementsViewModelCompanionIsLoading = announcementsViewModelCompanion.isLoading();
                        }
                        updateLiveDataRegistration(1, announcementsViewModelCompanionIsLoading);


                        // Null unboxes to false, so with no data the progress bar's call gets
                        // false and the play image's call gets true.
                        if (announcementsViewModelCompanionIsLoading != null) {
                            // read announcementsViewModelCompanion.isLoading.getValue()
                            announcementsViewModelCompanionIsLoadingGetValue = announcementsViewModelCompanionIsLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isLoading.getValue())
                        announcementsViewModelCompanionIsLoadingNotNull = androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanionIsLoadingGetValue);
                        // read !(androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isLoading.getValue()))
                        voiceMessageUriNotNullAnnouncementsViewModelCompanionIsLoadingNot = !(announcementsViewModelCompanionIsLoadingNotNull);
                }
                // playProgress section; a null LiveData or a null value becomes 0.
                if ((dirtyFlags & 0x94L) != 0) {

                        if (announcementsViewModelCompanion != null) {
                            // read announcementsViewModelCompanion.playProgress
                            announcementsViewModelCompanionPlayProgress = announcementsViewModelCompanion.getPlayProgress();
                        }
                        updateLiveDataRegistration(2, announcementsViewModelCompanionPlayProgress);


                        if (announcementsViewModelCompanionPlayProgress != null) {
                            // read announcementsViewModelCompanion.playProgress.getValue()
                            announcementsViewModelCompanionPlayProgressGetValue = announcementsViewModelCompanionPlayProgress.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.playProgress.getValue())
                        announcementsViewModelCompanionPlayProgressGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanionPlayProgressGetValue);
                }
                // bufferProgress section, handled the same way as playProgress; null becomes 0.
                if ((dirtyFlags & 0x98L) != 0) {

                        if (announcementsViewModelCompanion != null) {
                            // read announcementsViewModelCompanion.bufferProgress
                            announcementsViewModelCompanionBufferProgress = announcementsViewModelCompanion.getBufferProgress();
                        }
                        updateLiveDataRegistration(3, announcementsViewModelCompanionBufferProgress);


                        if (announcementsViewModelCompanionBufferProgress != null) {
                            // read announcementsViewModelCompanion.bufferProgress.getValue()
                            announcementsViewModelCompanionBufferProgressGetValue = announcementsViewModelCompanionBufferProgress.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.bufferProgress.getValue())
                        announcementsViewModelCompanionBufferProgressGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanionBufferProgressGetValue);
                }
        }
        // Recomputed when the URI changes (0x40) or on a full invalidate (0x80); the companion's
        // bits do not affect it.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read voiceMessageUri != null
                voiceMessageUriNotNull = (voiceMessageUri) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x9fL) != 0) {

            // Both visibility calls run together whenever isLoading, the companion or a full
            // invalidate is pending.
            if ((dirtyFlags & 0x92L) != 0) {

                com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView1, announcementsViewModelCompanionIsLoadingNotNull);
                com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView2, voiceMessageUriNotNullAnnouncementsViewModelCompanionIsLoadingNot);
            }
            // Only a full invalidate attaches the listener, and it is the same mCallback1 object
            // each time.
            if ((dirtyFlags & 0x80L) != 0) {

                this.mboundView2.setOnClickListener(mCallback1);
            }
            // Drawable from the isPlaying section: pause_button while playing, play_button
            // otherwise.
            if ((dirtyFlags & 0x91L) != 0) {
                // read (androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isPlaying.getValue()) ? @drawable/pause_button : @drawable/play_button)
                ImageViewBindingAdapter.setImageDrawable(this.mboundView2, playPauseButton);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                // Progress and secondary progress sit in separate blocks, so a buffer update
                // leaves the play position alone and the reverse.
                SeekBarBindingAdapter.setProgress(this.mboundView3, announcementsViewModelCompanionPlayProgressGetValueUnbox);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                this.mboundView3.setSecondaryProgress(announcementsViewModelCompanionBufferProgressGetValueUnbox);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // mediaControls gets true exactly when voiceMessageUri is non-null.
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mediaControls, voiceMessageUriNotNull);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // announcementsViewModelCompanion
        com.tellenix.util.AnnouncementsViewModel.Companion announcementsViewModelCompanion = mAnnouncementsViewModelCompanion;
        // announcementId
        java.lang.String announcementId = mAnnouncementId;
        // voiceMessageUri
        java.lang.String voiceMessageUri = mVoiceMessageUri;
        // announcementsViewModelCompanion != null
        boolean announcementsViewModelCompanionJavaLangObjectNull = false;



        // Fields are copied into locals, so the call uses the values current at click time.
        // sourceId is not checked because this binding creates only one callback, id 1.
        announcementsViewModelCompanionJavaLangObjectNull = (announcementsViewModelCompanion) != (null);
        if (announcementsViewModelCompanionJavaLangObjectNull) {




            // announcementId and voiceMessageUri are passed even when null; a null companion makes
            // the click do nothing.
            announcementsViewModelCompanion.playAnnouncementAudio(announcementId, voiceMessageUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementsViewModelCompanion.isPlaying
        flag 1 (0x2L): announcementsViewModelCompanion.isLoading
        flag 2 (0x4L): announcementsViewModelCompanion.playProgress
        flag 3 (0x8L): announcementsViewModelCompanion.bufferProgress
        flag 4 (0x10L): announcementsViewModelCompanion
        flag 5 (0x20L): announcementId
        flag 6 (0x40L): voiceMessageUri
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isPlaying.getValue()) ? @drawable/pause_button : @drawable/play_button
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(announcementsViewModelCompanion.isPlaying.getValue()) ? @drawable/pause_button : @drawable/play_button
    flag mapping end*/
}
