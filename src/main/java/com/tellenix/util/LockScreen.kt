package com.tellenix.util

import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions

// Actions that do nothing; the PinLockActions members keep their default implementations
val noopPinActions: PinLockActions = object : PinLockActions, Actions<UNIT> by noopActions() {}
