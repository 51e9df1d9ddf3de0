/*
 * Abstract base for the announcement detail screen's binding: it holds the toolbar, title, image,
 * scroll view, buttons and a nested audio player binding, plus the AnnouncementDetailViewModel,
 * and leaves the binding logic to a subclass.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.util.AnnouncementDetailViewModel;

public abstract class AnnouncementDetailBinding extends ViewDataBinding {
    /**
     * A binding for the included audio player layout rather than a plain view.
     */
    public final com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding announcementDetailAudioPlayer;
    public final android.widget.Button button1;
    public final android.widget.Button button2;
    public final android.widget.LinearLayout buttons;
    public final android.widget.ScrollView detailScroll;
    public final android.widget.TextView detailTitle;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView imageView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * View model bound by the subclass; null until set.
     */
    protected AnnouncementDetailViewModel mViewmodel;

    protected AnnouncementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tellenix.lib.databinding.AnnouncementAudioPlayerBinding announcementDetailAudioPlayer
        , android.widget.Button button1, android.widget.Button button2, android.widget.LinearLayout buttons
        , android.widget.ScrollView detailScroll, android.widget.TextView detailTitle, androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView imageView, androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount is the number of observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementDetailAudioPlayer = announcementDetailAudioPlayer;
        this.button1 = button1;
        this.button2 = button2;
        this.buttons = buttons;
        this.detailScroll = detailScroll;
        this.detailTitle = detailTitle;
        this.guideline = guideline;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
