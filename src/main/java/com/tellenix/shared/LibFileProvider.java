/*
 * Empty FileProvider subclass that gives this package its own provider class.
 */
package com.tellenix.shared;

import androidx.core.content.FileProvider;

public class LibFileProvider extends FileProvider {}
