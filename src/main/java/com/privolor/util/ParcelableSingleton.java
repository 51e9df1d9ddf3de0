/*
 * Base for Parcelable types that write nothing but their runtime class name to a Parcel. The
 * constructor stores a ParcelFactory payload and fails early with StateException when the concrete
 * class has no public zero-argument constructor. getConstructor() finds public constructors only.
 */
package com.privolor.util;

import android.os.Parcel;
import android.os.Parcelable;

import core.SingletonCreator;

import exceptions.StateException;

import parcels.ParcelFactory;

/**
 * Base for parcelable singletons; subclasses need a zero-argument constructor.
 */
public abstract class ParcelableSingleton<T> implements Parcelable {
    public final ParcelFactory payload;


    public ParcelableSingleton(ParcelFactory parcelFactory) {
        this.payload = parcelFactory;
        try {
            // getClass() returns the runtime subclass, so the check applies to the concrete type
            // and not to this abstract base.
            getClass().getConstructor();
        } catch (NoSuchMethodException e) {
            throw new StateException("Subclasses of ParcelableSingleton must implement a zero-argument constructor");
        }
    }

    @Override public final int describeContents () {
        return 0;
    }

    @Override public final void writeToParcel (final Parcel out, final int flags) {
        // Only the class name goes into the Parcel. payload is not written, so nothing held in it
        // crosses the parcel.
        out.writeString(getClass().getName());
    }

    public static final SingletonCreator CREATOR = new SingletonCreator();
}
