package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.util.AnnouncementsViewModel;

/**
 * Views of the announcement audio player and its three variables; the cards that include it push
 * the announcement's id and voice message into it.
 */
public abstract class AnnouncementAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mediaControls;

  @Bindable
  protected AnnouncementsViewModel.Companion mAnnouncementsViewModelCompanion;

  @Bindable
  protected String mAnnouncementId;

  @Bindable
  protected String mVoiceMessageUri;

  protected AnnouncementAudioPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mediaControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaControls = mediaControls;
  }

  public abstract void setAnnouncementsViewModelCompanion(
      @Nullable AnnouncementsViewModel.Companion announcementsViewModelCompanion);

  public abstract void setAnnouncementId(@Nullable String announcementId);

  public abstract void setVoiceMessageUri(@Nullable String voiceMessageUri);
}
