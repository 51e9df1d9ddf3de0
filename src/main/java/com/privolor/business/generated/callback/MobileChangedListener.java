package com.privolor.business.generated.callback;

/**
 * Hands a mobile-number change to the binding, tagged with the id of the expression that set the
 * listener.
 */
public final class MobileChangedListener implements com.tellenix.remit.util.CountryPhoneInputView.MobileChangedListener {
    final Listener mListener;
    final int mSourceId;

    public MobileChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onMobileChanged(java.lang.String callbackArg_0, java.lang.String callbackArg_1) {
        mListener._internalCallbackOnMobileChanged(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnMobileChanged(int sourceId , java.lang.String callbackArg_0, java.lang.String callbackArg_1);
    }
}
