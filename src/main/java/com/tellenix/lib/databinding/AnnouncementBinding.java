/*
 * Abstract base for an announcement item's binding: it holds the item's views, including a nested
 * audio player binding, plus the AnnouncementItem being shown, and leaves the binding logic to a
 * subclass.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.util.AnnouncementItem;

public abstract class AnnouncementBinding extends ViewDataBinding {
    /**
     * A binding for the included audio player layout, not a plain view; the subclass forwards id,
     * URI and lifecycle owner to it.
     */
    public final com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding announcementAudioPlayer;
    public final androidx.constraintlayout.widget.ConstraintLayout announcementBox;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final android.widget.ImageView icon;
    public final android.widget.TextView message;
    public final android.widget.TextView title;
    /**
     * Set through the subclass's setItem; null until a value is bound.
     */
    protected AnnouncementItem mItem;

    protected AnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding announcementAudioPlayer
        , androidx.constraintlayout.widget.ConstraintLayout announcementBox, androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, android.widget.ImageView icon
        , android.widget.TextView message, android.widget.TextView title) {
        // _localFieldCount tells the base class how many observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementAudioPlayer = announcementAudioPlayer;
        this.announcementBox = announcementBox;
        this.closeButton = closeButton;
        this.constraintLayout2 = constraintLayout2;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }
}
