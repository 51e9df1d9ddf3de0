/*
 * Which auth fields are missing: just the name, or name and PIN.
 */
package com.privolor.business

enum class MissingAuthFields {
    NAME,
    NAME_AND_PIN
}
