/*
 * User error for codes "bad-pin" and "wrong-pin"; its own code is "bad-pin".
 */
package com.tellenix.backend

class BadPin(message: String) : BackendUserError("bad-pin", message)
