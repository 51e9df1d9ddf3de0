package com.privolor.business;

/**
 * Ids for data-binding variables and bindable properties of the app and its libraries; each value
 * stays unique, since bindings tell properties apart only by these ints.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int announcementId = 3;

  public static final int announcementsViewModelCompanion = 4;

  public static final int auxButtons = 5;

  public static final int billAmount = 6;

  public static final int buttonText = 7;

  public static final int controller = 8;

  public static final int drawable = 9;

  public static final int favoritesAdapter = 10;

  public static final int fieldsAdapter = 11;

  public static final int item = 12;

  public static final int loader = 13;

  public static final int loadingSpinnerAdapter = 14;

  public static final int model = 15;

  public static final int onRetake = 16;

  public static final int pinEntry = 17;

  public static final int title = 18;

  public static final int totalAmountLabelText = 19;

  public static final int viewModel = 20;

  public static final int viewmodel = 21;

  public static final int vm = 22;

  public static final int voiceMessageUri = 23;
}
