/*
 * Fragment that sets up its result launcher inside its constructor, following the rule stated in
 * its own error message that registration has to come before creation. The constructor builds a
 * DeclinedCreator, a ResultCallback and a RegistryProvider. It stops when X is above 1, and
 * otherwise registers now or queues the registration in M1. A reports a RetainInstanceViolation,
 * sets s1, and then either calls j1.O.r with this fragment or sets t1. C clears resultLauncher.
 */
package com.privolor.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import errors.Errors;

import handlers.ResultCallback;

import java.util.concurrent.atomic.AtomicReference;

import launching.LauncherBinding;

import providers.RegistryProvider;

import results.DeclinedCreator;
import results.PreAttachRegistration;
import results.ResultLauncherHolder;

import violations.RetainInstanceViolation;
import violations.ViolationPolicy;
import violations.ViolationReporter;

/**
 * Retained fragment holding a result launcher.
 */
public final class LauncherFragment extends Fragment {
    public LauncherBinding resultLauncher;
    public final ResultLauncherHolder launcherHolder;


    public LauncherFragment() {
        final DeclinedCreator contract =
                new DeclinedCreator(4);
        final ResultCallback callback =
                new ResultCallback(this, 28);
        final RegistryProvider launcher =
                new RegistryProvider(this, 3);

        // Any X above 1 takes the failure path. The throw null after Errors.fail raises a
        // NullPointerException even if fail returns, so construction never goes past this point.
        if (X > 1) {
            Errors.fail("Fragment ", this,
                    " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
            throw null;
        }

        // The registration and launcherHolder share this one AtomicReference, so the holder sees
        // any launcher stored in it, whether registration runs right away or later from M1.
        final AtomicReference launcherRef = new AtomicReference<>();
        final PreAttachRegistration registration =
                new PreAttachRegistration(this, launcher, launcherRef, contract, callback);

        // Register now if already attached, otherwise once attached.
        if (X >= 0) {
            registration.attach();
        } else {
            M1.add(registration);
        }
        launcherHolder = new ResultLauncherHolder(launcherRef);
    }


    @Override public final void A(final Bundle savedInstanceState) {
        super.A(savedInstanceState);

        ViolationPolicy loggingHandler = ViolationReporter.defaultPolicy;
        ViolationReporter.report(new RetainInstanceViolation(this, "Attempting to set retain instance for fragment " + this));
        // Calling getClass() on the returned policy throws NullPointerException if policyFor
        // returns null.
        ViolationReporter.policyFor(this).getClass();
        this.s1 = true;

        // j1.O is reached only when j1 is non-null. Otherwise t1 is set in its place.
        if (this.j1 != null) {
            this.j1.O.r(this);
        } else {
            this.t1 = true;
        }

    }


    @Override
    public final void C() {
        super.C();

        // Purge resources
        resultLauncher = null;
    }

}
