/*
 * Keeps one VerifyAuthCodeMutator, built with a null argument, inside a ParcelableSingleton typed
 * as AuthCodeMutator.
 */
package com.privolor.business.login;

import com.privolor.util.ParcelableSingleton;

import loginflow.VerifyAuthCodeMutator;

import mutations.AuthCodeMutator;

public final class PersistentVerifyAuthCodeMutator extends ParcelableSingleton<AuthCodeMutator> {
    public PersistentVerifyAuthCodeMutator() {
        super(new VerifyAuthCodeMutator(null));
    }
}
