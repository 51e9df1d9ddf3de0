/*
 * Empty AndroidX FileProvider subclass under this package's own class name.
 */
package com.tellenix.updates;

public class FileProvider extends androidx.core.content.FileProvider {}
