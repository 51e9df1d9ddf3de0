/*
 * Binds a document list row to a MerchantDocumentItem. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the item's name, description, failure state, icon
 * and icon animation and pushes them into the row's views. The description is coloured by the
 * failure state and hidden when it is null. A click on the row root calls the item's onClick. No
 * field is observed, so changes inside the item appear only after setItem or invalidateAll.
 */
package com.privolor.business.databinding;

import android.view.View;

import com.privolor.business.R;

public class MerchantDocumentItemBindingImpl extends MerchantDocumentItemBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views here; all four slots hold views the constructor binds.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback35;

    public MerchantDocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the row root, 1 the name, 2 the description and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MerchantDocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.description.setTag(null);
        this.documentName.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit: it wires the row click and, through mask 0x3,
                // fills the content.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 12 is the item variable id; any other id returns false.
            if (12 == variableId) {
                setItem((com.privolor.business.MerchantDocumentsViewModel.MerchantDocumentItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(com.privolor.business.MerchantDocumentsViewModel.MerchantDocumentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        // With a null item these defaults apply: null name and description, icon 0, no animation
        // and not failed. The description therefore turns black and hidden.
        boolean itemIsFailedDocument = false;
        boolean itemDescriptionJavaLangObjectNull = false;
        java.lang.String itemName = null;
        android.view.animation.RotateAnimation itemIconAnimation = null;
        com.privolor.business.MerchantDocumentsViewModel.MerchantDocumentItem item = mItem;
        int itemIcon = 0;
        int itemIsFailedDocumentDescriptionDangerRedHighlightedDescriptionBlack = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.iconAnimation
                    itemIconAnimation = item.getIconAnimation();
                    // read item.isFailedDocument
                    itemIsFailedDocument = item.isFailedDocument();
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.description
                    itemDescription = item.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsFailedDocument) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isFailedDocument ? @color/dangerRedHighlighted : @color/black
                itemIsFailedDocumentDescriptionDangerRedHighlightedDescriptionBlack = itemIsFailedDocument ? getColorFromResource(this.description, R.color.dangerRedHighlighted) : getColorFromResource(this.description, R.color.black);
                // Visibility depends only on nullness: an empty description is non-null and stays
                // visible.
                itemDescriptionJavaLangObjectNull = (itemDescription) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            this.description.setTextColor(itemIsFailedDocumentDescriptionDangerRedHighlightedDescriptionBlack);
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.description, itemDescriptionJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentName, itemName);
            // The icon resource and animation are set again on every content bind, so a new item
            // replaces both.
            com.tellenix.util.DatabindersKt.setImageResource(this.icon, itemIcon);
            com.tellenix.util.DatabindersKt.setAnimation(this.icon, itemIconAnimation);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once on full invalidation; the listener reads mItem at click time, so the
            // current item receives the click.
            this.mboundView0.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // item
        com.privolor.business.MerchantDocumentsViewModel.MerchantDocumentItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // A click made while no item is set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isFailedDocument ? @color/dangerRedHighlighted : @color/black
        flag 3 (0x8L): item.isFailedDocument ? @color/dangerRedHighlighted : @color/black
    flag mapping end*/
}
