/*
 * Defines SkipUpdate, a Throwable subtype that carries no message or cause.
 */
package com.tellenix.util

class SkipUpdate : Throwable() {}
