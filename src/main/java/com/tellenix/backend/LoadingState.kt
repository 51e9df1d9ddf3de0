/*
 * Five loading states: new, loading, waiting, failed and finished.
 */
package com.tellenix.backend

enum class LoadingState {
    NEW,
    LOADING,
    WAITING,
    FAILED,
    FINISHED
}
