/*
 * Binds one AnnouncementItem to a card: title, message, icon bitmap, and an included audio player
 * that receives the item's id and voice URI. Two clicks call the item's onClick and dismiss.
 * setItem and the icon LiveData only set dirty bits; executeBindings reads them, updates the
 * affected views, then runs the child binding's pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the child binding so the two stay in
 * step.
 */
package com.tellenix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellenix.lib.BR;

public class AnnouncementBindingImpl extends AnnouncementBinding implements com.tellenix.lib.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven bindings in total; the layout at index 2 includes announcement_audio_player, and
        // that layout's binding lands at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"announcement_audio_player"},
            new int[] {6},
            new int[] {com.tellenix.lib.R.layout.announcement_audio_player});
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 (id 1) serves the box click and mCallback3 (id 2) serves the close button.
     */
    private final android.view.View.OnClickListener mCallback2;

    public AnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: id 0 for item.icon and id 1 for the child binding.
        super(bindingComponent, root, 2
            , (com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.announcementAudioPlayer);
        this.announcementBox.setTag(null);
        this.closeButton.setTag(null);
        this.constraintLayout2.setTag(null);
        this.icon.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.tellenix.lib.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 select the branch in _internalCallbackOnClick.
        mCallback2 = new com.tellenix.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is the full-invalidate bit; it passes both masks 0xd and 0xc and also
                // triggers the listener and companion setup. The child keeps its own bits, so it
                // is invalidated separately.
                mDirtyFlags = 0x8L;
        }
        announcementAudioPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here because executeBindings runs it.
        if (announcementAudioPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellenix.util.AnnouncementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which re-reads every item property: text, id, URI and icon.
     */
    public void setItem(com.tellenix.util.AnnouncementItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the child the owner it needs to observe its LiveData.
        announcementAudioPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is item.icon; id 1 is the child binding, whose change marks 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIcon((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeAnnouncementAudioPlayer((com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1, which refreshes only the icon bitmap.
     */
    private boolean onChangeItemIcon(androidx.lifecycle.LiveData<android.graphics.Bitmap> ItemIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is set here but no mask in executeBindings tests it; the child is updated by
     * executeBindingsOn at the end of every pass.
     */
    private boolean onChangeAnnouncementAudioPlayer(com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding AnnouncementAudioPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits under the lock so changes that arrive during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellenix.util.AnnouncementItem item = mItem;
        java.lang.String itemVoiceMessageUri = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> itemIcon = null;
        android.graphics.Bitmap itemIconGetValue = null;
        java.lang.String itemTitle = null;
        java.lang.String itemId = null;
        java.lang.String itemMessage = null;

        // Example: the icon LiveData emits, so dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero and
        // the icon is re-read, but 0x1 & 0xc is zero, so the text fields and child setters are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {

                        // A null item leaves all four strings null, which clears both texts and
                        // passes a null id and URI to the player.
                        if (item != null) {
                            // read item.voiceMessageUri
                            itemVoiceMessageUri = item.getVoiceMessageUri();
                            // read item.title
                            itemTitle = item.getTitle();
                            // read item.id
                            itemId = item.getId();
                            // read item.message
                            itemMessage = item.getMessage();
                        }
                }

                // The icon is re-read on any of the three bits so its registration follows the
                // current item; a null item unregisters id 0.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                }
                updateLiveDataRegistration(0, itemIcon);


                if (itemIcon != null) {
                    // read item.icon.getValue()
                    itemIconGetValue = itemIcon.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.announcementAudioPlayer.setAnnouncementId(itemId);
            this.announcementAudioPlayer.setVoiceMessageUri(itemVoiceMessageUri);
            // The box's view tag holds the item's id.
            this.announcementBox.setTag(itemId);
            TextViewBindingAdapter.setText(this.message, itemMessage);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Hands the player the AnnouncementsViewModel.Companion object itself, so every card's
            // player reads the same isPlaying, isLoading and progress LiveData.
            this.announcementAudioPlayer.setAnnouncementsViewModelCompanion(com.tellenix.util.AnnouncementsViewModel.Companion);
            this.announcementBox.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null item, icon LiveData or value sets a null bitmap.
            this.icon.setImageBitmap(itemIconGetValue);
        }
        // Runs the child's pending bindings now, so the id and URI set above appear in this same
        // pass.
        executeBindingsOn(announcementAudioPlayer);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.tellenix.util.AnnouncementItem item = mItem;



        // Item is read at click time, and a null item makes either click do nothing. Id 2 is the
        // close button and id 1 is the box.
        switch(sourceId) {
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.dismiss();
                }
                break;
            }
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.icon
        flag 1 (0x2L): announcementAudioPlayer
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
