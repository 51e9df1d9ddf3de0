/*
 * An empty FileProvider subclass that inherits all of its behavior unchanged.
 */
package com.privolor.shared;

import androidx.core.content.FileProvider;

public class LibFileProvider extends FileProvider {
}
