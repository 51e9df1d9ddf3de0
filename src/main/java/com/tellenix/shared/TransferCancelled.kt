/*
 * Plain exception with no message or cause, thrown and caught by type.
 */
package com.tellenix.shared

class TransferCancelled : Exception()
