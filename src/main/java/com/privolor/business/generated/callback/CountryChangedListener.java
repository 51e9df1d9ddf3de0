package com.privolor.business.generated.callback;

/**
 * Hands a country choice to the binding, tagged with the id of the expression that set the listener.
 */
public final class CountryChangedListener implements com.tellenix.remit.util.CountryPhoneInputView.CountryChangedListener {
    final Listener mListener;
    final int mSourceId;

    public CountryChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCountrySelected(java.lang.String callbackArg_0) {
        mListener._internalCallbackOnCountrySelected(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnCountrySelected(int sourceId , java.lang.String callbackArg_0);
    }
}
